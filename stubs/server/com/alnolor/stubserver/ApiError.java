package com.alnolor.stubserver;

/**
 * Stand-in for the app's server (see StubServer): a request the server refuses.
 * It becomes the reply {"retcode":code,"retmean":mean,"data":{}}.
 */
public class ApiError extends Exception {
    /** retmean the client recognises as "not logged in" (ToastUtils does not show it) */
    public static final String NOT_LOGIN = "CMI_AJAX_ERR_NOT_LOGIN";

    public final int code;

    public ApiError(int code, String mean) {
        super(mean);
        this.code = code;
    }

    public static ApiError notLogin() {
        return new ApiError(-100, NOT_LOGIN);
    }
}
