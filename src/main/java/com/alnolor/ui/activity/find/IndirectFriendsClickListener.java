/*
 * Routes every click on the indirect-friends screen into state changes on the activity: the
 * compact filter bar, the full filter panel, the title bar, the tag lists and the add-friend
 * buttons. A choice is recorded by disabling the chosen button and enabling its siblings, so a
 * disabled button means selected. Compact-bar choices reload from page 0 and then fall through to
 * copy the same choice onto the panel buttons. Panel choices stay local until OK copies them back
 * to the compact bar and reloads.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.net.request.FindRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import java.util.Collections;

class IndirectFriendsClickListener implements View.OnClickListener {
    final FindIndirectFriendsActivity activity;

    IndirectFriendsClickListener(FindIndirectFriendsActivity findIndirectFriendsActivity) {
        this.activity = findIndirectFriendsActivity;
    }

    @Override
    public void onClick(View v) {
        // Set only by the tag-text case, when the tapped tag is already present in selectedTags.
        boolean isExist = false;
        // Runs before the switch, so every click first hides the soft keyboard through
        // rangeEndEdit.
        StringUtils.hideSoftKeyboard(this.activity.mContext, this.activity.rangeEndEdit);
        switch (v.getId()) {
            // Male chosen in the compact bar: only the male button is disabled, meaning selected,
            // and the list reloads from page 0 before the fall-through syncs the panel buttons.
            case R.id.find_indirect_sex_male:
                this.activity.simpleSexFemaleBtn.setEnabled(true);
                this.activity.simpleSexMaleBtn.setEnabled(false);
                this.activity.simpleSexNoLimitBtn.setEnabled(true);
                this.activity.loadIndirectFriends(0);
                // falls through so the filter panel matches the simple filter
            case R.id.indirect_sex_male:
                // Reached directly from the panel or by fall-through from the compact bar; a
                // choice made in the panel alone triggers no reload.
                this.activity.sexFemaleBtn.setEnabled(true);
                this.activity.sexMaleBtn.setEnabled(false);
                this.activity.sexNoLimitBtn.setEnabled(true);
                return;
            case R.id.find_indirect_sex_famale:
                this.activity.simpleSexFemaleBtn.setEnabled(false);
                this.activity.simpleSexMaleBtn.setEnabled(true);
                this.activity.simpleSexNoLimitBtn.setEnabled(true);
                this.activity.loadIndirectFriends(0);
                // falls through so the filter panel matches the simple filter
            case R.id.indirect_sex_famale:
                this.activity.sexFemaleBtn.setEnabled(false);
                this.activity.sexMaleBtn.setEnabled(true);
                this.activity.sexNoLimitBtn.setEnabled(true);
                return;
            case R.id.find_indirect_sex_nolimit:
                this.activity.simpleSexFemaleBtn.setEnabled(true);
                this.activity.simpleSexMaleBtn.setEnabled(true);
                this.activity.simpleSexNoLimitBtn.setEnabled(false);
                this.activity.loadIndirectFriends(0);
                // falls through so the filter panel matches the simple filter
            case R.id.indirect_sex_nolimit:
                this.activity.sexFemaleBtn.setEnabled(true);
                this.activity.sexMaleBtn.setEnabled(true);
                this.activity.sexNoLimitBtn.setEnabled(false);
                return;
            // Single chosen in the compact bar; the fall-through below also reveals the height
            // section.
            case R.id.find_indirect_emotional_single:
                this.activity.simpleEmotionalSingleBtn.setEnabled(false);
                this.activity.simpleEmotionalNoLimitBtn.setEnabled(true);
                this.activity.loadIndirectFriends(0);
                // falls through so the filter panel matches the simple filter
            case R.id.indirect_emotional_single:
                this.activity.emotionalSingleBtn.setEnabled(false);
                this.activity.emotionalNoLimitBtn.setEnabled(true);
                // The height section is shown only while single is chosen, and the no-limit case
                // hides it again.
                this.activity.heightLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.find_indirect_emotional_nolimit:
                this.activity.simpleEmotionalSingleBtn.setEnabled(true);
                this.activity.simpleEmotionalNoLimitBtn.setEnabled(false);
                this.activity.loadIndirectFriends(0);
                // falls through so the filter panel matches the simple filter
            case R.id.indirect_emotional_nolimit:
                this.activity.emotionalSingleBtn.setEnabled(true);
                this.activity.emotionalNoLimitBtn.setEnabled(false);
                // Hiding the layout and its panel directly bypasses the collapse callback, so the
                // height arrow is set to the down icon here to match the closed panel.
                this.activity.heightLayout.setVisibility(View.GONE);
                this.activity.heightPanel.setVisibility(View.GONE);
                this.activity.heightArrow.setImageResource(R.drawable.icon_gray_down);
                return;
            case R.id.indirect_btn_sign:
                // Passing arrowListener lets the toggle report the new visibility, so the
                // section's arrow icon flips with it; the three cases below work the same way.
                StringUtils.toggleVisibility(this.activity.signPanel, this.activity.arrowListener);
                return;
            case R.id.indirect_btn_height:
                StringUtils.toggleVisibility(this.activity.heightPanel, this.activity.arrowListener);
                return;
            case R.id.indirect_btn_area:
                StringUtils.toggleVisibility(this.activity.areaPanel, this.activity.arrowListener);
                return;
            case R.id.indirect_btn_tag:
                StringUtils.toggleVisibility(this.activity.tagPanel, this.activity.arrowListener);
                return;
            case R.id.indirect_area_refresh_loaction:
                // The progress dialog stays up until IndirectFriendsReceiver receives the
                // location-refresh broadcast and dismisses it.
                DialogUtils.showProgressDialog(this.activity.mContext, "加载中...");
                J_Application.requestLocation();
                return;
            case R.id.indirect_height_btn_unlimited:
                this.activity.resetHeight();
                return;
            case R.id.indirect_area_btn_unlimited:
                this.activity.resetArea();
                return;
            case R.id.indirect_tag_btn_unlimited:
                this.activity.resetTags();
                return;
            case R.id.indirect_sign_btn_unlimited:
                this.activity.resetSign();
                return;
            // The filter button inside the panel closes it without applying or copying any choice.
            case R.id.indirect_btn_filter:
                this.activity.closeFilterPanel();
                return;
            case R.id.indirect_btn_ok:
                // Copies the panel's selection back to the compact bar before reloading, so both
                // show the same filters.
                this.activity.simpleEmotionalNoLimitBtn.setEnabled(this.activity.emotionalNoLimitBtn.isEnabled());
                this.activity.simpleEmotionalSingleBtn.setEnabled(this.activity.emotionalSingleBtn.isEnabled());
                this.activity.simpleSexFemaleBtn.setEnabled(this.activity.sexFemaleBtn.isEnabled());
                this.activity.simpleSexMaleBtn.setEnabled(this.activity.sexMaleBtn.isEnabled());
                this.activity.simpleSexNoLimitBtn.setEnabled(this.activity.sexNoLimitBtn.isEnabled());
                // The panel closes only when loadIndirectFriends reports true; on false it stays
                // open with the user's choices intact.
                if (this.activity.loadIndirectFriends(0)) {
                    this.activity.closeFilterPanel();
                    return;
                }
                return;
            case R.id.indirect_btn_reset:
                // Restores every panel section to its no-limit state and clears the range fields,
                // but neither reloads nor touches the compact bar; OK is still needed to apply the
                // reset.
                this.activity.resetSign();
                this.activity.resetArea();
                this.activity.emotionalSingleBtn.setEnabled(true);
                this.activity.emotionalNoLimitBtn.setEnabled(false);
                this.activity.resetHeight();
                this.activity.resetTags();
                this.activity.sexFemaleBtn.setEnabled(true);
                this.activity.sexMaleBtn.setEnabled(true);
                this.activity.sexNoLimitBtn.setEnabled(false);
                this.activity.rangeStartEdit.setText("");
                this.activity.rangeEndEdit.setText("");
                return;
            case R.id.titleLeftButton:
                this.activity.finish();
                return;
            case R.id.titleRightButton:
                Intent intent = new Intent(this.activity.mContext, AddFriendByPhoneNumberActivity.class);
                // Sent as a String extra, so getStringExtra finds it and getIntExtra does not.
                intent.putExtra("is_myfriends", "2");
                this.activity.startActivity(intent);
                return;
            case R.id.find_indirect_btn_simple_filter:
                // If the panel is already visible, this only makes simpleFilterView visible;
                // otherwise the panel is opened through showView, which reports to arrowListener.
                if (this.activity.filterPanel.getVisibility() == View.VISIBLE) {
                    this.activity.simpleFilterView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    StringUtils.showView(this.activity.filterPanel, this.activity.arrowListener);
                    return;
                }
            case R.id.indirect_tag_change:
                // With no tags loaded yet, the button fetches them through requestHandler instead.
                // Once tags are loaded, it shuffles tagList in place and redraws, giving a new
                // order of the same tags.
                if (this.activity.tagList.size() <= 0) {
                    FindRequests.requestTags(this.activity.requestHandler, this.activity.mContext);
                    return;
                }
                Collections.shuffle(this.activity.tagList);
                this.activity.refreshTagList();
                return;
            case R.id.indirect_fiter_tag_text:
                // The view's tag holds this tag's index into tagList.
                int position = ((Integer) v.getTag()).intValue();
                if (this.activity.tagList.get(position).isSelected()) {
                    this.activity.tagList.get(position).setSelected(false);
                } else if (this.activity.selectedTags.size() < 5) {
                    this.activity.tagList.get(position).setSelected(true);
                } else {
                    ToastUtils.showToast(this.activity.mContext, "最多只能选择五个标签");
                }
                // Brings selectedTags in line with the flag just set, matching by tagId. A match
                // that is now unselected is removed, and the loop breaks right after, so the
                // removal shifts no index still being read.
                for (int i = 0; i < this.activity.selectedTags.size(); i++) if (this.activity.tagList.get(position)
                        .getTagId() == this.activity.selectedTags.get(i)
                        .getTagId()) {
                    if (!this.activity.tagList.get(position)
                            .isSelected())
                        this.activity.selectedTags
                                .remove(i);
                    isExist = true;
                    break;
                }
                // An unmatched tag that is now selected is appended. For example, with five
                // selected, tapping a sixth leaves it unselected, the loop finds no match, and
                // nothing is added.
                if (!(isExist) && this.activity.tagList.get(position).isSelected()) {
                    this.activity.selectedTags.add(this.activity.tagList.get(position));
                }
                this.activity.refreshSelectedTags();
                this.activity.refreshTagList();
                return;
            case R.id.indirect_fiter_tag_selected:
                // Here the view's tag is an index into selectedTags, not into tagList.
                int pos = ((Integer) v.getTag()).intValue();
                for (int i = 0; i < this.activity.tagList.size(); i++) {
                    // The tagList entry with the same tagId is unselected and its chip removed; if
                    // no tagList entry matches, selectedTags is left as it was.
                    if (this.activity.tagList
                            .get(i).getTagId() == this.activity.selectedTags
                            .get(pos)
                            .getTagId()) {
                        this.activity.tagList
                                .get(i).setSelected(false);
                        this.activity.selectedTags
                                .remove(pos);
                        break;
                    }
                }
                this.activity.refreshSelectedTags();
                this.activity.refreshTagList();
                return;
            case R.id.indirect_friends_friends_btn_add:
                // The button's tag carries the target uid as a Long. The request's result comes
                // back on requestHandler, and IndirectFriendsReceiver separately marks the friend
                // as added on the add-friend broadcast.
                long uid = ((Long) v.getTag()).longValue();
                DialogUtils.showProgressDialog(this.activity.mContext,
                        "加载中...");
                FindRequests.addFriend(UserSession.accountInfo.uid, uid,
                        this.activity.requestHandler,
                        this.activity.mContext);
                return;
            default:
                return;
        }
    }
}
