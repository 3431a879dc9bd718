package com.alnolor.ui.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.chat.ChatItem;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DateFormatter;
import com.alnolor.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 聊天消息列表：自己发的在右，收到的在左，有文字、图片、语音和真心话。
 * 文字和语音气泡长按交给 longClickListener（tag为位置）；收到的真心话问题点击交给 sincereClickListener；
 * 发送失败的“重发”经 handler 发出 resend_msg（obj为位置）。
 */
public class ChatAdapter extends BaseAdapter {
    /** 相隔超过5分钟的消息上方显示时间 */
    private static final long TIME_GAP = 5 * 60 * 1000;

    private final Context context;
    private final ArrayList<ChatItem> items;
    private final Handler handler;
    private final View.OnLongClickListener longClickListener;
    private final View.OnClickListener sincereClickListener;

    private String peerAvatar;
    private String peerNick;
    private int peerSex;
    private String myAvatar;
    /** 非好友还可发送的消息数 */
    private long chatLimit;
    private int showNick;
    /** 1 听筒播放，其余扬声器 */
    private int voiceMode;
    private MediaPlayer player;

    public ChatAdapter(Context context, ArrayList<ChatItem> items, Handler handler,
                       View.OnLongClickListener longClickListener, View.OnClickListener sincereClickListener) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        this.longClickListener = longClickListener;
        this.sincereClickListener = sincereClickListener;
    }

    public void setChatLimit(long chatLimit) {
        this.chatLimit = chatLimit;
    }

    public void setPeerInfo(String avatar, String nick, int sex, String myUid, String myAvatar) {
        this.peerAvatar = avatar;
        this.peerNick = nick;
        this.peerSex = sex;
        this.myAvatar = myAvatar;
    }

    public void setShowNick(int showNick) {
        this.showNick = showNick;
        notifyDataSetChanged();
    }

    public void setVoiceMode(int voiceMode) {
        this.voiceMode = voiceMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChatItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getDirection() == 0 ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChatItem item = items.get(position);
        boolean mine = item.getDirection() == 0;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    mine ? R.layout.item_chat_text_send : R.layout.item_chat_text_receive, parent, false);
        }
        TextView timeView = (TextView) convertView.findViewById(R.id.chat_item_time);
        long time = StringUtils.toLong(item.getTime());
        if (position == 0 || time - StringUtils.toLong(items.get(position - 1).getTime()) > TIME_GAP) {
            timeView.setText(DateFormatter.formatDate(time, "MM-dd HH:mm"));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }

        ImageView avatarView = (ImageView) convertView.findViewById(R.id.chat_item_avatar);
        String avatar;
        int sex;
        if (mine) {
            avatar = myAvatar;
            sex = 0;
        } else if (item.getChatType() == 1) {
            avatar = item.getGroupOwnerAvatar();
            sex = item.getGroupOwnerSex();
            TextView nickView = (TextView) convertView.findViewById(R.id.chat_item_nick);
            nickView.setText(item.getGroupOwnerName());
            nickView.setVisibility(showNick == 1 ? View.VISIBLE : View.GONE);
        } else {
            avatar = peerAvatar;
            sex = peerSex;
        }
        int avatarRes = AvatarUtils.getDefaultAvatar(sex);
        ImageLoaderManager.getInstance().displayImage(context, avatar, avatarView, avatarRes, avatarRes);

        TextView textView = (TextView) convertView.findViewById(mine ? R.id.chat_text_sender : R.id.chat_text_recever);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.chat_item_image);
        View voiceBox = convertView.findViewById(mine ? R.id.chatVoiceSenderButtonBox : R.id.chatVoiceReceverButtonBox);
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        voiceBox.setVisibility(View.GONE);
        textView.setOnClickListener(null);
        String mimeType = item.getMimeType() == null ? "" : item.getMimeType();
        if (mimeType.equals("image/jpeg")) {
            imageView.setVisibility(View.VISIBLE);
            String url = !StringUtils.isEmpty(item.getFilePath()) && new File(item.getFilePath()).exists()
                    ? "file://" + item.getFilePath()
                    : (StringUtils.isEmpty(item.getThumbUrl()) ? item.getUrl() : item.getThumbUrl());
            ImageLoaderManager.getInstance().displayImage(context, url, imageView, 0, 0);
        } else if (mimeType.equals("audio/amr")) {
            voiceBox.setVisibility(View.VISIBLE);
            ((TextView) voiceBox.findViewById(R.id.chat_item_voice_length)).setText(item.getDuration() + "''");
            voiceBox.setTag(position);
            voiceBox.setOnLongClickListener(longClickListener);
            voiceBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(item);
                }
            });
        } else {
            textView.setVisibility(View.VISIBLE);
            if (mimeType.equals("sincereWord/text") || mimeType.equals("groupSincereWord/text")) {
                textView.setText("【" + context.getString(R.string.chat_sincere_word) + "】" + item.getContent());
                if (!mine) {
                    textView.setTag(position);
                    textView.setOnClickListener(sincereClickListener);
                }
            } else if (mimeType.equals("sincereWordAnswer/text") || mimeType.equals("groupSincereWordAnswer/text")) {
                textView.setText(context.getString(R.string.chat_sincere_answer_format, item.getContent()));
            } else {
                textView.setText(item.getContent());
            }
            textView.setTag(position);
            textView.setOnLongClickListener(longClickListener);
        }

        if (mine) {
            convertView.findViewById(R.id.chat_item_sending).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
            View failedView = convertView.findViewById(R.id.chat_item_failed);
            failedView.setVisibility(item.getStatus() == 2101 ? View.VISIBLE : View.GONE);
            failedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.obtainMessage(R.id.resend_msg, position).sendToTarget();
                }
            });
        }
        return convertView;
    }

    /**
     * 播放语音：本地有文件时放本地的，否则放地址；听筒模式走通话音量
     */
    void play(ChatItem item) {
        stopPlayback();
        String source = !StringUtils.isEmpty(item.getFilePath()) && new File(item.getFilePath()).exists()
                ? item.getFilePath() : item.getUrl();
        if (StringUtils.isEmpty(source)) {
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(voiceMode == 1 ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            stopPlayback();
        }
    }

    /**
     * 停止正在播放的语音
     */
    public void stopPlayback() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // 尚未开始播放
            }
            player.release();
            player = null;
        }
    }
}
