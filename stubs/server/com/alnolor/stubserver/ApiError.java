package com.alnolor.stubserver;

/**
 * Stand-in for the app's server (see StubServer): a request the server refuses.
 * It becomes the reply {"retcode":code,"retmean":mean,"data":{}}, or the data given.
 */
public class ApiError extends Exception {
    /** retmean the client recognises as "not logged in" (ToastUtils does not show it) */
    public static final String NOT_LOGIN = "CMI_AJAX_ERR_NOT_LOGIN";

    public final int code;
    public final Object data;

    public ApiError(int code, String mean) {
        this(code, mean, null);
    }

    public ApiError(int code, String mean, Object data) {
        super(mean);
        this.code = code;
        this.data = data;
    }

    public static ApiError notLogin() {
        return new ApiError(-100, NOT_LOGIN);
    }
}
