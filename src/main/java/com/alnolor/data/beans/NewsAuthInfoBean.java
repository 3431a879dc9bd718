/*
 * Serializable permission record: lookAuthType starts at 1, lookAuth starts as an empty list of id
 * strings, and the fixed serialVersionUID keeps the stream identity stable.
 */
package com.alnolor.data.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动态权限Bean
 */
public class NewsAuthInfoBean implements Serializable {
    private static final long serialVersionUID = -3079024092083290748L;
    public int lookAuthType = 1;//查看动态权限(1:所有的, 2:除, 3:只能)
    public ArrayList<String> lookAuth = new ArrayList<>();// 查看动态权限人的id


}
