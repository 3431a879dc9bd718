/*
 * Acts on an entry picked from the detail screen's top-right options dialog, where param is the
 * entry's string resource id. Delete goes through a confirm dialog handled by
 * BrokeDetailDeleteConfirmCallback. Report opens a type-4 ReportDialog for this post and its
 * poster. Share hands off to the fragment, and edit opens the create screen with the whole bean as
 * the "ext" extra. Claim sends request code 292 at once.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.dialog.ReportDialog;
import com.alnolor.utils.DialogUtils;

class BrokeDetailDialogListener implements DialogUtils.DialogOptionListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailDialogListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(int optionId, Object param) {
        // Selections from any other button id are ignored. For this id, param must be an Integer
        // or the cast throws.
        if (optionId == R.id.item_dialog_top_right_btn) {
            switch ((Integer)param) {
                case R.string.str_del:
                    DialogUtils.showConfirmDialog(fragment.context, "删除", "确定删除该条爆料？", new BrokeDetailDeleteConfirmCallback(this));
                    break;
                case R.string.str_report:
                    (new ReportDialog(fragment.context, R.style.dialog)).setReportType(4).setBrokeId(fragment.newsBean.getBro_id()).setReportUid(fragment.newsBean.getSend_info().getRuid()).show();
                    break;
                case R.string.str_share:
                    fragment.share();
                    break;
                case R.string.str_claim:
                    DialogUtils.showProgressDialog(fragment.context, "加载中...");
                    ServerRequests.requestCode292(fragment.handler, fragment.context, fragment.newsBean.getBro_id(), fragment.newsBean.getSend_info().getRuid());
                    break;
                case R.string.str_edit:
                    Intent intent = new Intent(fragment.context, CreateBrokeTheNewsActivity.class);
                    intent.putExtra("ext", fragment.newsBean);
                    fragment.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
