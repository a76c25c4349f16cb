// Stand-in for com.lzy.okgo.model.HttpHeaders: a small replacement written from the app's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers, sent as they are. */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
