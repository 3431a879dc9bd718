/*
 * Routes clicks on the report-creation screen of BrokeTheNewsFragment by view id. The add-photo
 * buttons call the fragment's notifyListener, the tag button opens a tag dialog, a tag's close
 * icon drops that tag, a photo opens the full-size viewer, and a photo's delete button removes it.
 * Each case reads or changes the fragment's shared tags, photos and news photo list, then asks the
 * fragment or its photo adapter to redraw. The tag-close, photo and delete cases read a title or
 * position from the clicked view's tag, so those views must carry it before a click.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;
import com.alnolor.ui.dialog.BrokeNewsAddTagDialog;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.listener.ViewClickListener;

import java.util.ArrayList;

class BrokeTheNewsClickListener extends ViewClickListener {

    final BrokeTheNewsFragment fragment;

    BrokeTheNewsClickListener(BrokeTheNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Both the large button shown when there are no photos and the grid's add slot lead to
            // the same notifyListener call.
            case R.id.create_broke_the_news_add_photo_large_btn:
            case R.id.add_photo_btn_add:
                fragment.notifyListener();
                break;
            case R.id.create_broke_the_news_add_tag:
                // recommendTitles is copied into a new ArrayList before it is handed over, while
                // fragment.tags is passed as the same reference the fragment holds.
                BrokeNewsAddTagDialog dialog = BrokeNewsAddTagDialog.newInstance(new ArrayList<>(fragment.recommendTitles), fragment.tags);
                dialog.show(fragment.getChildFragmentManager(), dialog.getClass().getSimpleName());
                break;

            case R.id.item_tag_close:
                // The close icon's view tag must be a String, or the cast throws
                // ClassCastException. refreshTags runs after the removal so the tag row shows the
                // reduced set.
                String title = (String) v.getTag();
                fragment.tags.remove(title);
                fragment.refreshTags();
                break;

            case R.id.add_photo_select_photo://选择图片，查看点击进大图
                // The view tag must be a boxed Integer. It becomes the "index" extra that the
                // viewer opens at.
                int position = (int) v.getTag();
                Intent intent = new Intent(fragment.context, ProfilePhotoViewActivity.class);
                intent.putExtra("index", position);
                //photos数据拼装
                fragment.photos.clear();
                // Rebuilds fragment.photos from news. An entry with a pid is shown from its pic0
                // url, an entry with only a local picPath is shown from that path, and an entry
                // with neither, such as the empty add slot, is skipped.
                for (BrokeNewsBean.PhotoEntity ph : fragment.news.getPhoto()) {
                    PhotoInfoBean info = new PhotoInfoBean();
                    if (!StringUtils.isEmpty(ph.getPid())) {
                        info.setUrl(ph.getPic0());
                    } else {
                        if (StringUtils.isEmpty(ph.getPicPath())) {
                            continue;
                        }
                        info.setPicPath(ph.getPicPath());
                    }
                    fragment.photos.add(info);
                }
                intent.putExtra("photoInfo", fragment.photos);
                intent.putExtra("viewType", 1);
                intent.putExtra("comFromPage", 1);
                fragment.context.startActivity(intent);
                break;

            // p is a primitive int, so remove(p) picks List.remove(int) and deletes by index, not
            // by value.
            case R.id.add_photo_btn_del://删除一张图片

                //获取当前position
                int p = (int) v.getTag();
                //数据清除
                fragment.news.getPhoto().remove(p);
                //如果原来第九个存在，但是被删了，接着把第九个添上
                if (fragment.news.getPhoto().size() == 8
                        && (!StringUtils.isEmpty(fragment.news.getPhoto().get(7).getPicPath())
                        || !StringUtils.isEmpty(fragment.news.getPhoto().get(7).getPid()))
                        ) {
                    // This only happens when the last entry is a photo (a pid or a picPath). The
                    // appended empty PhotoEntity then serves as the add slot. For example, 9
                    // photos minus one leaves 8 photos plus 1 slot.
                    fragment.news.getPhoto().add(new BrokeNewsBean.PhotoEntity());
                }
                //界面状态处理
                if (StringUtils.isEmpty(fragment.news.getPhoto().get(0).getPid())
                        && StringUtils.isEmpty(fragment.news.getPhoto().get(0).getPicPath())) {
                    // A first entry with neither pid nor picPath is the empty add slot, meaning no
                    // photos remain, so the large add button takes the grid's place.
                    fragment.addPhotoLargeBtn.setVisibility(View.VISIBLE);
                    fragment.photoGrid.setVisibility(View.GONE);
                }
                //刷新界面
                fragment.photoAdapter.notifyDataSetChanged();
                break;
        }
    }
}
