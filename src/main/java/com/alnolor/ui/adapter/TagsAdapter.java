package com.alnolor.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签记录：谁给我贴了/赞同了哪个标签，我给谁贴了/赞同了哪个标签。
 * direction 0 为收到的，1 为发出的；type 1 为贴标签，2 为赞同。点昵称打开对方的主页。
 */
public class TagsAdapter extends BaseAdapter {

    final Context context;
    private List<TagsInfoBean> records = new ArrayList<TagsInfoBean>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TagsInfoBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_tags_history_layout, null);
        }
        TagsInfoBean record = records.get(position);
        TextView contentView = (TextView) convertView.findViewById(R.id.item_tags_history_content);
        SpannableStringBuilder text = new SpannableStringBuilder();
        ClickableSpan nickSpan;
        if (record.direction == 0) {
            nickSpan = record.type == 2 ? new TagSpanSecond(this, record) : new TagSpanFirst(this, record);
            appendNick(text, record, nickSpan);
            text.append(record.type == 2 ? " 赞同了你的标签「" : " 给你贴了标签「");
        } else {
            nickSpan = record.type == 2 ? new TagSpanFourth(this, record) : new TagSpanThird(this, record);
            text.append(record.type == 2 ? "你赞同了 " : "你给 ");
            appendNick(text, record, nickSpan);
            text.append(record.type == 2 ? " 的标签「" : " 贴了标签「");
        }
        text.append(record.name).append("」");
        contentView.setText(text);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) convertView.findViewById(R.id.item_tags_history_time))
                .setText(StringUtils.formatTime("" + record.updateTime));
        return convertView;
    }

    private static void appendNick(SpannableStringBuilder text, TagsInfoBean record, ClickableSpan span) {
        int start = text.length();
        text.append(record.fromNick);
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
