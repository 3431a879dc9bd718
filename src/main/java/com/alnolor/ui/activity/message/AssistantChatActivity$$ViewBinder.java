/*
 * Binds the chat screen's views from a ButterKnife finder onto the activity's package-visible
 * fields and clears those fields again on unbind. Each required view is looked up by id in the
 * source, cast to the field's type, and, for the five buttons, given a click listener built from
 * this binder and the target. The description strings name the field and method each lookup
 * serves.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.alnolor.R;

public class AssistantChatActivity$$ViewBinder<T extends com.alnolor.ui.activity.message.AssistantChatActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The local view variable is reused for every lookup, so each listener must be attached to the
     * view just found before the next lookup overwrites it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_choose_camera, "field 'btnDalliance' and method 'onClick'");
        target.btnDalliance = finder.castView(view, R.id.btn_choose_camera, "field 'btnDalliance'");
        view.setOnClickListener(new AssistantChatClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_choose_gallery, "field 'btnPoem' and method 'onClick'");
        target.btnPoem = finder.castView(view, R.id.btn_choose_gallery, "field 'btnPoem'");
        view.setOnClickListener(new AssistantChatSecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_choose_question, "field 'btnRecommend' and method 'onClick'");
        target.btnRecommend = finder.castView(view, R.id.btn_choose_question, "field 'btnRecommend'");
        view.setOnClickListener(new AssistantChatThirdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.assistant_chat_btn_show_options, "field 'btnShowOptions' and method 'onClick'");
        target.btnShowOptions = finder.castView(view, R.id.assistant_chat_btn_show_options, "field 'btnShowOptions'");
        view.setOnClickListener(new AssistantChatFourthClickListener(this, target));
        view = finder.findRequiredView(source, R.id.assistant_chat_input_msg_text, "field 'inputText'");
        target.inputText = finder.castView(view, R.id.assistant_chat_input_msg_text, "field 'inputText'");
        view = finder.findRequiredView(source, R.id.assistant_chat_list, "field 'chatList'");
        target.chatList = finder.castView(view, R.id.assistant_chat_list, "field 'chatList'");
        // optionsView is a plain View field, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.assistant_chat_choose_options_box, "field 'optionsView'");
        target.optionsView = view;
        view = finder.findRequiredView(source, R.id.assistant_chat_ptr, "field 'chatPtr'");
        target.chatPtr = finder.castView(view, R.id.assistant_chat_ptr, "field 'chatPtr'");
        view = finder.findRequiredView(source, R.id.assistant_chat_btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = finder.castView(view, R.id.assistant_chat_btn_send, "field 'btnSend'");
        view.setOnClickListener(new AssistantChatFifthClickListener(this, target));
    }

    /**
     * Nulls every field that bind set so the activity stops holding its views; the click listeners
     * set on those views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.btnDalliance = null;
        target.btnPoem = null;
        target.btnRecommend = null;
        target.btnShowOptions = null;
        target.inputText = null;
        target.chatList = null;
        target.optionsView = null;
        target.chatPtr = null;
        target.btnSend = null;
    }
}
