/*
 * Unbinds an open platform account once the confirmation dialog answers: on command "1" it unbinds
 * the bean's platform type on the page reached through the item listener.
 */
package com.alnolor.ui.activity.setting;

import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.utils.DialogUtils;

//解除绑定
class DeleteBindCallback
        implements DialogUtils.DialogCallback
{
    final OpenPlatformItemClickListener itemListener;
    final OpenPlatformBeans platformBeans;
    
    DeleteBindCallback(OpenPlatformItemClickListener itemClickListener, OpenPlatformBeans beans)
    {
        this.itemListener = itemClickListener;
        this.platformBeans = beans;
    }
    
    @Override
    public void onCallBack(String cmd, String content1, String content2)
    {
        // Any other command leaves the binding as it is.
        if (cmd.equals("1"))
        {
            SettingOpenPlatformActivity.unbindPlatform(itemListener.openPlatformPage, platformBeans.getOpenType());
        }
    }
}
