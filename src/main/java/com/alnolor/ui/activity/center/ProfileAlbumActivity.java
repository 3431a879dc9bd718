package com.alnolor.ui.activity.center;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.GetAlbumPhotosRequest;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相册：按页（每页32张）取出用户的全部照片，点一张进入照片浏览。
 * 登记在 UserSession.activities 中，照片浏览里删除照片时同步移除。
 */
public class ProfileAlbumActivity extends CommTitleActivity {

    private static final int PAGE_SIZE = 32;

    long uid;
    ArrayList<PhotoInfoBean> photoInfoList = new ArrayList<PhotoInfoBean>();
    private GridView gridView;
    private TextView emptyView;
    private final AlbumAdapter adapter = new AlbumAdapter();

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_profile_album, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        uid = getIntent().getLongExtra("uid", 0);
        String nick = getIntent().getStringExtra("nick");
        titleCenter.setText(uid == UserSession.accountInfo.uid || nick == null ? "我的相册" : nick + "的相册");
        titleLeftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        UserSession.activities.put("profile_album_activity", this);
        gridView = (GridView) findViewById(R.id.profile_album_grid);
        emptyView = (TextView) findViewById(R.id.profile_album_empty);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        showLoading();
        loadPhotos("0");
    }

    /**
     * 从照片浏览回来时重新取一遍（那里可能删除了照片）
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        photoInfoList.clear();
        loadPhotos("0");
    }

    @Override
    protected void onDestroy() {
        UserSession.activities.remove("profile_album_activity");
        super.onDestroy();
    }

    private void loadPhotos(String lastPid) {
        new GetAlbumPhotosRequest(new ImageLoaderManager.ResponseListener() {
            @Override
            public void onResponse(int type, Object response) {
                HttpResponse resp = (HttpResponse) response;
                int count = 0;
                if (resp.status == 1) {
                    try {
                        JSONArray arr = new JSONArray(resp.body);
                        count = arr.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            PhotoInfoBean photoInfo = new PhotoInfoBean();
                            photoInfo.pid = obj.optString("pid");
                            photoInfo.url_small = obj.optString("pic100");
                            photoInfo.url = obj.optString("pic800");
                            photoInfo.uid = obj.optLong("uid");
                            photoInfo.nick = obj.optString("nick");
                            photoInfo.likeNum = obj.optInt("likeNum");
                            photoInfo.isLike = obj.optInt("isLike");
                            photoInfoList.add(photoInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(mContext, resp.message);
                }
                if (count == PAGE_SIZE) {
                    loadPhotos(photoInfoList.get(photoInfoList.size() - 1).pid);
                } else {
                    dismissLoading();
                    refresh();
                }
            }

            @Override
            public void onError(int type, HashMap<String, Object> error) {
                dismissLoading();
                ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
                refresh();
            }
        }).withUidPidPageSize(uid, lastPid, PAGE_SIZE);
    }

    /**
     * 照片浏览中删除了照片
     */
    public void removePhoto(String pid) {
        for (int i = photoInfoList.size() - 1; i >= 0; i--) {
            if (photoInfoList.get(i).pid.equals(pid)) {
                photoInfoList.remove(i);
            }
        }
        refresh();
    }

    private void refresh() {
        emptyView.setVisibility(photoInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photoInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_profile_album_list, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.item_profile_album_image);
            ImageLoaderManager.getInstance().displayImage(mContext, photoInfoList.get(position).url_small, image,
                    R.drawable.pic_default_square, R.drawable.pic_default_square);
            return convertView;
        }
    }
}
