// Stand-in for the Baidu place search SDK (com.baidu.mapapi.search), written from this app's calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Only named by the listener: this stand-in makes no detail or indoor searches. */
public class PoiDetailSearchResult extends SearchResult {
}
