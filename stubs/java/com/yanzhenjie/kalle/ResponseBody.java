// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle;

import java.io.Closeable;
import java.io.IOException;

/** The body of an answer; it can be read once. */
public interface ResponseBody extends Closeable {
    String string() throws IOException;
}
