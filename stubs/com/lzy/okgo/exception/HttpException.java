// Stand-in for com.lzy.okgo.exception.HttpException: a small replacement written from the app's calls.
package com.lzy.okgo.exception;

/** The server answered with a status outside 2xx. */
public class HttpException extends RuntimeException {

    public HttpException(String message) {
        super(message);
    }
}
