package cn.ralvefen.commonlibrary.okgo.exception;

/** The server answered with a failure code; the message is the server's msg. */
public class ApiException extends RuntimeException {

    private final int mCode;

    public ApiException(int code, String msg) {
        super(msg);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
