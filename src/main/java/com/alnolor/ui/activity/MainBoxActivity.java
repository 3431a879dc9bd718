package com.alnolor.ui.activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.config.ActionNames;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.event.EventBus;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.service.SocketService;
import com.alnolor.ui.activity.center.ProfileMainActivity;
import com.alnolor.ui.activity.find.FindActivity;
import com.alnolor.ui.activity.message.MessageMainActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.activity.setting.SettingMainActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.HashMap;

/**
 * 主界面：底部菜单切换动态、消息、发现、我四个页面（子页面用 getParent() 取得本界面），
 * 中间的按钮打开发布菜单；动态页的评论输入框也放在这里，发送的内容交给 showInput 传入的 Handler。
 */
public class MainBoxActivity extends ActivityGroup {

    static final String AVATAR_UPLOAD_URL = "/photo/avatar/upload";
    static final String PHOTO_UPLOAD_URL = "/photo/upload";

    public Context context;
    // 输入框发送按钮把 what=4098 的消息发给它
    Handler handler;
    private final Handler boxHandler = new MainBoxHandler(this);
    EditText inputEditText;
    // 裁剪后的头像，上传成功后删除
    File cropFile;
    String photoPath;

    private FrameLayout tabContent;
    private View menuBox;
    private View inputBox;
    private ImageView newsTip;
    private TextView msgCount;
    private final String[] tabTags = {"news", "msg", "find", "center"};
    private final Class<?>[] tabScreens = {NewsMainActivity.class, MessageMainActivity.class, FindActivity.class,
            ProfileMainActivity.class};
    private final int[] menuIds = {R.id.global_menu_box_news, R.id.global_menu_box_msg,
            R.id.global_menu_box_find, R.id.global_menu_box_center};

    private final View.OnClickListener clickListener = new MainBoxClickListener(this);
    private final MainBoxCountReceiver countReceiver = new MainBoxCountReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        handler = boxHandler;
        setContentView(R.layout.activity_main_box);

        tabContent = (FrameLayout) findViewById(R.id.tabhost);
        menuBox = findViewById(R.id.global_menu_box);
        for (int id : menuIds) {
            findViewById(id).setOnClickListener(clickListener);
        }
        findViewById(R.id.global_menu_button_add).setOnClickListener(clickListener);
        newsTip = (ImageView) findViewById(R.id.global_menu_news_tip);
        msgCount = (TextView) findViewById(R.id.global_menu_msg_count);

        inputBox = findViewById(R.id.main_box_input_box);
        inputEditText = (EditText) findViewById(R.id.input_msg_text);
        findViewById(R.id.btn_setting_msg).setOnClickListener(clickListener);

        registerReceiver(countReceiver, new IntentFilter(ActionNames.ACTION_UNREAD_MSG_COUNT));

        switchTab("news", true);
        // 登录后开始接收推送（退出登录时设置页停止它）
        startService(new Intent(this, SocketService.class));
        EventBus.getInstance().register(this);

        ServerRequests.refreshAll(boxHandler, context, UserSession.getUid());
        ServerRequests.syncAndResetAccount(boxHandler, context, UserSession.getUid());

