package com.alnolor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;

import java.util.ArrayList;

/**
 * 群权限选项：第 0 行是标题，其后每行一个权限，选中的一行带勾
 */
public class GroupPrivilegeAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> options;
    private int selectedPosition = -1;

    public GroupPrivilegeAdapter(Context context, ArrayList<String> options) {
        this.context = context;
        this.options = options;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_privilege, null);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.group_privilege_item_name);
        ImageView checkImage = (ImageView) convertView.findViewById(R.id.group_privilege_item_check);
        nameText.setText(options.get(position));
        // 标题行用灰色小字
        nameText.setTextColor(position == 0 ? Color.GRAY : Color.DKGRAY);
        checkImage.setVisibility(position != 0 && position == selectedPosition ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
