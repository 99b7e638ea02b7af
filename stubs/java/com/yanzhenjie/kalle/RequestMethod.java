// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

public enum RequestMethod {
    GET, POST, DELETE
}
