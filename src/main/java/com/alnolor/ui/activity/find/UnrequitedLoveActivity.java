/*
 * Screen for choosing contacts to confess to anonymously, built from a pull-to-refresh candidate
 * list plus two header fragments: one lists people the user already chose, the other people who
 * chose the user. initViews sends the love-me and love-list requests, and onResponse/onError
 * dispatch on request code. The 303 reply, success or failure, is what requests the first
 * candidate page (299). Users move between candidateList, selectedList and lovedList: a 302
 * success moves the selected into loved, and a cancel event moves one back. friendsLoaded and
 * loveMeLoaded gate the empty view and the daily tip.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.data.beans.LoveMeBean;
import com.alnolor.data.beans.UnrequitedLoveFriendBean;
import com.alnolor.data.beans.UnrequitedLoveFriendBean.UserEntity;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.api.GetUnrequitedLoveFriendRequest;
import com.alnolor.api.GetUnrequitedLoveListRequest;
import com.alnolor.api.LoveMeRequest;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.UnrequitedLoveAdapter;
import com.alnolor.ui.dialog.UploadContactsDialog;
import com.alnolor.ui.fragment.find.MyUnrequitedLoveFragment;
import com.alnolor.ui.fragment.find.UnrequitedLoveMeFragment;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.listener.ViewClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 描述：暗恋
 */
