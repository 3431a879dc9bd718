/*
 * Shows the signed-in user's friends as a horizontal pager of per-friend pages, with an avatar
 * strip and a name line that trade visibility around each selection. Friends arrive in batches
 * from requestCode243, offset by how many are already held. The shared handler appends each batch
 * to friends, turns only that batch into new FriendsTreeViewFragment pages, and selects the first
 * friend on the initial load. The requesting flag stops overlapping requests, loading marks that
 * nothing has been selected yet, and hasMore stops further loads once a reply is empty or null.
 * Arrow buttons and page swipes both select through selectFriend, while scrolling near the pager's
 * end prefetches the next batch.
 */
package com.alnolor.ui.fragment.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnolor.R;
import com.alnolor.data.beans.NewsMainFriendsBean;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.adapter.MyFragmentPagerAdapter;
import com.alnolor.ui.adapter.RecommFriendsAdapter;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

public class FriendsMapFragment extends Fragment {

    Gson gson = new Gson();
    private View rootView = null;
    Context context;

    ViewPager viewPager;
    private ImageButton leftButton;
    private ImageButton rightButton;

    private MyFragmentPagerAdapter pagerAdapter;
    ArrayList<Fragment> pages = new ArrayList<>();

    TextView nickNameView;
    RecyclerView friendsList;
    private RecommFriendsAdapter friendsAdapter;
    LinearLayoutManager layoutManager;
    /**
     * The adapter, the pager and selectFriend all index into this list, and it grows by whole
     * batches.
     */
    final ArrayList<NewsMainFriendsBean> friends = new ArrayList<>();
    /**
     * Holds only the latest batch, so buildTreePages adds pages for new friends without
     * duplicating earlier ones.
     */
    final ArrayList<NewsMainFriendsBean> friendsForTree = new ArrayList<>();

    boolean loading = true;
    boolean hasMore = true;
    boolean requesting = false;
    int currentIndex = 0;

    private TextView noFriendsView;

