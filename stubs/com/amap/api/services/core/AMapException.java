// Stand-in for AMap's com.amap.api.services.core.AMapException: a plain stand-in; only the result codes the stand-in search answers.
package com.amap.api.services.core;

/** Result codes of the search service. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
}
