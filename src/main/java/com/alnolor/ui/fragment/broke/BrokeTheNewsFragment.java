/*
 * Screen for writing a new report or editing an existing one, built around one BrokeNewsBean that
 * holds the photos, text and labels being edited. onCreate picks edit or new mode from the
 * arguments and may fetch missing detail. initViews binds the views and calls refreshView, which
 * rebuilds the photo grid and tag row from the bean. Clicks go through one shared listener, and
 * server replies go through BrokeNewsResponseHandler. publish checks the input and hands the bean
 * to UploadBrokeNewsService, whose outcome comes back as bus events that close the screen on
 * success.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.api.ServerRequests;
import com.alnolor.service.UploadBrokeNewsService;
import com.alnolor.ui.adapter.PhotoGridAdapter;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.ui.views.NotScollGridView;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.listener.ViewClickListener;

import java.util.ArrayList;

/**
 * 爆料 —— 发布/编辑爆料
 */
public class BrokeTheNewsFragment extends BaseFragment {

    EditText introduceEdit;
    NotScollGridView photoGrid;
    /**
     * The bean being edited. Once it has photos, its photo list ends with an empty PhotoEntity
     * that serves as the add-photo slot while the list holds fewer than 9 entries.
     */
    BrokeNewsBean news;
    FrameLayout addPhotoLargeBtn;
    PhotoGridAdapter photoAdapter;
    ArrayList<PhotoInfoBean> photos = new ArrayList<>();
    private LinearLayout tagsLayout;
    private View[] tagViews;
    private TextView addTagBtn;

    /**
     * Filled by BrokeNewsResponseHandler from the 278 reply. The field is final, so the handler
     * and this fragment always share one list.
     */
    final ArrayList<String> recommendTitles = new ArrayList<>();
    /**
     * The current labels: copied from the bean in refreshView, changed by addTag, and written back
     * to the bean in publish.
     */
    final ArrayList<String> tags = new ArrayList<>();
    private TextView noTagText;
    ScrollView scrollView;
    /**
     * True only when newInstance received a bean; sent to the upload service as the update_news
     * extra.
     */
    private boolean isUpdate = false;

    public BrokeTheNewsFragment() {
    }

