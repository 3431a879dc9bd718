/*
 * Shows the comments a user has received in a pull-to-refresh list. The title bar depends on whose
 * profile it is: the session's own user gets a batch-management button, anyone else gets a
 * write-comment button, and both are wired to CommentClickListener. Item clicks and long clicks go
 * to their own listeners, and loading is posted through CommentHandler.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.data.beans.UserCommentInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.CommentListAdapter;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

public class ProfileCommentActivity extends CommTitleActivity {
    long uid;
    private int sex;
    private PullToRefreshListView listView;
    /*****************************************
     * comments *
     *****************************************/
    CommentListAdapter adapter;
    ArrayList<UserCommentInfoBean> comments = new ArrayList<>();
    /**************************
     * msg handler *
     **************************/
    private Handler handler = new CommentHandler(this);
    /*************************************************
     * click listener *
     *************************************************/
    private View.OnClickListener clickListener = new CommentClickListener(this);

    @Override
    protected void handleTitleViews(TextView centerText, Button leftBtn, Button rightBtn) {
        // Both extras default to 0 when absent. A uid of 0 matches the session only if the session
        // uid is also 0, and a sex of 0 picks the first title form.
        uid = getIntent().getLongExtra("uid", 0);
        sex = getIntent().getIntExtra("sex", 0);

        if (uid == UserSession.getInstance().uid) {
            centerText.setText("我收到的评论");
            rightBtn.setText("批量管理");
            rightBtn.setOnClickListener(clickListener);
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            centerText.setText(sex == 0 ? "她收到的评论" : "他收到的评论");
            rightBtn.setText("写评论");
            rightBtn.setOnClickListener(clickListener);
            rightBtn.setVisibility(View.VISIBLE);
        }
        leftBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_profile_comment, null);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.profile_comment_lv);
        listView.setPullToRefreshOverScrollEnabled(false);
        // BOTH enables pulling down and pulling up on the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new CommentListAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new CommentItemClickListener(this));
        listView.getRefreshableView().setOnItemLongClickListener(new CommentLongClickListener(this));

        showLoading();
        loadComments();
    }

    private void loadComments() {
        // Posts a MockCommentLoader to run on the handler after 2000 ms, so the first results
        // arrive at least two seconds after initViews.
        handler.postDelayed(new MockCommentLoader(this), 2000);
    }
}
