/*
 * Receives the Umeng update check result for the settings page and shows its answer using the
 * page's context.
 */
package com.alnolor.ui.activity.setting;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

//检查更新监听器
class UpdateCheckListener
	implements UmengUpdateListener
{
	final MainClickListener host;
	
	UpdateCheckListener(MainClickListener clickListener)
	{
		this.host = clickListener;
	}
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse)
	{
		// The loading indicator is closed before the switch, so it goes away for every status,
		// including ones the switch does not handle.
		this.host.activity.dismissLoading();
		// Yes shows the update dialog; No, NoneWifi and Timeout only toast; other values do nothing.
		switch (updateStatus)
		{
		case UpdateStatus.Yes:
			// Only this case uses updateResponse; the toast cases ignore it.
			UmengUpdateAgent.showUpdateDialog(this.host.activity.mContext, updateResponse);
			break;
		case UpdateStatus.No:
			Toast.makeText(this.host.activity.mContext, "当前已是最新版本，没有新版本！", Toast.LENGTH_SHORT).show();
			break;
		case UpdateStatus.NoneWifi:
			Toast.makeText(this.host.activity.mContext, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case UpdateStatus.Timeout:
			Toast.makeText(this.host.activity.mContext, "检查超时，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
