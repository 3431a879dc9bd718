package com.alnolor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeTypeBean;

import java.util.ArrayList;

/**
 * 爆料类型选项卡（横向列表）
 */
public class BrokeTypeAdapter extends RecyclerView.Adapter<BrokeTypeAdapter.TypeViewHolder> {

    private final ArrayList<BrokeTypeBean> types;
    private OnTypeClickListener listener;

    public BrokeTypeAdapter(ArrayList<BrokeTypeBean> types) {
        this.types = types;
    }

    public void setOnItemSelectListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(View.inflate(parent.getContext(), R.layout.layout_broke_tab_btn, null));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        BrokeTypeBean type = types.get(position);
        holder.name.setText(type.getType_name());
        // 选中的类型蓝色显示
        holder.name.setSelected(type.isIs_select());
        holder.name.setTextColor(holder.name.getResources().getColor(
                type.isIs_select() ? R.color.text_normal_blue : R.color.text_normal_gray));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public interface OnTypeClickListener {
        void onTypeClick(View v, int pt);
    }

    class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;

        TypeViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.broke_tab_btn_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onTypeClick(v, getAdapterPosition());
            }
        }
    }
}
