package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录联系人列表：名字、号码、勾选状态
 */
public class ContactAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ManageFriendsBean> contacts = new ArrayList<ManageFriendsBean>();

    public ContactAdapter(Context context, List<ManageFriendsBean> contacts) {
        this.context = context;
        this.contacts.addAll(contacts);
    }

    /**
     * 换成另一组联系人（如筛选结果）
     */
    public void updateData(List<ManageFriendsBean> list) {
        contacts.clear();
        contacts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.contact_item, null);
            holder = new ContactViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.contact_name);
            holder.mobileText = (TextView) convertView.findViewById(R.id.contact_mobile);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.contact_check);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        ManageFriendsBean bean = contacts.get(position);
        holder.nameText.setText(bean.getName());
        holder.mobileText.setText(bean.getMobile());
        holder.checkImage.setImageResource(bean.isChecked() ? R.drawable.icon_selected : R.drawable.icon_not_selected);
        return convertView;
    }

    private class ContactViewHolder {
        TextView nameText;
        TextView mobileText;
        ImageView checkImage;
    }
}
