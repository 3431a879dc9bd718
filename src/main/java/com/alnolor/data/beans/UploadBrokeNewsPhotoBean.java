package com.alnolor.data.beans;

/**
 * 爆料图片上传结果（请求274）
 */
public class UploadBrokeNewsPhotoBean {

    private String extData;//上传时带上的本地图片路径
    private BrokeNewsBean.PhotoEntity data;//上传后的图片信息

    public String getExtData() {
        return extData;
    }

    public BrokeNewsBean.PhotoEntity getData() {
        return data;
    }
}
