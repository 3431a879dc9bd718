package com.alnolor.share.model;

import cn.sharesdk.framework.Platform;

/**
 * 分享的内容：文字、标题、链接、图片
 */
public class ShareParams extends Platform.ShareParams {
}
