package com.alnolor.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.utils.DialogUtils;

/**
 * 由 BaseActivity.showBottomDialog 叠在页面上的底部菜单（照片：分享、保存、举报、删除）。
 * 选中的项以 "1"…"4" 交给实现了 DialogUtils.DialogCallback 的宿主页面，然后关闭。
 */
public class ProfileBottomDialogFragment extends Fragment implements View.OnClickListener {

    public static final int VIEW_CLICKTYPE_PHOTO = 1;

    public static Fragment newInstance(PhotoInfoBean photo, int clickType, boolean mine) {
        Bundle args = new Bundle();
        args.putSerializable("photo", photo);
        args.putInt("clickType", clickType);
        args.putBoolean("mine", mine);
        Fragment fragment = new ProfileBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_manage, container, false);
        boolean mine = getArguments().getBoolean("mine");
        view.findViewById(R.id.dialog_photo_manage_report).setVisibility(mine ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.dialog_photo_manage_action).setVisibility(mine ? View.VISIBLE : View.GONE);
        int[] ids = {R.id.dialog_photo_manage_share, R.id.dialog_photo_manage_save, R.id.dialog_photo_manage_report,
                R.id.dialog_photo_manage_action, R.id.dialog_photo_manage_cancel};
        for (int i = 0; i < ids.length; i++) {
            View item = view.findViewById(ids[i]);
            item.setTag(String.valueOf(i + 1));
            item.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        getFragmentManager().popBackStack();
        if (v.getId() != R.id.dialog_photo_manage_cancel && getActivity() instanceof DialogUtils.DialogCallback) {
            ((DialogUtils.DialogCallback) getActivity()).onCallBack((String) v.getTag(), "", "");
        }
    }
}
