/*
 * Maps request failures to messages for the user. HTTP errors, JSON parse errors and unknown hosts
 * get fixed texts. ApiException and any other throwable pass through their own message, which may
 * be null.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import cn.ralvefen.commonlibrary.okgo.exception.ApiException;
import cn.ralvefen.commonlibrary.okgo.translator.ErrorTranslator;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;

import java.net.UnknownHostException;

public class MyErrorTranslator implements ErrorTranslator {
    @Override
    public String translate(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return "服务器异常";
        } else if (throwable instanceof JsonParseException) {
            return "json异常";
        } else if (throwable instanceof ApiException) {
            return throwable.getMessage();
        } else if (throwable instanceof UnknownHostException) {
            return "请检查网络是否打开！";
        } else {
            return throwable.getMessage();
        }
    }
}