public class UnrequitedLoveActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

	PullToRefreshListView listView;
	UnrequitedLoveAdapter adapter;
	/**
	 * Users still available to choose; each 299 page is appended here, and users leave when they
	 * become loved.
	 */
	final ArrayList<UserEntity> candidateList=new ArrayList<UserEntity>();
	UploadContactsDialog uploadDialog;
	TextView friendsCountView;
	private Button submitButton;
	LinearLayout selectedLayout;
	/**
	 * Users picked for the next confession; moved into lovedList and cleared only on a successful
	 * 302 reply.
	 */
	ArrayList<UserEntity> selectedList=new ArrayList<UserEntity>();
	/**
	 * Start index of the next candidate page; 0 means the next 299 reply replaces the list instead
	 * of appending.
	 */
	int offset=0;
	MyUnrequitedLoveFragment myLoveFragment;
	UnrequitedLoveMeFragment loveMeFragment;
	FrameLayout loveMeBox;
	/**
	 * Users the user already confessed to; handed to MyUnrequitedLoveFragment and used to filter
	 * candidates.
	 */
	ArrayList<UserEntity> lovedList=new ArrayList<UserEntity>();

	/**
	 * First page index sent with LoveMeRequest.
	 */
	private final int startPage=1;
	int pageSize=30;
	/**
	 * Each flag is set once its request has answered, by success or error; the empty view and
	 * daily tip wait for both.
	 */
	boolean friendsLoaded;
	boolean loveMeLoaded;
	private TextView emptyView;
	/**
	 * When set, an empty candidate result shows a one-time "data is being generated" toast and
	 * clears the flag.
	 */
	boolean tipShown=false;
	private int loveMeCount=0;


	@Override
	protected void handleTitleViews (TextView title_tv_title, Button title_btn_left, Button title_btn_right) {
		title_btn_left.setVisibility(View.VISIBLE);
		title_tv_title.setText(R.string.str_unrequited_love);
	}

	@Override
	protected View setContentView () {
		return View.inflate(this,R.layout.activity_unrequited_love,null);
	}
	
	@Override
	protected void initViews () {
		offset=0;
		friendsLoaded=false;
		loveMeLoaded=false;
		listView=(PullToRefreshListView) findViewById(R.id.unrequited_love_list);
		submitButton=(Button)findViewById(R.id.unrequited_love_btn_submit);
		selectedLayout=(LinearLayout)findViewById(R.id.unrequited_love_selected);
		View header=View.inflate(mContext,R.layout.header_unrequited_love,null);
		friendsCountView=(TextView)header.findViewById(R.id.unrequited_love_friends_count);
		loveMeBox=(FrameLayout)header.findViewById(R.id.unrequited_love_me_box);
		emptyView=(TextView)findViewById(R.id.unrequited_love_empty_view);
		String emptyTip=getString(R.string.news_main_no_friends_str);
		SpannableString spannableString=new SpannableString(emptyTip);
		ClickableSpan cs=new OpenAddFriendsSpan(this);
        // The clickable span covers the last four characters of the tip; for a 20-character string
        // that is 16 to 20.
        int start = spannableString.length()-4;
        int end = spannableString.length();
        spannableString.setSpan(cs, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		emptyView.setText(spannableString);
		emptyView.setMovementMethod(LinkMovementMethod.getInstance());


		friendsCountView.setText(getString(R.string.unrequited_love_friends_count,0));
		myLoveFragment = MyUnrequitedLoveFragment.newInstance(lovedList);
		loveMeFragment =UnrequitedLoveMeFragment.newInstance();
		FragmentManager fm=getSupportFragmentManager();
		FragmentTransaction fragmentTransaction=fm.beginTransaction();
		fragmentTransaction.replace(R.id.unrequited_love_me_box, loveMeFragment);
		fragmentTransaction.replace(R.id.unrequited_my_love_box, myLoveFragment);

		// Both fragments start hidden and are shown only when their replies bring users.
		fragmentTransaction.hide(myLoveFragment).hide(loveMeFragment);

		fragmentTransaction.commit();
		loveMeBox.setVisibility(View.GONE);
		// The header is added before setAdapter, which ListView on older Android requires.
		listView.getRefreshableView().addHeaderView(header);


		adapter=new UnrequitedLoveAdapter(candidateList);
		listView.setAdapter(adapter);
		listView.setPullToRefreshOverScrollEnabled(false);
		listView.setScrollingWhileRefreshingEnabled(false);

		listView.setOnItemClickListener(itemClickListener);

		// BOTH allows pull-down refresh and pull-up paging; it drops to PULL_FROM_START once a
		// page comes back empty.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new UnrequitedLoveRefreshListener(this));

		uploadDialog=new UploadContactsDialog(mContext,R.style.dialog);
		uploadDialog.setCallBack(uploadCallback);

		DialogUtils.showLoading(mContext,"加载中...");
		// Only these two requests start loading; candidates are requested from the 303 handling
		// below.
		new LoveMeRequest(this).fetchPage(startPage).execute(mContext);
		new GetUnrequitedLoveListRequest(this).withPaging().execute(mContext);
		submitButton.setOnClickListener(clickListener);
	}



	private AdapterView.OnItemClickListener itemClickListener=new UnrequitedLoveItemClickListener(this);

	ViewClickListener clickListener=new UnrequitedLoveSubmitClickListener(this);

	private final DialogUtils.DialogCallback uploadCallback=new UnrequitedLoveCallback(this);

	@Override
	public void onEventMainThread (EventMessage event) {
		switch (event.getEvent().getEventId()) {
			case R.id.eventbus_cancel_love_user:
				try {
					if (event.getEvent().getObject()!= null) {
						UserEntity user = (UserEntity) event.getEvent().getObject();
						// Removal uses UserEntity.equals; once no loved users remain, the count
						// header returns to its top-rounded background and the fragment is hidden.
						lovedList.remove(user);
						if(lovedList.size()<=0){
							setBackgroundKeepPadding(friendsCountView, R.drawable.bg_top_circule);
							getSupportFragmentManager().beginTransaction().hide(myLoveFragment).commit();
						}
						// The cancelled user becomes a candidate again, appended at the end of the
						// list.
						candidateList.add(user);
						adapter.setLoveCount(lovedList.size());
						adapter.notifyDataSetChanged();

					}
				} catch (ClassCastException e) {
					e.printStackTrace();
				}
				break;
		}
	}

	final Handler handler=new UnrequitedLoveHandler(this);

	/**
	 * 判断并显示提示信息
	 *
	 */
	private void showDailyTips () {
		String datetime=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Runs at most once per calendar day: if the stored date already equals today's
		// yyyy-MM-dd, nothing is shown.
		if(!datetime.equals(UserSession.getLastTipDate())){
			UserSession.setLastTipDate(datetime);
				// Only one tip is chosen, by priority: no contacts uploaded opens the upload
				// dialog, else no loved users with candidates available, else a count of people
				// who love the user.
				if(UserSession.getProfile().contactsStatus==0){
					try {
						uploadDialog.show();
						uploadDialog.setAutoUpload(false);
						uploadDialog.setTitleVisiblity(View.GONE);
						uploadDialog.setDesc(getString(R.string.add_contact_friends_tip));
						uploadDialog.setBtnText(getString(R.string.find_contact_friends));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(lovedList.size()==0&&candidateList.size()>0) {
					DialogUtils.showTipDialog(mContext, getString(R.string.str_tip), getString(R.string.my_love_dialog_tip), getString(R.string.dialog_btn_ok), true, null);
				}else if(loveMeCount>0){
					DialogUtils.showTipDialog(mContext, getString(R.string.str_tip), getString(R.string.love_me_dialog_tip,loveMeCount), getString(R.string.dialog_btn_ok), true, null);
				}
		}
	}

	@Override
	public void onResponse (int requestCode, Object object) {
		switch (requestCode){
			case 299://获取暗恋好友信息
				 friendsLoaded=true;
				listView.onRefreshComplete();
				// Candidates are cleared before parsing, so on the first page an empty or failed
				// reply still leaves an empty list.
				if(offset==0){
					candidateList.clear();
				}
		        try {
			        HttpResponse response=(HttpResponse)object;
			        if(response.result!=null){
				        UnrequitedLoveFriendBean result=(UnrequitedLoveFriendBean)response.result;
				        friendsCountView.setText(getString(R.string.unrequited_love_friends_count,Integer.valueOf(result.nums)));
				        ArrayList<UserEntity> userList=result.user;

					        if(userList.size()>0){
									// Offset advances by pageSize only for a non-empty page: 0,
									// then 30, then 60.
									offset+=pageSize;
									// Removing entries already shown or already loved (by equals)
									// keeps a page that overlaps earlier data from adding
									// duplicates.
									userList.removeAll(candidateList);
									userList.removeAll(lovedList);
									candidateList .addAll(userList);
									adapter.setLoveCount(lovedList.size());
									adapter.notifyDataSetChanged();
							}else if(candidateList.size()>0){
						        ToastUtils.showToast(mContext, "暂无更多数据");
						        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}

					}else if(candidateList.size()>0){
				        ToastUtils.showToast(mContext, "暂无更多数据");
				        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			        }
		        } catch (Exception e) {
			        e.printStackTrace();
			        ToastUtils.showToast(mContext,getString(R.string.request_fail));
		        }
				if(tipShown&&candidateList.size()<=0){
					tipShown=false;
					ToastUtils.showToast(mContext,"正在生成通讯录数据，请稍后查看");
				}
				DialogUtils.dismissLoading();
				break;
			case 302://更新好友列表
				DialogUtils.dismissLoading();
				HttpResponse response=(HttpResponse)object;
				// Success requires both code 1 and content exactly "true"; anything else leaves
				// selectedList untouched so the user can retry.
				if(response.code==1&& "true".equals(response.content)) {
					//刷新列表，选中灰色
					lovedList.addAll(0,selectedList);
					myLoveFragment.setLoveList(lovedList);
					setBackgroundKeepPadding(friendsCountView, R.drawable.bg_middle_item);
					selectedList.clear();
					// Removes every loved user from the candidates, not only the ones just
					// submitted.
					candidateList.removeAll(lovedList);
					adapter.setLoveCount(lovedList.size());
					adapter.notifyDataSetChanged();
					if(lovedList.size()>0){
						getSupportFragmentManager().beginTransaction().show(myLoveFragment).commit();
					}
					ToastUtils.showToast(mContext,"匿名告白发送成功！");
					selectedLayout.removeAllViews();
				}else{
					ToastUtils.showToast(mContext,"告白失败，请再次尝试");
				}
				break;
			case 303://获取我的暗恋好友列表
				// The candidate request goes out before the reply is parsed, so it is sent even if
				// the cast below throws.
				new GetUnrequitedLoveFriendRequest(this).withUidAndRange(""+UserSession.getInstance().uid,offset,pageSize).execute(mContext);
				// This transaction is committed only when the loved list is non-empty; otherwise
				// it is discarded.
				FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
		        try {
			        HttpResponse httpResponse=(HttpResponse)object;
			        if(httpResponse.result!=null){
				        ArrayList<UserEntity>loveList=(ArrayList<UserEntity>) httpResponse.result;
				        // The server list replaces lovedList entirely rather than merging into it.
				        lovedList.clear();
				        lovedList.addAll(loveList);
						if(lovedList.size()>0) {
							setBackgroundKeepPadding(friendsCountView,R.drawable.bg_middle_item);
							myLoveFragment.setLoveList(lovedList);
							fragmentTransaction.show(myLoveFragment).commit();
						}

			        }
		        } catch (Exception e) {
			        e.printStackTrace();
		        }
				break;
			case 304:
				loveMeLoaded=true;
				FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
				try {
					HttpResponse hr=(HttpResponse)object;
					if(hr.result!=null){
						loveMeFragment.clearUsers();
						LoveMeBean loveMeBean=(LoveMeBean)hr.result;
						// loveMeCount feeds the third daily tip; the box and fragment are shown
						// only when the user list itself is non-empty.
						loveMeCount= StringUtils.toInt(loveMeBean.nums);
						loveMeFragment.setUsers(loveMeBean.user,loveMeBean.nums);
						if(loveMeBean.user.size()>0){
							loveMeBox.setVisibility(View.VISIBLE);
							ft.show(loveMeFragment).commit();
						}else{
							loveMeBox.setVisibility(View.GONE);
							ft.hide(loveMeFragment).commit();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
		}
		// The empty view appears only after both loads have finished and candidates, loved users
		// and love-me users are all empty; otherwise it is hidden on every reply.
		if(friendsLoaded&&loveMeLoaded&&candidateList.size()<=0&&lovedList.size()<=0&&loveMeFragment.getUserCount()<=0){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
		}
		// Checked after every reply; showDailyTips itself limits the tip to once per day.
		if(friendsLoaded&&loveMeLoaded) {
			showDailyTips();
		}
	}

	@Override
	public void onError (int requestCode, HashMap<String, Object> params) {
		switch (requestCode){
			// Without a break, a 299 failure falls through into the 302 handling, so it also
			// dismisses the loading dialog and shows the failure toast.
			case 299:
				friendsLoaded=true;
				listView.onRefreshComplete();
			case 302:
				DialogUtils.dismissLoading();
				ToastUtils.showToast(mContext,getString(R.string.request_fail));
				break;
			case 303:
				// A failed 303 still requests the candidate page, so the list loads even when the
				// loved list cannot.
				new GetUnrequitedLoveFriendRequest(this).withUidAndRange("" + UserSession.getInstance().uid, offset, pageSize).execute(mContext);
			   break;
			case 304:
				// A failed love-me load still counts as finished, so the empty-view and tip checks
				// can run.
				loveMeLoaded=true;
				break;
		}
	}

	/**
	 * setBackgroundResource can replace the view's padding with the drawable's own, so the four
	 * paddings are read first and restored afterwards.
	 */
	final void setBackgroundKeepPadding(TextView textView,int resid){
		int bottom=textView.getPaddingBottom();
		int top=textView.getPaddingTop();
		int right=textView.getPaddingRight();
		int left=textView.getPaddingLeft();
		textView.setBackgroundResource(resid);
		textView.setPadding(left,top,right,bottom);
	}
}