        handleNotice(getIntent());
        // 注册时选的头像
        String avatar = getIntent().getStringExtra("avatar_path");
        if (!StringUtils.isEmpty(avatar)) {
            cropFile = new File(avatar);
            uploadImage(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNotice(intent);
    }

    /**
     * 通知栏进入：321 显示影响力提示，323、324 弹出通知内容
     */
    private void handleNotice(Intent intent) {
        int cmd = intent.getIntExtra("cmd", 0);
        if (cmd == 321) {
            ToastUtils.showInfluenceToast(this, intent.getStringExtra("influence"));
        } else if ((cmd == 323 || cmd == 324) && !StringUtils.isEmpty(intent.getStringExtra("popcontent"))) {
            DialogUtils.showDialog(context, "提示", intent.getStringExtra("popcontent"), "知道了", true, null);
        }
    }

    /**
     * 切换页面
     *
     * @param tag        news、msg、find、center
     * @param updateMenu 是否同时选中底部菜单对应的按钮
     */
    public void switchTab(String tag, boolean updateMenu) {
        for (int i = 0; i < tabTags.length; i++) {
            if (!tabTags[i].equals(tag)) {
                continue;
            }
            hideInput();
            // 已打开过的页面回到前台，不重新创建
            View page = getLocalActivityManager().startActivity(tag, new Intent(this, tabScreens[i])).getDecorView();
            tabContent.removeAllViews();
            tabContent.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (updateMenu) {
            for (int i = 0; i < tabTags.length; i++) {
                findViewById(menuIds[i]).setSelected(tabTags[i].equals(tag));
            }
        }
    }

    /**
     * 显示底部提醒：0 动态页的小红点，1 消息页的未读数（从会话记录重新统计）
     */
    public void updateBadge(int index) {
        if (index == 0) {
            newsTip.setVisibility(View.VISIBLE);
        } else {
            int count = ChatManager.getInstance().getUnreadCount(ActionNames.UNREAD_COUNT_KEY);
            if (count > 0) {
                setUnreadCount(count);
            } else {
                hideBadge(1);
            }
        }
    }

    public void hideBadge(int index) {
        if (index == 0) {
            newsTip.setVisibility(View.GONE);
        } else {
            msgCount.setVisibility(View.GONE);
        }
    }

    /**
     * 消息页的未读数
     */
    public void setUnreadCount(int count) {
        msgCount.setText(count > 99 ? "99+" : String.valueOf(count));
        msgCount.setVisibility(View.VISIBLE);
    }

    /**
     * 在底部菜单的位置显示评论输入框，发送的内容交给 inputHandler（what=4098，obj为文本）
     */
    public void showInput(Handler inputHandler, String hint) {
        handler = inputHandler;
        inputEditText.setText("");
        inputEditText.setHint(StringUtils.isEmpty(hint) ? "" : hint);
        menuBox.setVisibility(View.GONE);
        inputBox.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        StringUtils.showKeyboard(context, inputEditText);
    }

    public void hideInput() {
        if (inputBox.getVisibility() != View.VISIBLE) {
            return;
        }
        StringUtils.hideKeyboard(context, inputEditText);
        inputEditText.setText("");
        inputBox.setVisibility(View.GONE);
        menuBox.setVisibility(View.VISIBLE);
        handler = boxHandler;
    }

    /**
     * 上传图片：有裁剪好的头像时先上传头像（AvatarUploadCallback 成功后删除裁剪文件，再上传这张原图），
     * 否则把图片（有的话）上传到相册
     */
    public void uploadImage(String path) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", UserSession.getUid());
        DialogUtils.showLoading(context, "上传中...");
        if (cropFile != null && cropFile.exists()) {
            photoPath = path;
            ImageLoaderManager.getInstance().upload(AVATAR_UPLOAD_URL, params, cropFile.getAbsolutePath(),
                    new AvatarUploadCallback(this));
        } else if (path != null) {
            ImageLoaderManager.getInstance().upload(PHOTO_UPLOAD_URL, params, path, new LoadingDismissCallback(this));
        }
    }

    /**
     * 账号被强制下线（推送 331）：退出登录；我的爆料里的“马上查看”：显示动态页（它翻到爆料）；
     * 推送来聊天消息：209 的回复启动会话列表的同步（MainBoxHandler）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        if (message.getEvent() != null && message.getEvent().getEventId() == R.id.eventbus_kick_user_offline) {
            SettingMainActivity.logout(this);
        } else if (message.getEvent() != null && message.getEvent().getEventId() == R.id.profile_my_broke_list_renling) {
            switchTab("news", true);
        } else if (message.getEvent() != null && message.getEvent().getEventId() == R.id.eventbus_anonymity_msg_count) {
            ServerRequests.requestCode209(boxHandler);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        unregisterReceiver(countReceiver);
        boxHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