    public static FriendsMapFragment newInstance() {
        return new FriendsMapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // friendCount decides between the empty-state text and the pager; with friends, the strip
        // stays hidden until a selection shows it, and a load starts only when none are held yet.
        if (UserSession.getInstance().friendCount <= 0) {
            viewPager.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            friendsList.setVisibility(View.GONE);
            nickNameView.setVisibility(View.GONE);
            noFriendsView.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            friendsList.setVisibility(View.GONE);
            nickNameView.setVisibility(View.VISIBLE);
            noFriendsView.setVisibility(View.GONE);
            if (friends.size() <= 0) {
                loading = true;
                DialogUtils.showLoading(context, "加载中...");
                loadFriends();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated and wired only once; later calls reuse the same rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_news_main_friends, container, false);

            viewPager = (ViewPager) rootView.findViewById(R.id.news_main_friends_vp);
            leftButton = (ImageButton) rootView.findViewById(R.id.news_main_map_left_button);
            rightButton = (ImageButton) rootView.findViewById(R.id.news_main_map_right_button);
            friendsList = (RecyclerView) rootView.findViewById(R.id.news_main_friends_list_box);
            nickNameView = (TextView) rootView.findViewById(R.id.news_main_friends_nick_name);
            noFriendsView = (TextView) rootView.findViewById(R.id.news_main_no_friends);

            String noText = getString(R.string.news_main_no_friends_str);
            SpannableString ss = new SpannableString(noText);
            // the last four characters act as a link
            ss.setSpan(new NoFriendsClickSpan(this), ss.length() - 4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            noFriendsView.setText(ss);

            noFriendsView.setMovementMethod(LinkMovementMethod.getInstance());

            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            friendsList.setLayoutManager(layoutManager);
            friendsList.addOnScrollListener(scrollListener);
            friendsAdapter = new RecommFriendsAdapter(friends, clickListener);
            friendsList.setAdapter(friendsAdapter);

            viewPager.addOnPageChangeListener(new PageChangeListener());
            leftButton.setOnClickListener(clickListener);
            rightButton.setOnClickListener(clickListener);
            pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), pages);
            viewPager.setAdapter(pagerAdapter);
            loading = true;
            DialogUtils.showLoading(context, "加载中...");
            // Two loads are started, one now and loadTask after this call returns; requesting
            // makes the second do nothing while the first is pending, and hasMore skips it if the
            // first came back empty.
            loadFriends();
            handler.post(loadTask);
        }
        // The reused view is detached from any old parent so the container can add it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending tasks are removed so they do not touch this fragment's views after it is
        // destroyed.
        handler.removeCallbacks(scrollResetTask);
        handler.removeCallbacks(loadTask);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any scroll of the strip cancels the pending reset, so the strip stays shown while it
            // is being scrolled.
            handler.removeCallbacks(scrollResetTask);
        }
    };

    Runnable scrollResetTask = new Runnable() {
        @Override
        public void run() {
            friendsList.setVisibility(View.GONE);
            nickNameView.setVisibility(View.VISIBLE);
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply clears requesting and the loading dialog, whether or not it carried
            // data.
            requesting = false;
            DialogUtils.dismissLoading();
            if (msg.obj != null) {
                @SuppressWarnings("unchecked")
                ArrayList<NewsMainFriendsBean> temp = (ArrayList<NewsMainFriendsBean>) msg.obj;
                if (temp != null && temp.size() > 0) {
                    // friends gets the batch appended, while friendsForTree is replaced by it for
                    // page building.
                    friends.addAll(temp);
                    friendsForTree.clear();
                    friendsForTree.addAll(temp);
                    buildTreePages();
                    // Only the first non-empty batch selects position 0.
                    if (loading) {
                        loading = false;
                        selectFriend(0);
                    }
                } else {
                    // An empty or null reply sets hasMore false, which ends both loadTask and the
                    // pager's prefetch.
                    hasMore = false;
                }
            } else {
                hasMore = false;
            }
        }
    };

    final void selectFriend(final int position) {
        // Out-of-range positions are ignored; e.g. the left arrow on item 0 asks for -1 and
        // nothing changes.
        if (position < friends.size() && position >= 0) {
            nickNameView.setText(context.getString(R.string.his_friends, friends.get(position).getNick()));
            friendsAdapter.setSelected(position);
            friendsAdapter.notifyDataSetChanged();
            friendsList.scrollToPosition(position);
            viewPager.setCurrentItem(position);
            // The strip is shown and a reset 500 ms later swaps back to the name line, unless a
            // scroll cancels it first.
            friendsList.setVisibility(View.VISIBLE);
            nickNameView.setVisibility(View.GONE);
            handler.postDelayed(scrollResetTask, 500);
        }
        currentIndex = 0;
    }

    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            if (hasMore) {
                loadFriends();
            }
        }
    };


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.news_main_map_left_button:
                    selectFriend(viewPager.getCurrentItem() - 1);
                    break;
                case R.id.news_main_map_right_button:
                    selectFriend(viewPager.getCurrentItem() + 1);
                    break;
            }
        }
    };

    /**
     * The offset is friends.size(); e.g. with 20 friends held the request starts at 20, and
     * requesting makes further calls do nothing until the handler clears it.
     */
    final void loadFriends() {
        if (!requesting) {
            ServerRequests.requestCode243(context, handler, friends.size());
            requesting = true;
        }
    }

    /**
     * One page is appended per friend in the batch, in order, so page i matches friends entry i
     * while batches arrive in order.
     */
    final void buildTreePages() {
        friendsAdapter.notifyDataSetChanged();
        for (int i = 0; i < friendsForTree.size(); i++) {
            FriendsTreeViewFragment page = FriendsTreeViewFragment.newInstance(friendsForTree.get(i));
            pages.add(page);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // Prefetches when the page is within five of the end, more remain and the user has
            // over ten friends; e.g. with 20 held, position 15 or later triggers it, and
            // requesting keeps repeated scroll events from stacking requests.
            if (position >= friends.size() - 5 && hasMore && UserSession.getInstance().friendCount > 10) {
                loadFriends();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A swipe selects the same way the arrow buttons do.
            selectFriend(position);
        }
    }
}
