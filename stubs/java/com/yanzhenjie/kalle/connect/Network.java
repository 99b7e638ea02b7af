// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.connect;

/** Says whether a network can be used; a call fails without connecting when it says no. */
public interface Network {
    /** Always available. */
    Network DEFAULT = () -> true;

    boolean isAvailable();
}
