package com.alnolor.net.request;

/**
 * 服务器返回的错误码
 */
public interface Errors {
    /** 照片不存在 */
    int Photo_NonExist_183 = -183;
}
