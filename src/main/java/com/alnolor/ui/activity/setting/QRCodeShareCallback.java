/*
 * Once the image loader is ready, builds the user's share-profile URL from the session uid and
 * draws it as a QR code, with the session avatar, into the page's QR image view.
 */
package com.alnolor.ui.activity.setting;

import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

//生成二维码回调函数
class QRCodeShareCallback
        implements ImageLoaderManager.ReadyCallback
{
    final SettingMyQRCodeActivity qrCodePage;
    
    QRCodeShareCallback(SettingMyQRCodeActivity activity)
    {
        this.qrCodePage = activity;
    }
    
    @Override
    public void onReady()
    {
        String url = "http://m.site.example/wechat/share_profile/?uid=" + UserSession.getInstance().uid;
        StringUtils.createQRCode(UserSession.getInstance().avatarUrl, url, this.qrCodePage.qrCodeImage);
    }
}
