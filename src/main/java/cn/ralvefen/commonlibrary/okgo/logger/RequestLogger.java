package cn.ralvefen.commonlibrary.okgo.logger;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/** Told about every finished request: the response text or the error (the other one is null). */
public interface RequestLogger {

    void logRequest(String url, HttpHeaders headers, HttpParams params, String content, Throwable error);
}
