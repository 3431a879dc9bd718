package com.alnolor.net.request;

/**
 * 请求结果的消息号
 */
public interface IMessageStatus {
    /** 231 赞过照片的人：成功，obj 为 ResponseObject2Bean */
    int REQUEST_SUCCESS_OBJECT_231 = 231;
    /** 231 请求失败 */
    int REQUEST_FAILED_231 = -231;
}
