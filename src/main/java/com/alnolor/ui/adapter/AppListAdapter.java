/*
 * Binds a list of app entries to recycled rows, each showing an icon, name, intro, star rating and
 * a download button. A row keeps its child views in an AppViewHolder stored as the view tag, so
 * lookups happen once per inflate. Every bind also attaches a new AppDownloadClickListener for the
 * app at that position.
 */
package com.alnolor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.AppBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {


    private ArrayList<AppBean> apps = new ArrayList<AppBean>();

    /**
     * The given list is kept by reference, so changes made to it appear after
     * notifyDataSetChanged; getCount reads its size each time.
     */
    public AppListAdapter(ArrayList<AppBean> apps) {
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;

        // A null convertView means there is no row to reuse: inflate one and cache its views in a
        // holder on the tag; otherwise take the holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_app, null);
            holder = new AppViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        AppBean app = apps.get(position);

        //app icon
        ImageLoaderManager.getInstance().displayImage(holder.iconHolder, app.icon, holder.icon, R.drawable.error_no_data, R.drawable.error_no_data);
        //app intro
        holder.introduce.setText(app.intro);
        //app name
        holder.name.setText(app.name);
        //app rating
        holder.ratingBar.setRating(StringUtils.toFloat(app.star));

        //app download link
        holder.downloadButton.setOnClickListener(new AppDownloadClickListener(this, app, parent));


        return convertView;
    }


    /**
     * Holds the child views found once when the row is inflated.
     */
    class AppViewHolder {

        private CircularImage icon;
        private TextView name;
        private TextView introduce;
        private RatingBar ratingBar;
        private Button downloadButton;
        private com.android.volley.toolbox.ImageLoader.ImageContainer iconHolder;

        public AppViewHolder(View convertView) {
            icon = (CircularImage) convertView.findViewById(R.id.item_app_icon);
            name = (TextView) convertView.findViewById(R.id.item_app_name);
            ratingBar = (RatingBar) convertView.findViewById(R.id.item_app_rating_bar);
            downloadButton = (Button) convertView.findViewById(R.id.item_app_btn_download);
            introduce = (TextView) convertView.findViewById(R.id.item_app_introduce);
        }
    }
}
