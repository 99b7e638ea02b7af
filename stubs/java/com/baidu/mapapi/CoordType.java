// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls.
package com.baidu.mapapi;

public enum CoordType {
    /**
     * Only BD09LL here; the Baidu SDK also has GCJ02.
     */
    BD09LL
}
