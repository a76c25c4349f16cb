/*
 * Builds a multi-line text of one HTTP exchange: the URL, the request params, any error, and the
 * response body with its Unicode escapes decoded by UnicodeUtil.decode. A constructor flag set to
 * false skips the work.
 */
package cn.ralvefen.commonlibrary.okgo.logger;

import cn.ralvefen.commonlibrary.okgo.utils.UnicodeUtil;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

public class DefaultRequestLogger implements RequestLogger {

    private final boolean mLogRequest;

    public DefaultRequestLogger(boolean logRequest) {
        mLogRequest = logRequest;
    }

    @Override
    public void logRequest(String url, HttpHeaders headers, HttpParams params, String content, Throwable error) {
        if (!mLogRequest) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        // 请求URL
        builder.append("\n【HTTP】url==>").append(url);
        // Concatenating with an empty string turns a null params into the text "null" instead of
        // failing.
        builder.append("\n【HTTP】request==>").append(params + "");
        // 错误
        if (error != null) {
            builder.append("\n【HTTP】throwable==>").append(error);
        }

        // 返回内容
        if (content != null) {
            builder.append("\n【HTTP】response==>").append(UnicodeUtil.decode(content));
        }

    }
}
