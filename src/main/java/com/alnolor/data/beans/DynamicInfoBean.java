package com.alnolor.data.beans;

/**
 * 朋友动态数据Info
 */
public class DynamicInfoBean {

    public String  id        = "";            // ID
    public            int     type;                    // 类型 1：形象照 2：话多
    public            String  content = "";            // 内容
    public            String  picUrl  = "";            // 图片url
    /**
     * ctime is an int and defaults to 0; the string fields default to empty.
     */
    public            int     ctime;                   // 创建时间

}
