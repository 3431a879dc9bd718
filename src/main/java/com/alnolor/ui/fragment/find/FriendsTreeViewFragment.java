/*
 * Shows one friend's page: that friend's avatar in slot 0, up to five of the friend's own friends
 * in slots 1 to 5, and a refill control in slot 6. The friend comes as a serialized bean in the
 * arguments. The page's list is requested through requestCode244 only when the page is visible and
 * not yet loaded, and the handler stores the reply and fills the slots. fillFriendViews finds all
 * seven slots by resource name and fills slots 1 to 5 either straight from the list or from a
 * cursor that moves through it, so a click on slot 6 can show the next five.
 */
package com.alnolor.ui.fragment.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnolor.R;
import com.alnolor.data.beans.NewsMainFFriendsBean;
import com.alnolor.data.beans.NewsMainFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.dialog.ProfileMapOtherUserDialog;
import com.alnolor.ui.dialog.ProfileMapUserDialog;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

public class FriendsTreeViewFragment extends Fragment {
    Gson gson = new Gson();
    private View rootView = null;
    Context context;

    String uid;
    private int sex = 0;
    private String avatarUrl;
    private String packageName;
    private NewsMainFriendsBean friendBean;

    ArrayList<NewsMainFFriendsBean> friendsList = new ArrayList<>();
    /**
     * Sent as the page argument of every request and never changed here.
     */
    int pageIndex = 0;
    boolean firstLoad = true;
    /**
     * Index of the next entry for the cursor fill; it persists between fills so each refill
     * continues where the last one stopped.
     */
    private int cursor = 0;
    /**
     * Set once a non-null reply is stored; after that, becoming visible sends no more requests.
     */
    boolean loaded = false;

    public static FriendsTreeViewFragment newInstance(NewsMainFriendsBean friendsBean) {
        FriendsTreeViewFragment fragment = new FriendsTreeViewFragment();
        Bundle args = new Bundle();
        args.putSerializable("friend_bean", friendsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The bean comes from newInstance; uid is kept as text for the request.
        if (getArguments() != null) {
            friendBean = (NewsMainFriendsBean) getArguments().getSerializable("friend_bean");
            uid = "" + friendBean.getUid();
            sex = friendBean.getSex();
            avatarUrl = friendBean.getAvatars();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_news_friends_map_layout, container, false);
            firstLoad = true;
            packageName = context.getPackageName();
            ImageView avatarView = (ImageView) rootView.findViewById(R.id.news_main_friends_00);
            int targetSize = AvatarUtils.getDefaultAvatar(sex);
            ImageLoaderManager.getInstance().display(context, avatarUrl, avatarView,
                    targetSize, targetSize);
            // the pager may have made this page visible before it was created
            setUserVisibleHint(getUserVisibleHint());
        }
        // The reused view is detached from any old parent so the pager can add it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // context is set in onCreate, so a hint arriving earlier only records visibility, and the
        // request waits for onCreateView to call this again.
        if (isVisibleToUser && !loaded && context != null) {
            DialogUtils.showLoading(context, "加载中...");
            ServerRequests.requestCode244(context, handler, pageIndex, uid);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DialogUtils.dismissLoading();
            // A null reply leaves the list and loaded unchanged, but the slots are still filled
            // below.
            if (msg.obj != null) {
                @SuppressWarnings("unchecked")
                ArrayList<NewsMainFFriendsBean> temp = (ArrayList<NewsMainFFriendsBean>) msg.obj;
                // Each reply replaces the list rather than appending to it.
                friendsList.clear();
                friendsList.addAll(temp);
                loaded = true;
            }
            // a reply that comes after the page has left its activity has no resources to draw with
            if (getActivity() != null) {
                fillFriendViews();
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.news_main_friends_00:
                    showUserDialog(view);
                    break;
                case R.id.news_main_friends_06:
                    fillFriendViews();
                    break;
                default:
                    // Name views of slots 1 to 5 carry their friend as a tag set in
                    // fillFriendViews; a view with no tag does nothing.
                    NewsMainFFriendsBean clickedFriend = (NewsMainFFriendsBean) view.getTag();
                    if (clickedFriend != null) {
                        showOtherUserDialog(clickedFriend);
                    }
                    break;
            }
        }
    };