    /**
     * A null bean leaves the arguments unset, which onCreate reads as a new report.
     */
    public static BrokeTheNewsFragment newInstance(BrokeNewsBean news) {
        BrokeTheNewsFragment fragment = new BrokeTheNewsFragment();
        if (news != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ext", news);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private final Handler handler = new BrokeNewsResponseHandler(this);
    /**
     * One listener serves the large add button, the add-tag button, every tag's close icon and the
     * photo grid items.
     */
    private ViewClickListener clickListener = new BrokeTheNewsClickListener(BrokeTheNewsFragment.this);

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_broke_the_news, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when newInstance was given a bean, so their presence marks edit
        // mode.
        if (getArguments() != null) {
            isUpdate = true;
            news = (BrokeNewsBean) getArguments().getSerializable("ext");
            // An edit bean with no photos gets its detail fetched; the handler closes this loading
            // dialog when the reply arrives.
            if (news.getPhoto().size() <= 0) {
                DialogUtils.showLoading(context, "\u52a0\u8f7d\u4e2d...");
                ServerRequests.requestCode276(handler, context, news.getBro_id());
            }
        } else {
            isUpdate = false;
            news = new BrokeNewsBean();
            // A new report starts with an empty photo list, so refreshView, addPhoto and publish
            // can call size and add on it.
            ArrayList<BrokeNewsBean.PhotoEntity> photos = new ArrayList<>();
            news.setPhoto(photos);
        }
    }

    @Override
    protected void initViews() {
        introduceEdit = (EditText) findView(R.id.create_broke_the_news_introduce);
        photoGrid = (NotScollGridView) findView(R.id.create_broke_the_news_add_photo);
        tagsLayout = (LinearLayout) findView(R.id.create_broke_the_news_tags);
        addPhotoLargeBtn = (FrameLayout) findView(R.id.create_broke_the_news_add_photo_large_btn);
        addTagBtn = (TextView) findView(R.id.create_broke_the_news_add_tag);
        noTagText = (TextView) findView(R.id.create_broke_the_news_no_tag);
        scrollView = (ScrollView) findView(R.id.create_broke_the_news_scroll_view);
        addPhotoLargeBtn.setOnClickListener(clickListener);
        addTagBtn.setOnClickListener(clickListener);
        // refreshView needs the views found above; the recommended-title request is sent
        // afterwards, and its reply only fills recommendTitles.
        refreshView();
        ServerRequests.requestCode278(handler, context);
    }

    /**
     * Rebuilds the editor from the bean: the large add button when there are no photos, otherwise
     * the grid with a trailing slot. It then copies the text and labels, builds a new adapter over
     * the bean's own photo list, and redraws the tags. It runs from initViews and again after the
     * detail reply.
     */
    final void refreshView() {
        if (news.getPhoto().size() == 0) {
            addPhotoLargeBtn.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
        } else {
            addPhotoLargeBtn.setVisibility(View.GONE);
            photoGrid.setVisibility(View.VISIBLE);
            // 末尾的空项用作添加图片的占位
            if (news.getPhoto().size() < 9) {
                news.getPhoto().add(new BrokeNewsBean.PhotoEntity());
            }
        }

        introduceEdit.setText(news.getContent());
        // A bean without labels leaves the current tags as they are.
        if (news.getLabels() != null) {
            tags.clear();
            tags.addAll(news.getLabels());
        }
        // Lets the text box take vertical drags once its text runs past 5 lines.
        introduceEdit.setOnTouchListener(new ScrollTouchListener(this));
        // The adapter is given the bean's list itself, so the entries that addPhoto changes show
        // up after notifyDataSetChanged.
        photoAdapter = new PhotoGridAdapter(news.getPhoto(), clickListener);
        photoGrid.setAdapter(photoAdapter);
        refreshTags();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        // Both handled events close the loading dialog opened by publish; the response event shows
        // its name as a toast and keeps the screen open.
        switch (event.getBean().getEventId()) {
            case R.id.eventbus_broke_news_response:
                DialogUtils.dismissLoading();
                ToastUtils.showToast(context, event.getBean().getName());
                break;
            case R.id.eventbus_broke_news_successful:
                DialogUtils.dismissLoading();
                ToastUtils.showToast(context, getString(R.string.publish_succeed));
                getActivity().finish();
                break;
        }
    }

    /**
     * Checks photos, text length and tags in that order and stops at the first failure with a
     * toast. Only when all checks pass does it write the bean and start the upload.
     */
    public void publish() {
        String str = introduceEdit.getText().toString().trim();

        // The add slot counts as an entry, so at least 2 entries are needed: for example, 1 photo
        // plus the slot gives 2 and passes.
        if (news.getPhoto().size() <= 1) {
            ToastUtils.showToast(context, getString(R.string.at_least_one_photo));
            return;
        }
        // The trimmed text must be 15 to 1000 characters long; 14 characters stops here and moves
        // focus to the text box.
        if (StringUtils.isEmpty(str) || str.length() < 15) {
            ToastUtils.showToast(context, getString(R.string.broke_news_introduce_more_content));
            introduceEdit.requestFocus();
            return;
        }
        if (str.length() > 1000) {
            ToastUtils.showToast(context, getString(R.string.at_most_1000));
            return;
        }
        if (tags.size() <= 0) {
            ToastUtils.showToast(context, getString(R.string.at_least_one_tag));
            return;
        }

        // The bean is written only after every check passes, so a rejected attempt leaves its text
        // and labels unchanged.
        news.setContent(str);

        news.setLabels(tags);
        DialogUtils.showLoading(context, getString(R.string.str_publishing));
        // The upload runs in a service that receives the bean and the edit flag as extras, and its
        // result arrives later through onEventMainThread.
        Intent intent = new Intent(context, UploadBrokeNewsService.class);
        intent.putExtra("ext", news);
        intent.putExtra("update_news", isUpdate);
        getContext().startService(intent);
    }

    /**
     * Hides the keyboard, then asks for confirmation if there is text, any photo entry or any tag;
     * otherwise it closes the activity at once.
     */
    public void handleBack() {
        StringUtils.hideKeyboard(context, introduceEdit);
        String content = introduceEdit.getText().toString().trim();
        if (!StringUtils.isEmpty(content) || news.getPhoto().size() > 0 || tags.size() > 0) {
            DialogUtils.showConfirmDialog(context, "\u9000\u51fa", "\u653e\u5f03\u53d1\u5e03\u7206\u6599\uff1f", new BrokeTheNewsFinishCallback(BrokeTheNewsFragment.this));
        } else {
            getActivity().finish();
        }
    }

    /**
     * Shows the grid, replaces the last entry with the new photo and appends a new slot while the
     * list is under 9. For example, 7 photos plus the slot: removing the slot and adding the photo
     * gives 8, and a new slot makes 9. The next call gives 9 photos and no slot.
     */
    public void addPhoto(String path) {
        addPhotoLargeBtn.setVisibility(View.GONE);
        photoGrid.setVisibility(View.VISIBLE);

        BrokeNewsBean.PhotoEntity photo = new BrokeNewsBean.PhotoEntity();
        photo.setPicPath(path);

        // The last entry is taken to be the add slot and is dropped before the new photo goes in.
        if (news.getPhoto().size() > 0) {
            news.getPhoto().remove(news.getPhoto().size() - 1);
        }
        news.getPhoto().add(photo);
        if (news.getPhoto().size() < 9) {
            news.getPhoto().add(new BrokeNewsBean.PhotoEntity());
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * A tag already in the list is ignored, so the tag row is redrawn only when a new tag is
     * added.
     */
    public void addTag(String tag) {
        if (!tags.contains(tag)) {
            tags.add(tag);
            refreshTags();
        }
    }

    private OnFragmentInteractionListener listener;

    /**
     * Reaches the host activity only while it is attached; after onDetach this does nothing.
     */
    public void notifyListener() {
        if (listener != null) {
            listener.onBrokeAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement OnFragmentInteractionListener, or attaching throws a
        // RuntimeException straight away; the context is also kept for the rest of the fragment.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Builds one view per tag, each showing its name and a close icon. The close icon carries the
     * tag text as its view tag, so the shared click listener can tell which tag was closed. It
     * then lays the views out in a flow, or shows the no-tag text.
     */
    final void refreshTags() {
        tagViews = new View[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            String str = tags.get(i);
            View v = View.inflate(context, R.layout.item_tag_layer, null);
            LinearLayout tagBox = (LinearLayout) v.findViewById(R.id.item_tag_box);
            tagBox.setBackgroundResource(R.drawable.bg_tag_normal);
            TextView numText = (TextView) v.findViewById(R.id.item_tag_click_num);
            TextView nameText = (TextView) v.findViewById(R.id.item_tag_name);
            ImageView closeIcon = (ImageView) v.findViewById(R.id.item_tag_close);
            numText.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
            nameText.setText(str);
            nameText.setSingleLine(true);
            tagViews[i] = v;
            closeIcon.setTag(str);
            closeIcon.setOnClickListener(clickListener);
        }

        // This holds exactly when tags is non-empty, because the loop has just filled every slot.
        if (tagViews.length > 0 && tagViews[0] != null && tagViews[0] instanceof View) {
            noTagText.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.VISIBLE);
            StringUtils.layoutFlow(tagsLayout, tagViews, context, getResources().getDimensionPixelOffset(R.dimen.x80), true);
        } else {
            noTagText.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.GONE);
            // Clearing the layout here stops the view of a last removed tag from staying on
            // screen.
            tagsLayout.removeAllViews();
        }
    }

    public interface OnFragmentInteractionListener {
        void onBrokeAction();
    }

}
