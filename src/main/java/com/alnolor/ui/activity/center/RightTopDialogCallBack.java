/*
 * Acts on the option picked from the profile screen's top-right drop-down menu. The str_qiutuodan
 * option opens a share dialog filled with the SOS share parameters, whose result returns through
 * ShareCardListener. The str_profile_card option opens the profile card page in CommonWebActivity.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;

import com.alnolor.R;
import com.alnolor.config.ActionNames;
import com.alnolor.share.model.ShareParams;
import com.alnolor.ui.activity.web.CommonWebActivity;
import com.alnolor.ui.dialog.SharePopDialog;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ShareUtils;
import com.alnolor.utils.UserInfoUtils;

class RightTopDialogCallBack implements DialogUtils.DialogOptionListener {

	final ProfileMainClickListener	parent;

	RightTopDialogCallBack(ProfileMainClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onOptionSelected(int viewId, Object param) {

		// Only taps on the dialog's item button are handled; param then carries the chosen string
		// resource id as an Integer.
		if (viewId == R.id.item_dialog_top_right_btn) {
			int optionId = (Integer) param;
			switch (optionId) {
				case R.string.str_qiutuodan:
					ShareParams sp = ShareUtils.getSosParams();
					SharePopDialog pop = new SharePopDialog(parent.activity.mContext, R.style.dialog);
					pop.setDialogTitle("求脱单").setParams(sp).setCallBack(new ShareCardListener(this)).show();
					break;
				case R.string.str_profile_card:
					Intent intent = new Intent(parent.activity.mContext, CommonWebActivity.class);
					// The current uid fills both myuid and uid, so the card shown is the user's
					// own; for uid 42 the query is ?myuid=42&uid=42.
					String url = ActionNames.PROFILE_CARD_URL + "?" + "myuid=" + UserInfoUtils.getCurrent().uid + "&" + "uid="
							+ UserInfoUtils.getCurrent().uid;
					intent.putExtra("params_url", url);
					parent.activity.startActivity(intent);
					break;
				default:
					break;

			}
		}

	}

}
