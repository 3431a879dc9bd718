/*
 * Clears the storage cache, then sends message 65536 to the settings page handler, which hides the
 * loading indicator and toasts success.
 */
package com.alnolor.ui.activity.setting;

import com.alnolor.j_libs.managers.StorageManager;

//清除缓存的任务线程
class ClearCacheTask
	implements Runnable
{
	final MainClickListener host;
	
	ClearCacheTask(MainClickListener clickListener)
	{
		this.host = clickListener;
	}
	
	@Override
	public void run()
	{
		StorageManager.getInstance().getCache().clearCache();// 清除缓存
		this.host.activity.handler.sendEmptyMessage(65536);
	}
}
