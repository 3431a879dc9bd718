/*
 * Fetches up to 20 items older than oldestId from chatManager, drops any already shown, adds the
 * rest at the top of chatItems, then updates the ids, the header and the list position.
 */
package com.alnolor.ui.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.data.chat.ChatItem;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class ChatMainLoadHistoryTask implements Runnable {

	final ChatMainActivity activity;

	ChatMainLoadHistoryTask(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ChatItem> totalItems = new ArrayList<>();
		if (activity.chatManager != null) {
			// A null chatManager leaves the list empty, which leads to onNoMoreHistory.
			totalItems = activity.chatManager.queryHistory(activity.chatId, activity.oldestId, 20, activity.chatType, ""+ activity.targetUid, activity.queryFilter);
		}

		if (totalItems.size() > 0) {
			ArrayList<ChatItem> tempList = new ArrayList<>();
			if(activity.chatItems.size() > 0){
				// Each fetched id is compared with every shown id; fetched ids 7, 8 and 9 with 9
				// already shown keep 7 and 8.
				for (int i = 0; i < totalItems.size(); i++) {
					boolean shouldAdd = true;
					for (int j = 0; j < activity.chatItems.size(); j++) {
						if(totalItems.get(i).getId() == activity.chatItems.get(j).getId()){
							shouldAdd = false;
						}
					}
					if (shouldAdd) {
						tempList.add(totalItems.get(i));
					}
				}
				totalItems = tempList;
			}
			// Every fetched item can turn out to be a duplicate, and the steps below still run.
			if (totalItems.size() > 0) {
				activity.chatItems.addAll(0, totalItems);
			}

			// Both ids are worked out again from the whole list, not from the new page alone.
			activity.newestId = ChatMainActivity.findNewestId(activity, activity.chatItems);
			activity.oldestId = ChatMainActivity.findOldestId(activity, activity.chatItems);
			activity.updateViews();

			// 更新聊天历史头部
			ChatItem item = activity.chatItems.get(activity.chatItems.size() - 1);
			ChatMainActivity.updateHistoryHeader(activity, item, item.getTime(), item.getStatus());

			activity.refreshLayout.onRefreshComplete();

			activity.chatAdapter.notifyDataSetChanged();
			// The first load only sets the flag. Later pages select row totalItems.size() + 1, so
			// 5 new items select row 6 and the list stays near where the user was reading.
			if (activity.historyLoaded) {
				// 加载下一页，改位置
				int temp_position = totalItems.size();
				ListView listView = activity.refreshLayout.getRefreshableView();
				listView.setSelection(temp_position + 1);
			} else {
				activity.historyLoaded = true;
			}
		} else {
			// 没有消息了
			activity.onNoMoreHistory();
		}
	}
}
