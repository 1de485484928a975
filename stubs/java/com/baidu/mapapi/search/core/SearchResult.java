// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a search answer; not served by any registry.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD,
        AMBIGUOUS_ROURE_ADDR,
        NETWORK_ERROR
    }

    /** There is no search service here: every answer is RESULT_NOT_FOUND. */
    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
