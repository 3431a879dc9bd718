/*
 * Builds the rows of a friend-finding menu, each from a FindFriendsBean giving a string and an
 * icon resource. Every bind resets the divider, badge and description views, then adjusts them by
 * position and, when listType is 0, by the row's string resource; other list types use fixed
 * positions 2 and 3 instead. For listType 0, some titles get a count suffix from UserSession, and
 * red dots depend on the last guess-like time or on the count given to setUnrequitedCount.
 * setFriends must be called before the list asks for its count.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.FindFriendsBean;
import com.alnolor.utils.DateFormatter;
import com.alnolor.utils.UserSession;

import java.util.List;

/**
 * 发现好友列表适配类
 * 
 */
public class FindFriendsAdapter extends BaseAdapter {
	private List<FindFriendsBean>	friends;
	private final Context				context;
	/**
	 * Only the sign of this count matters: a positive value shows the badge on the unrequited-love
	 * row.
	 */
	private int							unrequitedCount;
	private int listType;

	public FindFriendsAdapter(Context context,int listType) {
		super();
		this.context = context;
		this.listType = listType;
	}

	public void setFriends(List<FindFriendsBean> friends) {
		this.friends = friends;
	}

	public void setUnrequitedCount(int count) {
		this.unrequitedCount = count;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FindFriendsViewHolder holder;
		if (convertView == null) {
			holder = new FindFriendsViewHolder();
			convertView = View.inflate(context, R.layout.find_friend_list_item, null);

			holder.titleText = (TextView) convertView.findViewById(R.id.find_friend_text);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.find_friend_img1);
			holder.bottomDivider1 = (TextView) convertView.findViewById(R.id.find_friend_divider_bottom1);
			holder.bottomDivider2 = (TextView) convertView.findViewById(R.id.find_friend_divider_bottom2);
			holder.topDivider = (TextView) convertView.findViewById(R.id.find_friend_divider_top);
			holder.dividerView = convertView.findViewById(R.id.find_friend_divider_view);
			holder.badgeImage = (ImageView) convertView.findViewById(R.id.find_friend_img3);
			holder.descText = (TextView) convertView.findViewById(R.id.find_friend_text_desc);

			convertView.setTag(holder);
		} else {
			holder = (FindFriendsViewHolder) convertView.getTag();
		}

		// 初始化特殊显隐
		holder.dividerView.setVisibility(View.GONE);
		// 默认隐藏红点
		holder.badgeImage.setVisibility(View.GONE);
		// 默认隐藏描述信息
		holder.descText.setVisibility(View.GONE);
		// 首项顶上的divider
		if (position == 0) {
			// Position 0 shows the top divider; later branches may also turn it on for other rows.
			holder.topDivider.setVisibility(View.VISIBLE);
		} else {
			holder.topDivider.setVisibility(View.GONE);
		}
		// 尾项最下侧的divider
		if (position == friends.size() - 1) {
			// The last row swaps the inner bottom divider for the outer one; every other row
			// starts with the inner one, which later branches may override.
			holder.bottomDivider2.setVisibility(View.VISIBLE);
			holder.bottomDivider1.setVisibility(View.GONE);
		}else{
		holder.bottomDivider2.setVisibility(View.GONE);
		holder.bottomDivider1.setVisibility(View.VISIBLE);
		}

		// The title comes from the bean's string resource id, and that same id selects the special
		// handling below.
		String viewName = context.getResources().getString(friends.get(position).getTextId());
		if(listType==0){
			if (friends.get(position).getTextId() == R.string.str_find_indirect_friends) {
				int count=UserSession.getFriendsCheckCount(2);
				// A positive check count is appended in parentheses; e.g. count 3 gives "<title> (
				// 3 )", while zero or less leaves the title unchanged.
				viewName=count>0 ? viewName+" ( "+count+" )":viewName;
			} else if (friends.get(position).getTextId() == R.string.str_manage_friends) {
				int count=UserSession.getFriendsCheckCount(1);
				viewName = (count>0) ?viewName+" ( "+count+" )":viewName;
				// The manage-friends row ends a section: it shows the gap view and the outer
				// bottom divider, whatever its position.
				holder.dividerView.setVisibility(View.VISIBLE);
				holder.bottomDivider2.setVisibility(View.VISIBLE);
				holder.bottomDivider1.setVisibility(View.GONE);
		  } else if (friends.get(position).getTextId() == R.string.group_recommend) {
			holder.topDivider.setVisibility(View.VISIBLE);
		  } else if (friends.get(position).getTextId() == R.string.my_friends) {
		}else if (friends.get(position).getTextId() == R.string.guess_like) {
				holder.descText.setVisibility(View.VISIBLE);
				// pre According lastGuessLikeTime show red dot
				long lastTime = UserSession.getLastGuessLikeTime();
				// The red dot is hidden only when the last guess-like time falls on today's date.
				// A time of 0 or less shows it, as does any other day; e.g. 23:59 yesterday
				// against 00:01 now gives different "yyyy-MM-dd" strings.
				if (lastTime > 0) {
					String lastDate = DateFormatter.formatDate(lastTime, "yyyy-MM-dd");
					String nowDate = DateFormatter.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
					if (lastDate.equals(nowDate)) {
						holder.badgeImage.setVisibility(View.GONE);
					} else {
						holder.badgeImage.setVisibility(View.VISIBLE);
					}
				} else {
					holder.badgeImage.setVisibility(View.VISIBLE);
				}
			}else if (friends.get(position).getTextId() == R.string.str_unrequited_love) {
				if (unrequitedCount > 0) {
					holder.badgeImage.setVisibility(View.VISIBLE);
				} else {
					holder.badgeImage.setVisibility(View.GONE);
				}
		     }else if(friends.get(position).getTextId() ==R.string.find_app){
				// The find-app row is boxed on both sides with the top divider, the outer bottom
				// divider and the gap view.
				holder.topDivider.setVisibility(View.VISIBLE);
				holder.bottomDivider2.setVisibility(View.VISIBLE);
				holder.bottomDivider1.setVisibility(View.GONE);
				holder.dividerView.setVisibility(View.VISIBLE);
		     }
		}else{
			// For other list types the layout is by position: index 2 ends a section with the gap
			// view and the outer divider, and index 3 starts the next one with a top divider.
			if (position == 2) {
				holder.dividerView.setVisibility(View.VISIBLE);
				holder.bottomDivider2.setVisibility(View.VISIBLE);
				holder.bottomDivider1.setVisibility(View.GONE);
			} else {
				holder.dividerView.setVisibility(View.GONE);
			}
			if(position == 3){
				holder.topDivider.setVisibility(View.VISIBLE);
		}
		}
		
		

		holder.titleText.setText(viewName);
		holder.iconImage.setImageResource(friends.get(position).getImageId());

		return convertView;
	}

	private class FindFriendsViewHolder {
		private TextView	titleText;
		private ImageView	iconImage;
		private TextView	topDivider;
		private TextView	bottomDivider1;
		private TextView	bottomDivider2;
		// 红点
		private ImageView	badgeImage;
		// 长空格
		private View		dividerView;
		// 描述
		private TextView	descText;
	}
}