    final void fillFriendViews() {
        for (int i = 0; i < 7; i++) {
            // Slot ids come from names, e.g. i = 3 gives news_main_friends_03 and
            // news_main_friends_nick_03, looked up in the app's package.
            String avatarName = "news_main_friends_0" + i;
            int avatarId = getResources().getIdentifier(avatarName, "id", packageName);

            CircularImage avatarView = (CircularImage) rootView.findViewById(avatarId);

            String nickName = "news_main_friends_nick_0" + i;
            int nickId = getResources().getIdentifier(nickName, "id", packageName);

            TextView nickTextView = (TextView) rootView.findViewById(nickId);
            // Direct fill: slot i shows entry i-1; e.g. with 3 entries, slots 1 to 3 show them and
            // slots 4 and 5 show the placeholder text and icon. The time query makes the avatar
            // URL differ on each fill.
            if (friendsList.size() < 5 || (friendsList.size() == 5
                    && !firstLoad)) {
                if (i > 0 && i < 6) {
                    int index = i - 1;
                    if (index >= 0 && index < friendsList.size()
                            && friendsList.get(index) != null) {

                        int targetSize = AvatarUtils.getDefaultAvatar(friendsList.get(index).getSex());
                        ImageLoaderManager.getInstance().display(context, friendsList.get(index).getAvatars() + "?time=" + System.currentTimeMillis(),
                                avatarView,
                                targetSize, targetSize);
                        nickTextView.setText(friendsList.get(index).getNick());
                        nickTextView.setTag(friendsList.get(index));
                    } else {
                        nickTextView.setText(R.string.request_introduce);
                        avatarView.setImageResource(R.drawable.icon_avatar);
                    }
                }
                if (i == 6) {
                    avatarView.setImageResource(R.drawable.icon_change_button_pressed);
                }
            } else {
                // Cursor fill: each of slots 1 to 5 takes the entry at cursor, which wraps to 0
                // past the end; e.g. with 7 entries, the first fill shows 0 to 4 and the next
                // shows 5, 6, 0, 1, 2.
                if (i > 0 && i < 6) {
                    if (cursor < 0 || cursor >= friendsList.size())
                        cursor = 0;
                    int targetSize = AvatarUtils.getDefaultAvatar(friendsList.get(cursor).getSex());
                    ImageLoaderManager.getInstance().display(context, friendsList.get(cursor).getAvatars(), avatarView,
                            targetSize, targetSize);
                    if (friendsList.get(cursor) != null) {
                        nickTextView.setText(friendsList.get(cursor).getNick());
                        nickTextView.setTag(friendsList.get(cursor));
                        cursor++;
                    }

                }
                if (i == 6) {
                    avatarView.setImageResource(R.drawable.icon_change_button);
                }
            }
            // Slots 1 to 5 respond through their name text, while slots 0 and 6 respond through
            // their avatar; listeners are set again on every fill.
            if (i > 0 && i < 6) {
                nickTextView.setOnClickListener(clickListener);
            } else {
                avatarView.setOnClickListener(clickListener);
            }
        }
    }

    private void showUserDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        ProfileMapUserDialog userDialog = new ProfileMapUserDialog(context);
        userDialog.setCurrentUser(friendBean);
        // The popup opens at the view's screen position, raised by the y260 dimension.
        int offset = getResources().getDimensionPixelOffset(R.dimen.y260);
        userDialog.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
                location[1] - offset);
    }

    /**
     * The dialog shows the friend-of-friend entry taken from the clicked view's tag.
     */
    private void showOtherUserDialog(NewsMainFFriendsBean friendBean) {
        ProfileMapOtherUserDialog otherUserDialog = new ProfileMapOtherUserDialog(context, R.style.dialog);
        otherUserDialog.setCurrentUser(friendBean);
        otherUserDialog.show();
    }
}
