/*
 * Dispatches every click in the detail screen's header and input bar by view id, reading and
 * changing state held on the owning BrokeNewsDetailFragment (newsBean, fansList, loaded,
 * replyComment, the photo arrows). Some branches act locally: they open the profile or chat
 * screens, expand or collapse the intro text, or step the photo strip. Others send a server
 * request whose result returns to the fragment's handler, either through ServerRequests or through
 * a callback class that is given this listener as its parent. Liking updates the bean and views at
 * once, before the server replies.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.BrokeIdQueryRequest;
import com.alnolor.api.BrokeIdRemoveRequest;
import com.alnolor.api.CommentReplyRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * Callbacks created here (like, unlike, comment reply) reach the fragment through this listener's
 * fragment field.
 */
class BrokeDetailClickListener extends ViewClickListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailClickListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.broke_news_detail_header_user_avatar:
            case R.id.broke_news_detail_header_user_claim_sex:
            case R.id.broke_news_detail_header_user_claim_nick:
            case R.id.broke_news_detail_header_user_claim_age:
                // The avatar, sex, nick and age views all open the claimed user's profile. The
                // "uid" extra is the cuid string parsed to a long by StringUtils.toLong.
                Intent intent = new Intent(fragment.context, ProfileViewActivity.class);
                intent.putExtra("uid",StringUtils.toLong(fragment.newsBean.getCuid_info().getCuid()));
                fragment.startActivity(intent);
                break;
            case R.id.broke_news_detail_header_btn_add:

                // Friend state 0 or 2 sends request code 185 from the session uid to the claimed
                // user and returns, leaving a progress dialog up. State 1 opens a chat with that
                // user's nick and cuid. Any other value falls through to the toast saying a friend
                // request was already sent.
                if (fragment.newsBean.getCuid_info().getFriend() == 0 || fragment.newsBean.getCuid_info().getFriend() == 2) {
                    DialogUtils.showProgressDialog(fragment.context, "加载中...");
                    ServerRequests.requestCode185(UserSession.getInstance().uid, StringUtils.toLong(fragment.newsBean.getCuid_info().getCuid()), fragment.handler, fragment.context);
                    return;
                }
                if (fragment.newsBean.getCuid_info().getFriend() == 1) {
                    Intent chatIntent = new Intent(fragment.context, ChatMainActivity.class);
                    chatIntent.putExtra("nick", fragment.newsBean.getCuid_info().getNick());
                    chatIntent.putExtra("oid", fragment.newsBean.getCuid_info().getCuid());
                    fragment.startActivity(chatIntent);
                    return;
                }
                ToastUtils.showToast(fragment.context, "添加失败：已经发出过加好友申请");
                break;
            case R.id.broke_news_detail_header_btn_show_all:
                // loaded records whether the intro is expanded. Expanding raises the max lines to
                // introduceLineCount and shows the collapse label. Collapsing returns to 5 lines
                // and the show_all label.
                if (!fragment.loaded) {
                    fragment.introduceText.setMaxLines(fragment.introduceLineCount);
                    fragment.btnShowAll.setText("收起");
                    fragment.loaded = true;
                } else {
                    fragment.loaded = false;
                    fragment.introduceText.setMaxLines(5);
                    fragment.btnShowAll.setText(R.string.show_all);
                }
                break;
            case R.id.broke_news_detail_header_btn_left:
                // Steps the photo strip back one item from the first visible position. Example:
                // first = 3 scrolls to 2 and keeps the left arrow enabled; first = 1 scrolls to 0
                // and disables it; first = 0, or -1 when nothing is visible, only disables it. The
                // right arrow is re-enabled because a photo now lies to the right.
                int first = fragment.photoLayoutManager.findFirstVisibleItemPosition();
                if (first > 0) {
                    fragment.photoList.scrollToPosition(first - 1);
                    fragment.updatePhotoArrows();
                    fragment.btnRight.setEnabled(true);
                    if (first == 1) {
                        fragment.btnLeft.setEnabled(false);
                        return;
                    }
                } else {
                    fragment.btnLeft.setEnabled(false);
                    return;
                }
                break;
            case R.id.broke_news_detail_header_btn_right:
                // Mirrors the left arrow, comparing the last visible position with the photo
                // count. Example with 5 photos: last = 2 scrolls to 3 and keeps the right arrow
                // enabled; last = 3 scrolls to 4, which equals 5 - 1, so the arrow is disabled;
                // last = 4 only disables it.
                int last = fragment.photoLayoutManager.findLastVisibleItemPosition();
                if (last < fragment.newsBean.getPhoto().size() - 1) {
                    fragment.photoList.scrollToPosition(last + 1);
                    fragment.updatePhotoArrows();
                    fragment.btnLeft.setEnabled(true);
                    // the new position is the last photo
                    if (last + 1 == -1 + fragment.newsBean.getPhoto().size()) {
                        fragment.btnRight.setEnabled(false);
                        return;
                    }
                } else {
                    fragment.btnRight.setEnabled(false);
                    return;
                }
                break;
            case R.id.broke_news_detail_header_like_box:
                // Builds an entry for the current user to add to or remove from the fan list under
                // the post, with the session uid as the fuid string.
                BrokeNewsBean.FansListEntity.FuidNamesEntity tempFuidName = new BrokeNewsBean.FansListEntity.FuidNamesEntity();
                tempFuidName.setFuid("" + UserSession.getInstance().uid);
                tempFuidName.setNick(UserSession.getInstance().nick);
                // The toggle is applied before the server answers. The status flips, and the fan
                // count string is parsed, adjusted by one and stored back. For example, "7"
                // becomes "8" on like. The request on bro_id reports back later through
                // BrokeDetailLikeCallback, and a new liker goes to the front of the fan list.
                if (fragment.newsBean.getLike_status() == 0) {
                    fragment.newsBean.setLike_status(1);
                    fragment.newsBean.setFans("" + (StringUtils.toLong(fragment.newsBean.getFans()) + 1L));
                    (new BrokeIdQueryRequest(new BrokeDetailLikeCallback(this))).queryById(fragment.newsBean.getBro_id());
                    fragment.playLikeAnimation();
                    fragment.fansList.getFuid_names().add(0, tempFuidName);
                } else {
                    fragment.newsBean.setLike_status(0);
                    fragment.newsBean.setFans("" + (StringUtils.toLong(fragment.newsBean.getFans()) - 1L));
                    (new BrokeIdRemoveRequest(new BrokeDetailUnlikeCallback(this))).removeById(fragment.newsBean.getBro_id());
                    // List.remove(Object) matches by equals, so this only removes the user's entry
                    // if FuidNamesEntity equality matches this freshly built instance.
                    fragment.fansList.getFuid_names().remove(tempFuidName);

                }
                // Both branches end here, so the like views always redraw from the updated bean.
                fragment.updateLikeStatus();
                break;
            case R.id.broke_news_detail_header_comment_box:
                // Switches the input back to a top-level comment. A null replyComment makes the
                // send button post a new comment rather than a reply.
                fragment.inputMsgText.setHint("说点什么吧");
                fragment.replyComment = null;
                StringUtils.showSoftInput(fragment.context, fragment.inputMsgText);
                break;
            case R.id.broke_news_detail_header_contact_box:
                fragment.openChat();
                break;
            case R.id.btn_setting_msg:
                // Text that is blank or only whitespace is ignored. Otherwise the field is cleared
                // and a progress dialog shown. With no replyComment, trim goes out as request code
                // 282 for this post. Otherwise it is sent as a reply to replyComment through
                // CommentReplyRequest, whose callback also gets trim to build the local entry.
                String trim = fragment.inputMsgText.getText().toString().trim();
                if (StringUtils.isEmpty(trim)) {
                    break;
                } else {
                    fragment.inputMsgText.setText("");
                    DialogUtils.showProgressDialog(fragment.context, "加载中...");
                    if (fragment.replyComment == null) {
                        ServerRequests.requestCode282(fragment.handler, fragment.context, "" + UserSession.getInstance().uid, fragment.newsBean.getBro_id(), trim);
                        break;
                    } else {
                        (new CommentReplyRequest(new BrokeDetailCommentCallback(this, trim))).replyComment(fragment.newsBean.getSend_info().getRuid(), UserSession.getInstance().uid+"", fragment.newsBean.getBro_id(), fragment.replyComment.getId(), fragment.replyComment.getUid(), trim);
                        break;
                    }
                }
                default:
                    break;
        }
    }
}
