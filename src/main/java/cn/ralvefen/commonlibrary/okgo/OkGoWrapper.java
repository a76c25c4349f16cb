package cn.ralvefen.commonlibrary.okgo;

import android.os.Handler;
import android.os.Looper;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.exception.ApiException;
import cn.ralvefen.commonlibrary.okgo.logger.RequestLogger;
import cn.ralvefen.commonlibrary.okgo.translator.ErrorTranslator;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * POSTs requests through OkGo and reads the answers as Bean01 JSON (code, msg, data).
 * Configure once with setErrorTranslator and setRequestLogger.
 */
public class OkGoWrapper {

    private static final OkGoWrapper INSTANCE = new OkGoWrapper();

    private volatile ErrorTranslator mErrorTranslator;
    private volatile RequestLogger mRequestLogger;

    private OkGoWrapper() {
    }

    public static OkGoWrapper instance() {
        return INSTANCE;
    }

    public void setErrorTranslator(ErrorTranslator errorTranslator) {
        mErrorTranslator = errorTranslator;
    }

    public void setRequestLogger(RequestLogger requestLogger) {
        mRequestLogger = requestLogger;
    }

    /** The message for a failure: an ApiException's own (server) message, else the translator's. */
    public String translate(Throwable e) {
        ErrorTranslator translator = mErrorTranslator;
        if (e instanceof ApiException || translator == null) {
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return translator.translate(e);
    }

    /** Sends the request in the background; the callback is called on the main thread. params may be null. */
    public <T> void post(final String url, final HttpHeaders headers, final HttpParams params,
                         final Class<T> clazz, final Bean01Callback<T> callback) {
        Call call;
        try {
            call = OkGo.getInstance().newPostCall(url, headers, params);
        } catch (RuntimeException e) {
            log(url, headers, params, null, e);
            deliverFailure(callback, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log(url, headers, params, null, e);
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                final T bean;
                try {
                    body = readBody(response);
                    bean = Bean01Callback.parseBean(body, clazz);
                } catch (Exception e) {
                    log(url, headers, params, body, e);
                    deliverFailure(callback, e);
                    return;
                }
                log(url, headers, params, body, null);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(bean);
                    }
                });
            }
        });
    }

    /** Cold Observable: the request runs when subscribed to, on the subscribing thread. */
    public <T> Observable<T> rxPostBean01(final String url, final HttpParams params, final Class<T> clazz) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String body = null;
                try {
                    body = readBody(OkGo.getInstance().newPostCall(url, null, params).execute());
                    T bean = Bean01Callback.parseBean(body, clazz);
                    log(url, null, params, body, null);
                    return bean;
                } catch (Exception e) {
                    log(url, null, params, body, e);
                    throw e;
                }
            }
        });
    }

    private static String readBody(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                throw new HttpException("HTTP " + response.code() + " " + response.message());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    private void log(String url, HttpHeaders headers, HttpParams params, String content, Throwable error) {
        RequestLogger logger = mRequestLogger;
        if (logger != null) {
            logger.logRequest(url, headers, params, content, error);
        }
    }

    private <T> void deliverFailure(final Bean01Callback<T> callback, final Throwable e) {
        final String msg = translate(e);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(msg, e);
            }
        });
    }
}
