package com.alnolor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.AssistantMessage;
import com.alnolor.data.beans.ChatRecommendUserBean;
import com.alnolor.data.chat.ChatMessage;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.mvp.presenter.ChatPresenter;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

/**
 * 小助手聊天列表：我发出的文字、小助手的文字、图片和推荐用户
 */
public class AssistantChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_SEND = 0;
    private static final int VIEW_RECEIVE = 1;
    private static final int VIEW_IMAGE = 2;
    private static final int VIEW_RECOMMEND = 3;

    private final ArrayList<ChatMessage> messages;
    final ChatPresenter presenter;
    final Context context;

    public AssistantChatAdapter(ArrayList<ChatMessage> messages, ChatPresenter presenter, Context context) {
        this.messages = messages;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        AssistantMessage message = (AssistantMessage) messages.get(position);
        if (message.send) {
            return VIEW_SEND;
        } else if (message.type == AssistantMessage.TYPE_IMAGE) {
            return VIEW_IMAGE;
        } else if (message.type == AssistantMessage.TYPE_RECOMMEND) {
            return VIEW_RECOMMEND;
        }
        return VIEW_RECEIVE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_SEND:
                return new TextViewHolder(View.inflate(context, R.layout.item_assistant_text_send, null));
            case VIEW_IMAGE:
                return new ReceiveImgViewHolder(View.inflate(context, R.layout.item_assistant_img, null));
            case VIEW_RECOMMEND:
                return new RecommendViewHolder(View.inflate(context, R.layout.item_assistant_recommend_user, null));
            default:
                return new TextViewHolder(View.inflate(context, R.layout.item_assistant_text_receive, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssistantMessage message = (AssistantMessage) messages.get(position);
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).contentText.setText(message.content);
            if (message.send) {
                int avatarRes = AvatarUtils.getDefaultAvatarRes(UserSession.getInstance().sex);
                ImageLoaderManager.getInstance().displayImage(context, UserSession.getInstance().avatarUrl,
                        ((TextViewHolder) holder).avatarImage, avatarRes, avatarRes);
            }
        } else if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder recommend = (RecommendViewHolder) holder;
            ChatRecommendUserBean user = message.user;
            recommend.contentText.setText(message.content);
            recommend.nickText.setText(user.nick);
            recommend.infoText.setText(StringUtils.isEmpty(user.location) ? "" : user.location);
            int avatarRes = AvatarUtils.getDefaultAvatarRes(user.sex);
            ImageLoaderManager.getInstance().displayImage(context, user.avatars, recommend.avatarImage, avatarRes, avatarRes);
            recommend.itemView.setTag(user.uid);
            recommend.itemView.setOnClickListener(recommendClickListener);
        }
    }

    /**
     * 点推荐的用户打开他的资料
     */
    private final View.OnClickListener recommendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, ProfileViewActivity.class);
            intent.putExtra("uid", StringUtils.toLong((String) v.getTag()));
            context.startActivity(intent);
        }
    };

    class TextViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarImage;
        final TextView contentText;

        TextViewHolder(View view) {
            super(view);
            avatarImage = (ImageView) view.findViewById(R.id.assistant_item_avatar);
            contentText = (TextView) view.findViewById(R.id.assistant_item_content);
        }
    }

    /**
     * 小助手发来的二维码图片，点开大图
     */
    class ReceiveImgViewHolder extends RecyclerView.ViewHolder {
        final AssistantChatAdapter outer = AssistantChatAdapter.this;
        final ImageView image;

        ReceiveImgViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.assistant_item_img);
            image.setOnClickListener(new ReceiveImgClickListener(this, outer));
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarImage;
        final TextView contentText;
        final TextView nickText;
        final TextView infoText;

        RecommendViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.assistant_item_content);
            avatarImage = (ImageView) view.findViewById(R.id.assistant_recommend_avatar);
            nickText = (TextView) view.findViewById(R.id.assistant_recommend_nick);
            infoText = (TextView) view.findViewById(R.id.assistant_recommend_info);
        }
    }
}
