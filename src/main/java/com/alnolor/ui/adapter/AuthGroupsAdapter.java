/*
 * Feeds a list of friend groups to a list view. Each row shows the group name with its member
 * count, plus a check box that reflects the group's checked flag. setGroups swaps the list
 * reference without calling notifyDataSetChanged.
 */
package com.alnolor.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.FriendsGroupBean;

import java.util.ArrayList;

public class AuthGroupsAdapter extends BaseAdapter{

	/**
	 * Starts empty, so getCount returns 0 until setGroups supplies a list.
	 */
	public ArrayList<FriendsGroupBean> groups = new ArrayList<FriendsGroupBean>();
	
	public void setGroups(ArrayList<FriendsGroupBean> groups){
		this.groups = groups;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AuthGroupViewHolder holder = new AuthGroupViewHolder();
		if(convertView == null){
			convertView = LayoutInflater.from(J_Application.context).inflate(R.layout.item_auth_groups_layout, null);
			holder.nameText = (TextView)convertView.findViewById(R.id.itemAuthGroupName);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.itemAuthGroupsCb);
			convertView.setTag(holder);
		}else{
			holder = (AuthGroupViewHolder) convertView.getTag();
		}
		FriendsGroupBean group = groups.get(position);
		// The row text is the name followed by the count in parentheses. For example, a group
		// named Work with 12 members reads Work(12).
		holder.nameText.setText(group.getGroupName()+"("+group.getGroupMembersCount()+")");
		// Any non-zero isChecked value counts as checked. Both branches set the box, so a recycled
		// row never keeps the previous row's state.
		if(group.getIsChecked() == 0){
			holder.checkBox.setChecked( false);
		}else{
			holder.checkBox.setChecked(true);
		}
		return convertView;
	}
	
	
	private class AuthGroupViewHolder{
		public TextView nameText;
		public CheckBox checkBox;
	}
}
