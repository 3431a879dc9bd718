/*
 * Applies server replies and row actions to ProfileMyBrokeFragment's shared items, page and
 * noMoreData state, on the looper thread this handler was created on. The four list codes append a
 * page of results. They clear the list first when page is 1, advance page after a non-empty page,
 * and set noMoreData on an empty or null reply. Code 291 also stamps each item with the current
 * session user's profile. Codes 4096 and 4098 to 4100 take a row position in arg1, look up that
 * item and start a delete, remove or cancel request whose callback later updates the list. Code
 * 297 toasts the message of a failed cancel.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.BrokeContactDetailRequest;
import com.alnolor.api.BrokeIdDeleteRequest;
import com.alnolor.api.BrokeIdRemoveRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

class ProfileMyBrokeHandler extends Handler {
    final ProfileMyBrokeFragment fragment;

    ProfileMyBrokeHandler(ProfileMyBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 281:
                //如果是第一页，清空原数据，加入新的数据
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                if (msg.obj != null) {
                    // obj must be null or an ArrayList of BrokeNewsBean; any other type makes this
                    // cast throw ClassCastException.
                    ArrayList<BrokeNewsBean> tmp = (ArrayList<BrokeNewsBean>) msg.obj;
                    if (tmp.size() > 0) {
                        fragment.items.addAll(tmp);
                        // page advances only after a non-empty reply. For example, page 1
                        // returning 10 items sets it to 2, while an empty or null reply leaves
                        // page unchanged and sets noMoreData instead.
                        fragment.page++;
                    } else {
                        //如果没有新数据
                        fragment.noMoreData = true;
                    }
                } else {
                    fragment.noMoreData = true;
                }
                //刷新列表
                fragment.refreshList();
                //取消等待框
                DialogUtils.dismissLoading();
                break;
            // Code 283 is handled exactly like 281.
            case 283:
                //如果是第一页，清空原数据，加入新的数据
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                if (msg.obj != null) {
                    ArrayList<BrokeNewsBean> tmp = (ArrayList<BrokeNewsBean>) msg.obj;
                    if (tmp.size() > 0) {
                        fragment.items.addAll(tmp);
                        fragment.page++;
                    } else {
                        //如果没有新数据
                        fragment.noMoreData = true;
                    }
                } else {
                    fragment.noMoreData = true;
                }
                //刷新列表
                fragment.refreshList();
                //取消等待框
                DialogUtils.dismissLoading();
                break;

            // Code 287 is also handled exactly like 281.
            case 287:
                //如果是第一页，清空原数据，加入新的数据
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                if (msg.obj != null) {
                    ArrayList<BrokeNewsBean> tmp = (ArrayList<BrokeNewsBean>) msg.obj;
                    if (tmp.size() > 0) {
                        fragment.items.addAll(tmp);
                        fragment.page++;
                    } else {
                        //如果没有新数据
                        fragment.noMoreData = true;
                    }
                } else {
                    fragment.noMoreData = true;
                }
                //刷新列表
                fragment.refreshList();
                //取消等待框
                DialogUtils.dismissLoading();
                break;

            case 291:
                //如果是第一页，清空原数据，加入新的数据
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                if (msg.obj != null) {
                    ArrayList<BrokeNewsBean> tmp = (ArrayList<BrokeNewsBean>) msg.obj;
                    if (tmp.size() > 0) {
                        //为每一条填入当前用户的信息
                        for (int i = 0; i < tmp.size(); i++) {
                            BrokeNewsBean nb = tmp.get(i);
                            BrokeNewsBean.CuidInfoEntity cu = new BrokeNewsBean.CuidInfoEntity();
                            cu.setCuid("" + UserSession.getInstance().uid);
                            cu.setStar("" + UserSession.getInstance().star);
                            cu.setBirthday("" + UserSession.getInstance().birthday);
                            cu.setNick(UserSession.getInstance().nick);
                            cu.setSex(UserSession.getInstance().sex);
                            nb.setCuid_info(cu);
                            // set puts back the same object it read, so apart from the new
                            // cuid_info the list is unchanged.
                            tmp.set(i, nb);
                        }
                        fragment.items.addAll(tmp);
                        fragment.page++;
                    } else {
                        //如果没有新数据
                        fragment.noMoreData = true;
                    }
                } else {
                    fragment.noMoreData = true;
                }
                //刷新列表
                fragment.refreshList();
                //取消等待框
                DialogUtils.dismissLoading();
                break;

            case 4096:

                // arg1 must be a valid index into items, or get throws IndexOutOfBoundsException.
                final int position = msg.arg1;
                final BrokeNewsBean bean = fragment.items.get(position);
                fragment.showProgress();
                // DeleteBrokeHandler gets the item itself, so it can match by bro_id when the
                // reply arrives; it also hides the progress shown just above.
                ServerRequests.requestCode280(
                        new DeleteBrokeHandler(this, bean),
                        fragment.context, bean.getBro_id());
                break;
            case 4098:

                final int position1 = msg.arg1;
                final BrokeNewsBean bean1 = fragment.items.get(position1);
                // RemoveBrokeItemCallback dismisses this loading dialog on both success and error.
                DialogUtils.showLoading(fragment.context, "取消中...");
                // The callback keeps the item, not its index, so rows that shift before the reply
                // leave the right one to remove.
                BrokeIdRemoveRequest removeRequest = new BrokeIdRemoveRequest(new RemoveBrokeItemCallback(this, bean1));
                removeRequest.removeById(bean1.getBro_id());
                break;

            case 4099:

                final int position2 = msg.arg1;
                final BrokeNewsBean bean2 = fragment.items.get(position2);
                // DeleteBrokeItemCallback dismisses this loading dialog on both success and error.
                DialogUtils.showLoading(fragment.context, "取消中...");
                // The callback keeps the item, not its index, as above.
                BrokeIdDeleteRequest deleteRequest = new BrokeIdDeleteRequest(new DeleteBrokeItemCallback(this, bean2));
                deleteRequest.deleteById(bean2.getBro_id());
                break;

            case 4100:

                final int position3 = msg.arg1;
                final BrokeNewsBean bean3 = fragment.items.get(position3);
                // Only the success path of CancelBrokeErrorCallback dismisses this dialog. On
                // error it reposts a message, and the case below dismisses it.
                DialogUtils.showLoading(fragment.context, "取消中...");
                // On success the callback removes bean3. On error it reposts to the fragment handler.
                BrokeContactDetailRequest contactDetailRequest = new BrokeContactDetailRequest(new CancelBrokeErrorCallback(this, bean3));
                contactDetailRequest.requestDetail(bean3.getBro_id());

                break;
            case 297:
                // 取消认领失败（CancelBrokeErrorCallback）
                DialogUtils.dismissLoading();
                // obj must be an HttpResponse; a null obj throws NullPointerException when its
                // message is read.
                ToastUtils.showToast(fragment.context, ((HttpResponse) msg.obj).message);
                break;
            default:
                break;
        }
    }
}
