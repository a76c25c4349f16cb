// Stand-in for com.lzy.okgo.OkGo: a small replacement written from the app's calls; it hands on to okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Builds POST calls on one shared OkHttpClient: multipart when files are present, else form-encoded. */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient mClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** A not yet started POST call; a url that is not http(s) throws IllegalArgumentException. */
    public Call newPostCall(String url, HttpHeaders headers, HttpParams params) {
        Request.Builder builder = new Request.Builder().url(target(url)).post(body(params));
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return mClient.newCall(builder.build());
    }

    /**
     * The one place that reads the system property backend.url: when set, the request goes to its
     * scheme://host:port with the original path and query; unset, the url stands.
     */
    private static String target(String url) {
        String backend = System.getProperty("backend.url");
        HttpUrl original = HttpUrl.parse(url);
        HttpUrl base = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (original == null || base == null) {
            return url;
        }
        return original.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private static RequestBody body(HttpParams params) {
        if (params == null || params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                    for (String value : e.getValue()) {
                        form.add(e.getKey(), value == null ? "" : value);
                    }
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value == null ? "" : value);
            }
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
