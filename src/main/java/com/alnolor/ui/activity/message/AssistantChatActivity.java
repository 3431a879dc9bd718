/*
 * Runs the assistant chat screen: it builds a vertical RecyclerView over a shared message list,
 * wires touch, scroll and pull-to-refresh listeners, and creates a ChatPresenter that loads
 * history and sends text, quick messages and recommendation requests. The presenter reports back
 * through the DataCallback methods, which change the messages list and then notify the adapter at
 * the matching positions so list and adapter stay in step. Older history pages are inserted at
 * index 0, and new messages are appended at the end. The firstLoad flag separates the initial
 * history load from later pull-to-refresh loads.
 */
package com.alnolor.ui.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolor.R;
import com.alnolor.data.chat.ChatMessage;
import com.alnolor.listener.DataCallback;
import com.alnolor.mvp.presenter.ChatPresenter;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.AssistantChatAdapter;
import com.alnolor.ui.views.MyEditText;
import com.alnolor.ui.views.MyPtrHeader;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class AssistantChatActivity extends CommTitleActivity implements DataCallback<ChatMessage> {

    @Bind(R.id.assistant_chat_btn_show_options)
    ImageButton btnShowOptions;

    @Bind(R.id.btn_choose_camera)
    ImageButton btnDalliance;
    @Bind(R.id.btn_choose_gallery)
    ImageButton btnPoem;
    @Bind(R.id.btn_choose_question)
    ImageButton btnRecommend;

    @Bind(R.id.assistant_chat_input_msg_text)
    MyEditText inputText;

    @Bind(R.id.assistant_chat_list)
    RecyclerView chatList;

    @Bind(R.id.assistant_chat_choose_options_box)
    View optionsView;

    @Bind(R.id.assistant_chat_ptr)
    PtrFrameLayout chatPtr;

    @Bind(R.id.assistant_chat_btn_send)
    Button btnSend;

    ChatPresenter presenter;

    private ArrayList<ChatMessage> messages = new ArrayList<>();

    LinearLayoutManager layoutManager;
    private AssistantChatAdapter adapter;

    /**
     * Stays true until the first history result or empty load arrives, and is set again on each
     * initViews.
     */
    private boolean firstLoad = true;

    @Override
    protected void handleTitleViews(TextView titleView, Button leftBtn, Button rightBtn) {
        titleView.setText("星语小助手-Yoyo");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setText(R.string.go_back);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_assistant_chat, null);
    }

    @Override
    protected void initViews() {

        // Must run before any bound field is touched below, since it fills the @Bind fields from
        // the inflated layout.
        ButterKnife.bind(this);

        btnRecommend.setImageResource(R.drawable.icon_recommend);
        btnDalliance.setImageResource(R.drawable.icon_dalliance);
        btnPoem.setImageResource(R.drawable.icon_poem);

        firstLoad = true;
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        adapter = new AssistantChatAdapter(messages, presenter, mContext);
        chatList.setAdapter(adapter);

        inputText.setOnTouchListener(new AssistantChatHideOptionsTouchListener(this));

        chatList.setOnTouchListener(new AssistantChatHideInputTouchListener(this));

        MyPtrHeader header = new MyPtrHeader(mContext);
        chatPtr.setHeaderView(header);
        chatPtr.addPtrUIHandler(header);

        chatList.addOnScrollListener(new AssistantChatScrollListener(this));

        chatPtr.setPtrHandler(new AssistantChatRefreshListener(this));

        // The presenter gets this activity as its callback; init and then loadMessages start the
        // first history load, whose result comes back in onListSuccess or onLoadFinished.
        presenter = new ChatPresenter(this);

        presenter.init();
        presenter.loadMessages();
    }

    @OnClick({R.id.assistant_chat_btn_show_options,
            R.id.assistant_chat_btn_send,
            R.id.btn_choose_camera, R.id.btn_choose_gallery,
            R.id.btn_choose_question})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.assistant_chat_btn_show_options:

                // Toggles the options panel, and opening it also hides the soft keyboard of the
                // input field.
                if (optionsView.getVisibility() == View.VISIBLE) {
                    optionsView.setVisibility(View.GONE);
                } else {
                    optionsView.setVisibility(View.VISIBLE);
                    StringUtils.hideKeyboard(mContext, inputText);
                }
                break;
            case R.id.assistant_chat_btn_send:
                // Whitespace-only input trims to empty and sends nothing; the field is cleared
                // only after a non-empty message is handed to the presenter.
                String textMsg = inputText.getText().toString().trim();
                if (textMsg.length() > 0) {
                    presenter.sendText(textMsg, true);
                    inputText.setText("");
                }
                break;
            case R.id.btn_choose_camera:
                presenter.sendQuickMessage(0);
                break;
            case R.id.btn_choose_gallery:
                presenter.sendQuickMessage(1);
                break;
            case R.id.btn_choose_question:
                presenter.requestRecommend();
                break;
        }
    }

    /**
     * With 3 messages shown, the new one goes to index 3, that single slot is reported inserted,
     * and the list scrolls to it.
     */
    @Override
    public void appendMessage(ChatMessage message) {
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        chatList.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onListSuccess(ArrayList<ChatMessage> msglist) {

        firstLoad = false;

        // Drops entries already shown, matched by ChatMessage equality, so an overlapping page is
        // not duplicated; this changes the caller's list.
        msglist.removeAll(messages);

        if (msglist.size() > 0) {

            messages.addAll(0, msglist);

            // If the list was empty before, e.g. a first page of 10 gives 10 - 10 = 0, everything
            // is redrawn and scrolled to the newest row; otherwise, such as 5 older on top of 20,
            // only rows 0 to 4 are reported inserted.
            if (messages.size() - msglist.size() == 0) {
                adapter.notifyDataSetChanged();
                chatList.scrollToPosition(messages.size() - 1);
            } else {
                adapter.notifyItemRangeInserted(0, msglist.size());
            }

            chatPtr.refreshComplete();

        } else {
            // A page that is empty after de-duplication is handled exactly like a load with no
            // data.
            onLoadFinished();
        }
    }

    @Override
    public void onProgress(long msgid) {
        // Redraws the row of the first message with this id; an unknown id changes nothing.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId == msgid) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void removeMessage(ChatMessage message) {
        // The position is taken before the item is removed, and the adapter is notified before the
        // list changes.
        int position = messages.indexOf(message);
        adapter.notifyItemRemoved(position);
        messages.remove(position);
    }

    @Override
    public void onLoadFinished() {

        // Ends the refresh in both cases, so the pull header is reset even when the toast is
        // skipped.
        chatPtr.refreshComplete();

        // the first empty load shows no hint
        if (firstLoad) {
            firstLoad = false;
        } else {
            ToastUtils.showToast(mContext, getString(R.string.no_more_msg));
        }
    }
}
