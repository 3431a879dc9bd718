/*
 * Shows a list of photos full-screen in a swipeable pager, with a title bar giving the position
 * out of a total and, when viewType is 2, a bottom bar holding a like button and the avatars of
 * users who liked the current photo. Photos arrive in intent extras. When a uid is given, further
 * album pages are fetched after lastPid, and the finished and requesting flags gate those fetches.
 * Each settled swipe records the index, may fetch another page and asks for the current photo's
 * likers, with likeUsersPhoto keeping at most one liker request outstanding. Scroll and selection
 * callbacks refresh the counter, like count and like view through updatePageInfo.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.ResponseObject2Bean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.net.request.AbstractRequestListener;
import com.alnolor.net.request.Errors;
import com.alnolor.api.GetAlbumPhotosRequest;
import com.alnolor.api.GetByPidRequest;
import com.alnolor.net.request.IMessageStatus;
import com.alnolor.api.PhotoPidRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.BaseActivity;
import com.alnolor.ui.fragment.ProfileBottomDialogFragment;
import com.alnolor.ui.views.ViewPagerFixed;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserInfoUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ProfilePhotoViewActivity extends BaseActivity {
	
	private LinearLayout titleBox;
	LinearLayout bottomBox;
	private Button titleLeftButton;
	ImageButton likeButton;
	private ImageButton titleRightButton;
	private TextView titleCenter;
	ViewPagerFixed viewPager;
	PhotoPagerAdapter photoAdapter;
	private RelativeLayout likeUserContainer;
	private LinearLayout likeUserBox;
	private TextView likeNumText;
	
	/**
	 * Read from the "comFromPage" extra; the value 1 hides the title bar's right button.
	 */
	int fromPage;
	/**
	 * Pid after which the next album page is requested; it stays "0" unless onCreate finds the
	 * start page among the last two photos.
	 */
	String lastPid = "0";
	/**
	 * loadMorePhotos does nothing while either this or requesting is true; it sets requesting
	 * before it sends.
	 */
	boolean finished = false;
	boolean requesting = false;
	/**
	 * Denominator of the page counter: the owner's photoCount when a uid is given, otherwise the
	 * size of the passed list.
	 */
	int totalCount = 1;
	/**
	 * The adapter keeps this same list object, so its page count follows whatever is added to or
	 * removed from this list.
	 */
	ArrayList<PhotoInfoBean> photoInfos = new ArrayList<>();
	private static int pageSize = 32; // 每次请求的照片数量
	/**
	 * Only the value 2 enables the bottom bar, liker loading and paging; onCreate forces it to 2
	 * whenever a uid is given.
	 */
	private int viewType = 0;
	private int index = 0;
	private long uid = 0;
	uk.co.senab.photoview.PhotoViewAttacher photoViewAttacher;
	/**
	 * Remembers whether a title tap hid the bars, so updateLikeView does not bring the bottom bar
	 * back after the user hid it.
	 */
	private boolean bottomVisible = true;
	/**
	 * Photo whose liker request is outstanding, or null when none is.
	 */
	private PhotoInfoBean likeUsersPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_photo_view);

		index = getIntent().getIntExtra("index", 0);
		if(getIntent().hasExtra("photoInfo")){
			// Replaces the empty default list only when the extra is present, so a missing extra
			// leaves zero photos.
			photoInfos = (ArrayList) getIntent().getSerializableExtra("photoInfo");
		}
		if(getIntent().hasExtra("viewType")){
			viewType = getIntent().getIntExtra("viewType", 0);
		}
		if(getIntent().hasExtra("comFromPage")){
			fromPage = getIntent().getIntExtra("comFromPage", 0);
		}
		uid = getIntent().getLongExtra("uid", 0);
		titleBox = (LinearLayout)findViewById(R.id.show_photo_titleBox);
		bottomBox = (LinearLayout)findViewById(R.id.show_photo_bottomBox);
		titleLeftButton = (Button)findViewById(R.id.show_photo_titleLeftButton);
		titleRightButton = (ImageButton)findViewById(R.id.show_photo_titleRightButton);
		titleCenter = (TextView)findViewById(R.id.show_photo_titleCenter);
		likeButton = (ImageButton) findViewById(R.id.show_photo_likebtn);
		viewPager = (ViewPagerFixed)findViewById(R.id.show_photo_viewPager);
		likeUserBox = (LinearLayout) findViewById(R.id.show_photo_userbox);
		likeNumText = (TextView) findViewById(R.id.show_photo_likenum);
		likeUserContainer = (RelativeLayout) findViewById(R.id.show_photo_user_box);
		if(fromPage == 1){ // 隐藏标题栏右侧按钮
			titleRightButton.setVisibility(View.GONE);
		}else{
			titleRightButton.setVisibility(View.VISIBLE);
		}
		titleLeftButton.setOnClickListener(new PhotoViewClickListener(this));
		titleRightButton.setOnClickListener(new PhotoViewClickListener(this));
		likeButton.setOnClickListener(new PhotoViewClickListener(this));
		
		photoAdapter = new PhotoPagerAdapter();
		photoAdapter.setPhotos(photoInfos);
		viewPager.setAdapter(photoAdapter);
		viewPager.addOnPageChangeListener(new PageChangeListener());
		
		if(uid > 0){
			viewType = 2;
			// The signed-in account's count comes from the session, and any other user's count
			// comes from UserInfoUtils.
			if(uid == UserSession.accountInfo.uid){
				totalCount = UserSession.accountInfo.photoCount;
			}else{
				totalCount = UserInfoUtils.getUserInfo(uid).photoCount;
			}
			// Starting near the end continues paging after the last known photo. For example, with
			// 10 photos and index 8, 10 - 8 = 2 ≤ 2, so lastPid becomes the pid of item 9.
			// Otherwise lastPid stays "0".
			if(photoInfos.size() > 0 && (photoInfos.size() - index) <= 2){
				lastPid = photoInfos.get(photoInfos.size() - 1).pid;
			}
			viewPager.setCurrentItem(index, false);
			loadMorePhotos(); // 需要拉取更多照片
		}else if(photoInfos.size() > 0){
			totalCount = photoInfos.size();
			viewPager.setCurrentItem(index, false);
		}else{
			ToastUtils.showToast(mContext, "图片加载异常...");
		}
		// loadLikeUsers indexes photoInfos at the current item, so it must not run on an empty
		// list.
		if (photoInfos.size() > 0) {
			loadLikeUsers();
		}
	}
	/**
	 * Requests likers only for a current photo that has a pid, no cached likers and viewType 2. If
	 * another request is outstanding it does nothing, and the handler retries through
	 * loadLikeUsersIfMoved. When likers are already cached, it only shows the bottom bar that a
	 * settling swipe hid.
	 */
	private void loadLikeUsers(){
		if(!StringUtils.isEmpty(photoInfos.get(viewPager.getCurrentItem()).pid) && photoInfos.get(viewPager.getCurrentItem()).likeUsers.size() <= 0
				 && viewType == 2){
			if(likeUsersPhoto == null){
				likeUsersPhoto = photoInfos.get(viewPager.getCurrentItem());
				ServerRequests.requestCode231(likeUsersPhoto.uid, likeUsersPhoto.pid, 0, 10, mContext, handler);
			}
		}else if(!StringUtils.isEmpty(photoInfos.get(viewPager.getCurrentItem()).pid)&&viewType == 2){
			bottomBox.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		dismissLoading();
	}
	/**
	 * Scans the likers of the photo at position and returns true if any has the bean's uid. The
	 * loop does not stop at the first match, and position must be a valid index.
	 */
	final boolean isLikedBy (LikeUserBean bean,int position) {
		boolean res = false;
		for( int i = 0; i< photoInfos.get(position).likeUsers.size(); i++){
			if(photoInfos.get(position).likeUsers.get(i).uid == bean.uid){
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * Rebuilds the avatar row from the current photo's likers. Views are removed first so repeated
	 * calls do not duplicate avatars. The like button's background reflects whether anyone liked
	 * the photo, and its icon reflects isLike.
	 */
	private void updateLikeView(){
		if(photoInfos.size() > 0){
			if(viewPager.getCurrentItem() < photoInfos.size() && photoInfos.get(viewPager.getCurrentItem()).likeUsers.size() > 0){
				likeUserContainer.setVisibility(View.VISIBLE);
				likeButton.setBackgroundResource(R.drawable.bg_like_have);
				likeUserBox.removeAllViews();
				for(int i = 0; i < photoInfos.get(viewPager.getCurrentItem()).likeUsers.size(); i++){
					final LikeUserBean userBean = photoInfos.get(viewPager.getCurrentItem()).likeUsers.get(i);
					View userView = View.inflate(mContext, R.layout.item_photo_like_user, null);
					ImageView avatar = (ImageView) userView.findViewById(R.id.item_likeuser_avatar);
					ImageLoaderManager.getInstance().displayImage(mContext, userBean.avatarUrl, avatar, R.drawable.icon_avatar, R.drawable.icon_avatar);
					likeUserBox.addView(userView);
					avatar.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// The signed-in user's own avatar opens ProfileMainActivity, but only
							// when a nick is known. Any other avatar opens ProfileViewActivity,
							// but only when that liker has a uname.
							if(userBean.uid == UserSession.accountInfo.uid){ // 去自己的个人中心
								if(!StringUtils.isEmpty(UserSession.accountInfo.nick)){
									Intent myHomePageIntent = new Intent(ProfilePhotoViewActivity.this, ProfileMainActivity.class);
									myHomePageIntent.putExtra("uid", UserSession.accountInfo.uid);
									myHomePageIntent.putExtra("uname", UserSession.accountInfo.nick);
									startActivity(myHomePageIntent);
								}
							}else{ 
								//去别人的个人中心
								if(!StringUtils.isEmpty(userBean.uname)){
									Intent anotherUserHomePage = new Intent(ProfilePhotoViewActivity.this, ProfileViewActivity.class);
									anotherUserHomePage.putExtra("uid", userBean.uid);
									anotherUserHomePage.putExtra("uname", userBean.uname);
									startActivity(anotherUserHomePage);
								}
							}
						}
					});
				}
			}else{
				likeUserContainer.setVisibility(View.GONE);
				likeButton.setBackgroundResource(R.drawable.bg_like_no);
			}
			if(viewPager.getCurrentItem() < photoInfos.size()){
				// Only 0 counts as not liked; any other value shows the pressed icon.
				if(photoInfos.get(viewPager.getCurrentItem()).isLike == 0){
					likeButton.setImageResource(R.drawable.icon_like);
				}else{
					likeButton.setImageResource(R.drawable.icon_like_pressed);
				}
				
			}if(viewType == 2){
				if(bottomVisible){					
					bottomBox.setVisibility(View.VISIBLE);
				}else{
					bottomBox.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Flips the title bar. For viewType 2 the bottom bar follows it, and bottomVisible records the
	 * choice for later updateLikeView calls.
	 */
	final void toggleTitleBar(){
		if(titleBox.getVisibility() == View.VISIBLE){
			titleBox.setVisibility(View.GONE);
			if(viewType == 2){
				bottomVisible = false;
				bottomBox.setVisibility(View.GONE);
			}
		}else{
			titleBox.setVisibility(View.VISIBLE);
			if(viewType == 2){
				bottomVisible = true;
				bottomBox.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Receives the liker request started in loadLikeUsers and stores the result on the photo it
	 * was requested for.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case IMessageStatus.REQUEST_SUCCESS_OBJECT_231:
				ResponseObject2Bean res231 = (ResponseObject2Bean) msg.obj;
				// The pending photo is captured and cleared before anything else, so
				// loadLikeUsersIfMoved can start a new request. The result is stored on the
				// captured photo, not the current page, because the user may have swiped away
				// meanwhile.
				PhotoInfoBean likedPhoto = likeUsersPhoto;
				likeUsersPhoto = null;
				if(res231 != null && res231.result){
					if(likedPhoto != null){
						likedPhoto.likeUsers = res231.lists;
					}
					updateLikeView();
				}else{
					ToastUtils.showToast(mContext, "赞过的人信息请求失败");
				}
				// Runs after both success and a failed result, so a swipe made during the request
				// still gets its likers loaded.
				loadLikeUsersIfMoved(likedPhoto);
				
				break;
			case IMessageStatus.REQUEST_FAILED_231:
				// Clearing the pending photo on failure too keeps later liker requests from being
				// blocked.
				PhotoInfoBean failedPhoto = likeUsersPhoto;
				likeUsersPhoto = null;
				loadLikeUsersIfMoved(failedPhoto);
				ToastUtils.showToast(mContext, "赞过的人信息请求失败");				
				break;
			case 65537: // 分享、保存图片的结果
				ToastUtils.showToast(mContext, String.valueOf(msg.obj));
				break;
			}
		};
	};
	/**
	 * Compares by object identity. Suppose the request was for page 3 and the user swiped to page
	 * 5: loadLikeUsers on page 5 was skipped because a request was pending. When the reply for
	 * page 3 arrives, page 5 differs, so a request starts for it. A null photo always differs.
	 */
	private void loadLikeUsersIfMoved(PhotoInfoBean photo){
		int current = viewPager.getCurrentItem();
		if(current < photoInfos.size() && photoInfos.get(current) != photo){
			loadLikeUsers();
		}
	}
	/**
	 * Sends uid, lastPid and pageSize, and hands the reply to PhotoListResponseHandler.
	 */
	private void loadMorePhotos(){
		if(!finished && !requesting){
			requesting = true;
			new GetAlbumPhotosRequest(
				new PhotoListResponseHandler(this)).withUidPidPageSize(uid, lastPid, pageSize);
		}
	}
	/**
	 * Returns true if any photo has this pid. An empty pid never matches, and the whole list is
	 * scanned.
	 */
	boolean containsPhoto(String pid){
		boolean contains = false;
		for (int i = 0; i < photoInfos.size(); i++) {
			PhotoInfoBean photoInfo = photoInfos.get(i);
			if(!StringUtils.isEmpty(pid) && photoInfo.pid.equals(pid)){
				contains = true;
			}
			
		}
		return contains;
	}
	/**
	 * Holds the activity's photo list by reference and builds each page through createPhotoView.
	 */
	class PhotoPagerAdapter extends PagerAdapter{
		private ArrayList<PhotoInfoBean> photos = new ArrayList<>();
		private PhotoPagerAdapter(){
		}
		public void setPhotos(ArrayList<PhotoInfoBean> photos){
			this.photos = photos;
		}
		@Override
		public int getCount() {
			return photos.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the right match.
			return view==object;
		}
		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every page be rebuilt on a data change, so inserted or removed
			// photos leave no stale views at old positions.
			return POSITION_NONE;
		}
		@Override
		public void destroyItem(View container, int position, Object object) {
			View parent = (View) object;
			((ViewPager) container).removeView(parent);
		}
		@Override
		public Object instantiateItem(View container, int position) {
			View parent = createPhotoView(position);
			((ViewPager) container).addView(parent);
			return parent;
		}
	}
	/**
	 * Inflates one page and starts loading its photo into the zoomable view, with the page's
	 * progress bar.
	 */
	public View createPhotoView(int position){
		View photoView = View.inflate(mContext, R.layout.show_photo_view, null);
		loadPhoto(position, (PhotoView)photoView.findViewById(R.id.show_photo_image), (ProgressBar) photoView.findViewById(R.id.show_photo_progressbar));
		return photoView;
	}
	/**
	 * Sources are tried in order: a remote url through the image loader, then a local picPath
	 * decoded with BitmapFactory, then the default square image. A position past the end leaves
	 * the inflated view untouched.
	 */
	private void loadPhoto(int position,final PhotoView imageView,ProgressBar progressBar){
		if(photoInfos != null &&photoInfos.size() > position){
			PhotoInfoBean photoInfo = photoInfos.get(position);
			if(!StringUtils.isEmpty(photoInfo.url)){
				ImageLoaderManager.getInstance().loadImage(mContext, photoInfo.url, imageView, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String arg0, View arg1) {
					}

					@Override
					public void onLoadingFailed(String arg0, View arg1,
							FailReason arg2) {
						imageView.setImageResource(R.drawable.pic_default_square);

					}

					@Override
					public void onLoadingComplete(String arg0, View arg1,
							Bitmap arg2) {
						// Only a fully loaded image is handed to PhotoViewAttachCallback; failure
						// and cancellation show the default square instead.
						new PhotoViewAttachCallback(ProfilePhotoViewActivity.this, imageView).onReady();
					}

					@Override
					public void onLoadingCancelled(String arg0, View arg1) {
						imageView.setImageResource(R.drawable.pic_default_square);

					}
				}, R.drawable.img_loading_ring_progress, R.drawable.pic_default_square,progressBar);
			}else if(!StringUtils.isEmpty(photoInfo.picPath)){
				imageView.setImageBitmap(BitmapFactory.decodeFile(photoInfo.picPath));
			}else {
				imageView.setImageResource(R.drawable.pic_default_square);
			}
		}
	}

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.show_photo_titleLeftButton:
				finish();
				break;
			case R.id.show_photo_titleRightButton:
				Fragment fragment = ProfileBottomDialogFragment
						.newInstance(
								photoInfos.get(viewPager.getCurrentItem()),
								ProfileBottomDialogFragment.VIEW_CLICKTYPE_PHOTO,false);
				
				showBottomDialog(fragment);
				break;
			case R.id.show_photo_likebtn:
				likePhoto(photoInfos.get(viewPager.getCurrentItem()));
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * The reply goes to DeletePhotoResponseHandler, which removes the photo here and on the album
	 * page and lowers the counts.
	 */
	void deletePhoto(final PhotoInfoBean photoInfo){
		new GetByPidRequest(new DeletePhotoResponseHandler(this, photoInfo)).withPid(photoInfo.pid);
		
	}
	
	/**
	 * The avatar is deleted by its pid like a photo; DeleteAvatarResponseHandler closes the viewer.
	 */
	void deleteAvatar(PhotoInfoBean avatar){
		new GetByPidRequest(new DeleteAvatarResponseHandler(this)).withPid(avatar.pid);
	}
	
	/**
	 * Photos without a pid are skipped. Success only shows a toast, so isLike and likeNum are not
	 * changed here.
	 */
	final void likePhoto(final PhotoInfoBean data){
		if(!StringUtils.isEmpty(data.pid)){
			new PhotoPidRequest(new AbstractRequestListener<PhotoInfoBean>() {
				
				@Override
				public void onSuccess(PhotoInfoBean response) {
					ToastUtils.showToast(mContext, "点赞成功");
				}
				
				@Override
				public void onError(int errorCode, String errorMsg) {
					// A "photo does not exist" error is treated as a deleted photo and goes
					// through deletePhoto, which removes it from this list.
					if(errorCode == Errors.Photo_NonExist_183){
						deletePhoto(data);
					}else {
						ToastUtils.showToast(mContext, "点赞失败");
					}
					
				}
			}).requestPhoto(data.pid);
			
		}
		
	}
	
	
	/*************************************
	 * 
	 *      滑动监听的逻辑
	 *
	 *************************************/
	private class PageChangeListener implements ViewPager.OnPageChangeListener{
		/**
		 * Last position reported by onPageScrolled, read when the pager starts settling.
		 */
		private int pageIndex = 0;
		@Override
		public void onPageScrollStateChanged(int state) {
			// The settling state is reached once per fling; pageIndex is the leftmost visible page
			// from onPageScrolled.
			if(state == ViewPager.SCROLL_STATE_SETTLING && photoInfos.size() > 0){
				// Paging is prefetched when the settled page is within two of the end. For
				// example, with 32 photos and page 30, 32 - 30 = 2 triggers loadMorePhotos.
				index = pageIndex;
				if(viewType == 2 && (photoInfos.size() - pageIndex) <= 2){ 
					loadMorePhotos();
				}
				// The bottom bar is hidden during the change; loadLikeUsers or the later liker
				// reply shows it again.
				bottomBox.setVisibility(View.GONE);
				loadLikeUsers();
			}
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Runs on every scroll callback, so the counter and avatar row are rebuilt repeatedly
			// during a drag.
			pageIndex = position;
			updatePageInfo();
		}
		@Override
		public void onPageSelected(int position) {
			updatePageInfo();
		}
	}
	/**
	 * Shows a 1-based position clamped to totalCount. For example, with totalCount 5 and current
	 * item 6, 7 is clamped to show "5 / 5". With one or no photo the text is "1/1".
	 */
	final void updatePageInfo(){
		int pageIndex = viewPager.getCurrentItem()+1;
		if(pageIndex>totalCount){
			pageIndex= totalCount;
		}
		String pageInfo = photoInfos.size() > 1 ?  pageIndex+" / "+totalCount:"1/1";
		
		titleCenter.setText(pageInfo);

		// The size check keeps an empty or shrunk list from being indexed.
		if(photoInfos.size() > viewPager.getCurrentItem()){
			likeNumText.setText(photoInfos.get(viewPager.getCurrentItem()).likeNum +"人已赞");
		}
		
		updateLikeView();
	}

	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
		}else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
		}
	}
}
