package com.alnolor;

public final class R {
	public static final class styleable {
		public static final int[] CircleImageView = {
			0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
		};
		public static final int CircleImageView_border_width = 0;
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_rounded_corner = 2;
		public static final int CircleImageView_rounded_radius = 3;
		
		public static final int[] CropImageView = {
			0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
		};
		public static final int CropImageView_guidelines = 0;
		public static final int CropImageView_fixAspectRatio = 1;
		public static final int CropImageView_aspectRatioX = 2;
		public static final int CropImageView_aspectRatioY = 3;
		public static final int CropImageView_imageResource = 4;
		
		public static final int[] PagerSlidingTabStrip = {
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
			0x7f010012, 0x7f010013, 0x7f010014
		};
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		
		public static final int[] PercentLayout_Layout = {
			0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
			0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
			0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
			0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
			0x7f010025, 0x7f010026, 0x7f010027
		};
		public static final int PercentLayout_Layout_layout_widthPercent = 0;
		public static final int PercentLayout_Layout_layout_heightPercent = 1;
		public static final int PercentLayout_Layout_layout_marginPercent = 2;
		public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
		public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
		public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
		public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
		public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
		public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
		public static final int PercentLayout_Layout_layout_textSizePercent = 9;
		public static final int PercentLayout_Layout_layout_maxWidthPercent = 10;
		public static final int PercentLayout_Layout_layout_maxHeightPercent = 11;
		public static final int PercentLayout_Layout_layout_minWidthPercent = 12;
		public static final int PercentLayout_Layout_layout_minHeightPercent = 13;
		public static final int PercentLayout_Layout_layout_paddingPercent = 14;
		public static final int PercentLayout_Layout_layout_paddingTopPercent = 15;
		public static final int PercentLayout_Layout_layout_paddingBottomPercent = 16;
		public static final int PercentLayout_Layout_layout_paddingLeftPercent = 17;
		public static final int PercentLayout_Layout_layout_paddingRightPercent = 18;
		
		
		public static final int[] ProgressWheel = {
			0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
			0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
			0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
			0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037
		};
		public static final int ProgressWheel_m_text = 0;
		public static final int ProgressWheel_m_textColor = 1;
		public static final int ProgressWheel_m_textSize = 2;
		public static final int ProgressWheel_m_barColor = 3;
		public static final int ProgressWheel_m_rimColor = 4;
		public static final int ProgressWheel_m_rimWidth = 5;
		public static final int ProgressWheel_m_spinSpeed = 6;
		public static final int ProgressWheel_m_delayMillis = 7;
		public static final int ProgressWheel_m_circleColor = 8;
		public static final int ProgressWheel_m_radius = 9;
		public static final int ProgressWheel_m_barWidth = 10;
		public static final int ProgressWheel_m_barLength = 11;
		public static final int ProgressWheel_m_contourColor = 12;
		public static final int ProgressWheel_m_ontourSize = 13;
		public static final int ProgressWheel_m_contourSize = 14;
		public static final int ProgressWheel_m_progress = 15;
		
		public static final int[] PtrClassicHeader = {
			0x7f010038
		};
		public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
		
		public static final int[] PtrFrameLayout = {
			0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c,
			0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040
		};
		public static final int PtrFrameLayout_ptr_header = 0;
		public static final int PtrFrameLayout_ptr_content = 1;
		public static final int PtrFrameLayout_ptr_resistance = 2;
		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
		public static final int PtrFrameLayout_ptr_duration_to_close = 4;
		public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
		public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
		
		public static final int[] PullToRefresh = {
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
			0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
			0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c,
			0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
			0x7f010051, 0x7f010052, 0x7f010053
		};
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		
		public static final int[] RecyclerView = {
			0x010100c4, 0x7f010054, 0x7f010055, 0x7f010056,
			0x7f010057
		};
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_layoutManager = 1;
		public static final int RecyclerView_spanCount = 2;
		public static final int RecyclerView_reverseLayout = 3;
		public static final int RecyclerView_stackFromEnd = 4;
		
		public static final int[] ShowProgressCircleView = {
			0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b
		};
		public static final int ShowProgressCircleView_progress = 0;
		public static final int ShowProgressCircleView_roundColor = 1;
		public static final int ShowProgressCircleView_progressColor = 2;
		public static final int ShowProgressCircleView_textcolor = 3;
		
		public static final int[] StickyScrollView = {
			0x7f01005c, 0x7f01005d
		};
		public static final int StickyScrollView_stuckShadowHeight = 0;
		public static final int StickyScrollView_stuckShadowDrawable = 1;
		
		public static final int[] SwipeBackLayout = {
			0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061,
			0x7f010062
		};
		public static final int SwipeBackLayout_edge_size = 0;
		public static final int SwipeBackLayout_edge_flag = 1;
		public static final int SwipeBackLayout_shadow_left = 2;
		public static final int SwipeBackLayout_shadow_right = 3;
		public static final int SwipeBackLayout_shadow_bottom = 4;
		
		public static final int[] Android = {
			0x01010095, 0x01010096, 0x01010097, 0x01010098,
			0x01010099, 0x0101009a, 0x0101009b
		};
		public static final int Android_android_textSize = 0;
		public static final int Android_android_typeface = 1;
		public static final int Android_android_textStyle = 2;
		public static final int Android_android_textColor = 3;
		public static final int Android_android_textColorHighlight = 4;
		public static final int Android_android_textColorHint = 5;
		public static final int Android_android_textColorLink = 6;
	}
	public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AnimBottom=0x7f080001;
        public static final int AnimView=0x7f080002;
        public static final int AppSwipeTheme=0x7f080003;
        public static final int AppTheme=0x7f080004;
        public static final int CustomCheckboxTheme=0x7f080005;
        public static final int Dialog_loading_noDim=0x7f080006;
        public static final int MyRatingBar=0x7f080007;
        public static final int NotificationText=0x7f080008;
        public static final int NotificationTitle=0x7f080009;
        public static final int ProgressBar_Mini=0x7f08000a;
        public static final int SwipeBackLayout=0x7f08000b;
        public static final int challenge_btn=0x7f08000c;
        public static final int challenge_line=0x7f08000d;
        public static final int challenge_tv_middle=0x7f08000e;
        public static final int dialog=0x7f08000f;
        public static final int dialogPopMenu=0x7f080010;
        public static final int dialog_guide=0x7f080011;
        public static final int input_linear=0x7f080012;
        public static final int ipk_guide_bg=0x7f080013;
        public static final int item_txt_big=0x7f080014;
        public static final int item_txt_include=0x7f080015;
        public static final int item_txt_large=0x7f080016;
        public static final int item_txt_middle=0x7f080017;
        public static final int item_txt_small=0x7f080018;
        public static final int item_txt_smaller=0x7f080019;
        public static final int list=0x7f08001a;
        public static final int lrmargin=0x7f08001b;
        public static final int modify_item_et=0x7f08001c;
        public static final int modify_item_linear=0x7f08001d;
        public static final int modify_item_tv=0x7f08001e;
        public static final int profile_item_line_style=0x7f08001f;
        public static final int profile_item_text_style=0x7f080020;
        public static final int profile_linear_ques=0x7f080021;
        public static final int profile_num_linear=0x7f080022;
        public static final int profile_num_linear_parent=0x7f080023;
        public static final int profile_shadow_tv=0x7f080024;
        public static final int profile_tv_ques_bg_bottom=0x7f080025;
        public static final int profile_tv_ques_bg_top=0x7f080026;
        public static final int pull_listview=0x7f080027;
        public static final int rank_top_avatar=0x7f080028;
        public static final int rank_top_iv=0x7f080029;
        public static final int rank_top_linear=0x7f08002a;
        public static final int rank_top_tv=0x7f08002b;
        public static final int refresh_bar_style=0x7f08002c;
        public static final int report_item_content_style=0x7f08002d;
        public static final int report_item_line_style=0x7f08002e;
        public static final int report_item_title_style=0x7f08002f;
        public static final int setting_item_frame=0x7f080030;
        public static final int setting_item_left=0x7f080031;
        public static final int setting_item_left_tv=0x7f080032;
        public static final int setting_item_rel=0x7f080033;
        public static final int setting_item_right=0x7f080034;
        public static final int tab_style=0x7f080035;
        public static final int txt_base=0x7f080036;
        public static final int wh_match=0x7f080037;
        public static final int wh_match_wrap=0x7f080038;
        public static final int wh_wrap=0x7f080039;
        public static final int yx_boxBackground=0x7f08003a;
        public static final int yx_boxBackground_listItemBg=0x7f08003b;
        public static final int yx_boxBackground_margin=0x7f08003c;
        public static final int yx_boxBackground_marginLeftRight=0x7f08003d;
        public static final int yx_textTitle=0x7f08003e;
        public static final int ChatFace = 0x7f08003f;
	}
	public static final class string {
		        public static final int UMAppUpdate = 2131165323;
        public static final int UMBreak_Network = 2131165324;
        public static final int UMDialog_InstallAPK = 2131165325;
        public static final int UMGprsCondition = 2131165326;
        public static final int UMIgnore = 2131165327;
        public static final int UMNewVersion = 2131165328;
        public static final int UMNotNow = 2131165329;
        public static final int UMTargetSize = 2131165330;
        public static final int UMToast_IsUpdating = 2131165331;
        public static final int UMUpdateCheck = 2131165363;
        public static final int UMUpdateContent = 2131165332;
        public static final int UMUpdateNow = 2131165333;
        public static final int UMUpdateSize = 2131165334;
        public static final int UMUpdateTitle = 2131165335;
        public static final int about_jiayuan_introduce=0x7f0700b4;
        public static final int above_age=0x7f0700b5;
        public static final int above_height=0x7f0700b6;
        public static final int action_settings=0x7f0700b7;
        public static final int add_by_self=0x7f0700b8;
        public static final int add_contact_friends=0x7f0700b9;
        public static final int add_contact_friends_tip=0x7f0700ba;
        public static final int add_fail=0x7f0700bb;
        public static final int add_friend=0x7f0700bc;
        public static final int add_friend_to_chat=0x7f0700bd;
        public static final int add_friends_by_number=0x7f0700be;
        public static final int add_group_member_fail_try_again=0x7f0700bf;
        public static final int add_influence=0x7f0700c0;
        public static final int add_members=0x7f0700c1;
        public static final int add_qq_friends=0x7f0700c2;
        public static final int add_tag=0x7f0700c3;
        public static final int add_tag_to_not_join_user_title=0x7f0700c4;
        public static final int add_wechat_friends=0x7f0700c5;
        public static final int add_weibo_friends=0x7f0700c6;
        public static final int age=0x7f0700c7;
        public static final int agree_deal=0x7f0700c8;
        public static final int agreement_register=0x7f0700c9;
        public static final int alert_dialog_cancel=0x7f0700ca;
        public static final int alert_dialog_ok=0x7f0700cb;
        public static final int all_can_join=0x7f0700cc;
        public static final int all_friends=0x7f0700cd;
        public static final int app_name=0x7f0700ce;
        public static final int app_update_content=0x7f0700cf;
        public static final int apply_join_fail_try_again=0x7f0700d0;
        public static final int at_least_one_photo=0x7f0700d1;
        public static final int at_least_one_tag=0x7f0700d2;
        public static final int at_most_1000=0x7f0700d3;
        public static final int avatar_be_reviewing=0x7f0700d4;
        public static final int bad_code=0x7f0700d5;
        public static final int below_age=0x7f0700d6;
        public static final int below_height=0x7f0700d7;
        public static final int black_user_can_not_login=0x7f0700d8;
        public static final int bluetooth=0x7f070000;
        public static final int broke_contact=0x7f0700d9;
        public static final int broke_contact_tip=0x7f0700da;
        public static final int broke_has_delete=0x7f0700db;
        public static final int broke_news_introduce=0x7f0700dc;
        public static final int broke_news_introduce_more_content=0x7f0700dd;
        public static final int broke_news_no_tag=0x7f0700de;
        public static final int can_add_user_by_setting=0x7f0700df;
        public static final int can_not_exit_group=0x7f0700e0;
        public static final int can_select_9_photo=0x7f0700e1;
        public static final int can_show_msg_update_version=0x7f0700e2;
        public static final int cancel=0x7f070001;
        public static final int cancel_send_voice_msg=0x7f0700e3;
        public static final int change_password_successed=0x7f0700e4;
        public static final int chat_group_name=0x7f0700e5;
        public static final int chat_question_next=0x7f0700e6;
        public static final int choose_birthday=0x7f0700e7;
        public static final int choose_career=0x7f0700e8;
        public static final int choose_city=0x7f0700e9;
        public static final int choose_height=0x7f0700ea;
        public static final int choose_sex=0x7f0700eb;
        public static final int choose_weight=0x7f0700ec;
        public static final int close_distance_confirm=0x7f0700ed;
        public static final int close_share_location_confirm=0x7f0700ee;
        public static final int comma=0x7f0700ef;
        public static final int confirm_new_password=0x7f0700f0;
        public static final int confirm_you_can_record=0x7f0700f1;
        public static final int create_broke_news_contain_keywords=0x7f0700f2;
        public static final int create_broke_news_failed=0x7f0700f3;
        public static final int create_broke_the_news=0x7f0700f4;
        public static final int create_chat_group=0x7f0700f5;
        public static final int create_group=0x7f0700f6;
        public static final int create_new_group=0x7f0700f7;
        public static final int create_new_group_fail_try_again=0x7f0700f8;
        public static final int cube_ptr_hours_ago=0x7f070098;
        public static final int cube_ptr_last_update=0x7f070099;
        public static final int cube_ptr_minutes_ago=0x7f07009a;
        public static final int cube_ptr_pull_down=0x7f07009b;
        public static final int cube_ptr_pull_down_to_refresh=0x7f07009c;
        public static final int cube_ptr_refresh_complete=0x7f07009d;
        public static final int cube_ptr_refreshing=0x7f07009e;
        public static final int cube_ptr_release_to_refresh=0x7f07009f;
        public static final int cube_ptr_seconds_ago=0x7f0700a0;
        public static final int del_fail_try_again=0x7f0700f9;
        public static final int del_group_fail_try_again=0x7f0700fa;
        public static final int dialog_btn_ok=0x7f0700fb;
        public static final int dialog_delete_photo=0x7f0700fc;
        public static final int dialog_delete_photo_confirm=0x7f0700fd;
        public static final int dialog_find_back_through_email=0x7f0700fe;
        public static final int dialog_find_back_through_photo=0x7f0700ff;
        public static final int dialog_photo_title_1=0x7f070100;
        public static final int dialog_photo_title_2=0x7f070101;
        public static final int dialog_select_camera=0x7f070102;
        public static final int dialog_select_gallery=0x7f070103;
        public static final int dialog_select_photo=0x7f070104;
        public static final int dialog_title_upload_photo=0x7f070105;
        public static final int distance=0x7f070106;
        public static final int do_fail_try_again=0x7f070107;
        public static final int douban=0x7f070002;
        public static final int drift_bottle_tip_string=0x7f070108;
        public static final int dropbox=0x7f070003;
        public static final int edit_group=0x7f070109;
        public static final int email=0x7f070004;
        public static final int emotional_state=0x7f07010a;
        public static final int evernote=0x7f070005;
        public static final int exit_confirm=0x7f07010b;
        public static final int exit_confirm_cancel=0x7f07010c;
        public static final int exit_confirm_clear_account=0x7f07010d;
        public static final int exit_confirm_exit=0x7f07010e;
        public static final int facebook=0x7f070006;
        public static final int find=0x7f07010f;
        public static final int find_app=0x7f070110;
        public static final int find_contact_friends=0x7f070111;
        public static final int find_indirect_friends=0x7f070112;
        public static final int find_pwd_by_email_text=0x7f070113;
        public static final int find_pwd_by_email_text_1=0x7f070114;
        public static final int find_pwd_by_email_text_2=0x7f070115;
        public static final int find_pwd_by_phone_text_1=0x7f070116;
        public static final int find_pwd_text_1=0x7f070117;
        public static final int find_pwd_text_2=0x7f070118;
        public static final int find_pwd_text_3=0x7f070119;
        public static final int find_pwd_text_4=0x7f07011a;
        public static final int finish=0x7f070007;
        public static final int flickr=0x7f070008;
        public static final int forgot_password=0x7f07011b;
        public static final int foursquare=0x7f070009;
        public static final int friends_group=0x7f07011c;
        public static final int get_code_fail=0x7f07011d;
        public static final int get_photo_failed=0x7f07011e;
        public static final int get_security_code=0x7f07011f;
        public static final int give_up_do_not_find_friends=0x7f070120;
        public static final int go_back=0x7f070121;
        public static final int google_plus_client_inavailable=0x7f07000a;
        public static final int googleplus=0x7f07000b;
        public static final int group_chat_show_nick=0x7f070122;
        public static final int group_info_update_fail_try_again=0x7f070123;
        public static final int group_leave=0x7f070124;
        public static final int group_members_content=0x7f070125;
        public static final int group_name=0x7f070126;
        public static final int group_name_update_fail_try_again=0x7f070127;
        public static final int group_open=0x7f070128;
        public static final int group_recommend=0x7f070129;
        public static final int group_setting=0x7f07012a;
        public static final int group_settings=0x7f07012b;
        public static final int group_status_update_fail_try_again=0x7f07012c;
        public static final int guess_like=0x7f07012d;
        public static final int had_accept_claim=0x7f07012e;
        public static final int had_add=0x7f07012f;
        public static final int had_applied=0x7f070130;
        public static final int had_love_count=0x7f070131;
        public static final int had_refuse=0x7f070132;
        public static final int had_refuse_claim=0x7f070133;
        public static final int had_send_request_waiting=0x7f070134;
        public static final int has_add_black=0x7f070135;
        public static final int has_apply=0x7f070136;
        public static final int has_dealt=0x7f070137;
        public static final int has_ignore=0x7f070138;
        public static final int has_read=0x7f070139;
        public static final int has_read_msg=0x7f07013a;
        public static final int has_register_do_login=0x7f07013b;
        public static final int has_sensitive_word=0x7f07013c;
        public static final int he_in_my_eyes=0x7f07013d;
        public static final int height=0x7f07013e;
        public static final int hello_world=0x7f07013f;
        public static final int help_me_introduce=0x7f070140;
        public static final int his_friends=0x7f070141;
        public static final int hold_down_to_talk=0x7f070142;
        public static final int home_login=0x7f070143;
        public static final int home_register=0x7f070144;
        public static final int home_tab_text_0=0x7f070145;
        public static final int home_tab_text_1=0x7f070146;
        public static final int home_tab_text_2=0x7f070147;
        public static final int home_tab_text_3=0x7f070148;
        public static final int home_tab_text_4=0x7f070149;
        public static final int home_tab_text_5=0x7f07014a;
        public static final int home_tab_text_6=0x7f07014b;
        public static final int home_text_0=0x7f07014c;
        public static final int ignore_all=0x7f07014d;
        public static final int illegal_validate_type=0x7f07014e;
        public static final int image_msg=0x7f07014f;
        public static final int img_key=0x7f070150;
        public static final int img_not_exist=0x7f070151;
        public static final int input_group_introduce=0x7f070152;
        public static final int input_login_password=0x7f070153;
        public static final int input_new_password=0x7f070154;
        public static final int input_new_password_again=0x7f070155;
        public static final int input_phone_number=0x7f070156;
        public static final int input_recive_security_code=0x7f070157;
        public static final int input_search_phone_number=0x7f070158;
        public static final int input_search_phone_number_or_nick=0x7f070159;
        public static final int input_security_code=0x7f07015a;
        public static final int str_age = 0x7f07029b;
        public static final int str_agree = 0x7f07029c;
        public static final int str_agreement = 0x7f07029d;
        public static final int str_agreement_content = 0x7f07029e;
        public static final int str_broke_FAQ = 0x7f07029f;
        public static final int str_change_tag = 0x7f0702a0;
        public static final int str_chat = 0x7f0702a1;
        public static final int str_claim = 0x7f0702a2;
        public static final int str_complete = 0x7f0702a3;
        public static final int str_contact = 0x7f0702a4;
        public static final int str_contacts = 0x7f0702a5;
        public static final int str_copy = 0x7f0702a6;
        public static final int str_countdown_title = 0x7f0702a7;
        public static final int str_create = 0x7f0702a8;
        public static final int str_default_introduce = 0x7f0702a9;
        public static final int str_del = 0x7f0702aa;
        public static final int str_edit = 0x7f0702ab;
        public static final int str_edit_marriage = 0x7f0702ac;
        public static final int str_emoji = 0x7f0702ad;
        public static final int str_filter = 0x7f0702ae;
        public static final int str_find = 0x7f0702af;
        public static final int str_find_indirect_friends = 0x7f0702b0;
        public static final int str_help_inlove = 0x7f0702b1;
        public static final int str_ignore = 0x7f0702b2;
        public static final int str_introduce = 0x7f0702b3;
        public static final int str_invitation = 0x7f0702b4;
        public static final int str_join = 0x7f0702b5;
        public static final int str_man = 0x7f0702b6;
        public static final int str_manage_friends = 0x7f0702b7;
        public static final int str_member = 0x7f0702b8;
        public static final int str_memory_not_enough = 0x7f0702b9;
        public static final int str_message = 0x7f0702ba;
        public static final int str_message_1 = 0x7f0702bb;
        public static final int str_message_operation = 0x7f0702bc;
        public static final int str_my_influence = 0x7f0702bd;
        public static final int str_nick = 0x7f0702be;
        public static final int str_no_external_memory = 0x7f0702bf;
        public static final int str_no_file_can_not_play = 0x7f0702c0;
        public static final int str_no_limit = 0x7f0702c1;
        public static final int str_no_nearby_person = 0x7f0702c2;
        public static final int str_not_install_sd_card = 0x7f0702c3;
        public static final int str_ok_select = 0x7f0702c4;
        public static final int str_password = 0x7f0702c5;
        public static final int str_photo = 0x7f0702c6;
        public static final int str_photo_small_error = 0x7f0702c7;
        public static final int str_profile_card = 0x7f0702c8;
        public static final int str_publish = 0x7f0702c9;
        public static final int str_publishing = 0x7f0702ca;
        public static final int str_qiutuodan = 0x7f0702cb;
        public static final int str_qq = 0x7f0702cc;
        public static final int str_qrcode_text_show = 0x7f0702cd;
        public static final int str_refresh = 0x7f0702ce;
        public static final int str_refuse = 0x7f0702cf;
        public static final int str_refuse_claim = 0x7f0702d0;
        public static final int str_register_phone_86 = 0x7f0702d1;
        public static final int str_report = 0x7f0702d2;
        public static final int str_reset = 0x7f0702d3;
        public static final int str_save = 0x7f0702d4;
        public static final int str_search = 0x7f0702d5;
        public static final int str_search_hint = 0x7f0702d6;
        public static final int str_search_nearby_tip = 0x7f0702d7;
        public static final int str_send = 0x7f0702d8;
        public static final int str_sex = 0x7f0702d9;
        public static final int str_share = 0x7f0702da;
        public static final int str_sign = 0x7f0702db;
        public static final int str_sina_weibo = 0x7f0702dc;
        public static final int str_single = 0x7f0702dd;
        public static final int str_supplement = 0x7f0702de;
        public static final int str_sure_send_again = 0x7f0702df;
        public static final int str_tag = 0x7f0702e0;
        public static final int str_tip = 0x7f0702e1;
        public static final int str_unrequited_love = 0x7f0702e2;
        public static final int str_unrequited_love_tip = 0x7f0702e3;
        public static final int str_upload_photo_fail = 0x7f0702e4;
        public static final int str_waiting = 0x7f0702e5;
        public static final int str_weixin = 0x7f0702e6;
        public static final int str_woman = 0x7f0702e7;
        public static final int str_years = 0x7f0702e8;
        public static final int supplement_now = 0x7f0702e9;
        public static final int switch_mode_in_call = 0x7f0702ea;
        public static final int switch_mode_normal = 0x7f0702eb;
        public static final int sys_msg = 0x7f0702ec;
        public static final int tb_munion_tip_download_prefix = 0x7f0702ed;
        public static final int tencentweibo = 0x7f07007a;
        public static final int the_first_friend = 0x7f0702ee;
        /** 修改密码设置 */
        public static final int titl_edit_pass_fail = 0x7f0702ef;
        public static final int titl_edit_pass_suss = 0x7f0702f0;
        public static final int titl_new_pass = 0x7f0702f1;
        public static final int titl_new_pass_length_error = 0x7f0702f2;
        public static final int titl_new_pass_noblank = 0x7f0702f3;
        public static final int titl_new_pass_not_same = 0x7f0702f4;
        public static final int titl_new_pass_repeat = 0x7f0702f5;
        public static final int titl_new_pass_repeat_noblank = 0x7f0702f6;
         public static final int titl_yzm_send_three = 0x7f0702f7;
        public static final int to = 0x7f0702f8;
        public static final int tumblr = 0x7f07007b;
        public static final int twitter = 0x7f07007c;
        public static final int umeng_common_action_cancel = 0x7f0700a5;
        public static final int umeng_common_action_continue = 0x7f0700a6;
        public static final int umeng_common_action_info_exist = 0x7f0700a7;
        public static final int umeng_common_action_pause = 0x7f0700a8;
        public static final int umeng_common_download_failed = 0x7f0700a9;
        public static final int umeng_common_download_finish = 0x7f0700aa;
        public static final int umeng_common_download_notification_prefix = 0x7f0700ab;
        public static final int umeng_common_icon = 0x7f0702f9;
        public static final int umeng_common_info_interrupt = 0x7f0700ac;
        public static final int umeng_common_network_break_alert = 0x7f0700ad;
        public static final int umeng_common_patch_finish = 0x7f0700ae;
        public static final int umeng_common_pause_notification_prefix = 0x7f0700af;
        public static final int umeng_common_silent_download_finish = 0x7f0700b0;
        public static final int umeng_common_start_download_notification = 0x7f0700b1;
        public static final int umeng_common_start_patch_notification = 0x7f0700b2;
        public static final int unrequited_love_friends_count = 0x7f0702fa;
        public static final int unrequited_love_tip = 0x7f0702fb;
        public static final int update_fail_try_again = 0x7f0702fc;
        public static final int upload_avatar = 0x7f0702fd;
        public static final int upload_contact_complete_no_new_friend = 0x7f0702fe;
        public static final int upload_now = 0x7f0702ff;
        public static final int upload_photo_format_incorrect = 0x7f070300;
        public static final int upload_successed = 0x7f070301;
        public static final int use_login_button = 0x7f07007d;
        public static final int util_date_format_day = 0x7f070302;
        public static final int util_date_format_hour = 0x7f070303;
        public static final int util_date_format_just = 0x7f070304;
        public static final int util_date_format_minutes = 0x7f070305;
        public static final int util_date_format_today = 0x7f070306;
        public static final int valicode_is_getting = 0x7f070307;
        public static final int valid_code_warning = 0x7f070308;
        public static final int vertical_bar = 0x7f070309;
        public static final int vkontakte = 0x7f07007e;
        public static final int voice_msg = 0x7f07030a;
        public static final int voice_switch_set_fail_try_again = 0x7f07030b;
        public static final int website = 0x7f07007f;
        public static final int wechat = 0x7f070080;
        public static final int wechat_client_inavailable = 0x7f070081;
        public static final int wechatfavorite = 0x7f070082;
        public static final int wechatmoments = 0x7f070083;
        public static final int weibo_oauth_regiseter = 0x7f070084;
        public static final int weibo_upload_content = 0x7f070085;
        public static final int welcome_register = 0x7f07030c;
        public static final int whatsapp = 0x7f070086;
        public static final int whether_show = 0x7f07030d;
        public static final int whether_show_update_fail_try_again = 0x7f07030e;
        public static final int wrong_pwd_enter_again = 0x7f07030f;
        public static final int wrong_security_code = 0x7f070310;
        public static final int xlistview_header_hint_loading = 0x7f070311;
        public static final int yixin = 0x7f070087;
        public static final int yixin_client_inavailable = 0x7f070088;
        public static final int yixinmoments = 0x7f070089;
        public static final int you_friend = 0x7f070312;
        public static final int you_had_add_him_black = 0x7f070313;
        public static final int you_indirect_friend = 0x7f070314;
        public static final int you_must_select_one_friend = 0x7f070315;
        public static final int youdao = 0x7f07008a;
        public static final int str_wechat_moments = 0x7f070316;
        public static final int str_all = 0x7f070317;
        public static final int upload_contacts_title = 0x7f070318;
        public static final int upload_contacts_desc = 0x7f070319;
        public static final int network_error = 0x7f07031a;
        public static final int password_length_error = 0x7f07031b;
        public static final int please_input_true_mobile_number = 0x7f07031c;
        public static final int please_select_emotional = 0x7f07031d;
        public static final int register_error_password_empty = 0x7f07031e;
        public static final int register_error_security_code_empty = 0x7f07031f;
        public static final int should_agreement = 0x7f070320;
        public static final int message_group_introduction = 0x7f070321;
        public static final int message_group_members = 0x7f070322;
        public static final int message_group_members_limit = 0x7f070323;
        public static final int message_privilege_setting = 0x7f070324;
        public static final int my_group = 0x7f070325;
        public static final int no_has_read_system_msg = 0x7f070326;
        public static final int no_more_msg = 0x7f070327;
        public static final int please_input_group_name = 0x7f070328;
        public static final int group_remind = 0x7f070329;
        public static final int group_show_in_profile = 0x7f07032a;
        public static final int main_add_news = 0x7f07032b;
        public static final int main_add_broke = 0x7f07032c;
        public static final int str_view_more = 0x7f07032d;
        public static final int str_nearby_distance_origin = 0x7f07032e;
        public static final int group_join = 0x7f07032f;
        public static final int please_input_tag = 0x7f070330;
        public static final int publish_succeed = 0x7f070331;
        public static final int show_all = 0x7f070332;
        public static final int broke_faq_content = 0x7f070333;
        public static final int select_friends = 0x7f070334;
        public static final int str_select_all = 0x7f070335;
        public static final int add_group_members_selected = 0x7f070336;
        public static final int str_ok = 0x7f070337;
        public static final int system_msg = 0x7f070338;
        public static final int no_system_msg = 0x7f070339;
        public static final int add_friends_by_scan = 0x7f07033a;
        public static final int capture_camera_fail = 0x7f07033b;
        public static final int capture_unknown_code = 0x7f07033c;
        public static final int noMore = 0x7f07033d;
        public static final int indirect_age_invalid = 0x7f07033e;
        public static final int indirect_area_km = 0x7f07033f;
        public static final int indirect_friends_count = 0x7f070340;
        public static final int indirect_location = 0x7f070341;
        public static final int indirect_no_location = 0x7f070342;
        public static final int manage_friends = 0x7f070343;
        public static final int mutual_friends_count = 0x7f070344;
        public static final int my_friends = 0x7f070345;
        public static final int news_main_no_friends_str = 0x7f070346;
        public static final int no_firends_should_upload_contact = 0x7f070347;
        public static final int no_more_friends = 0x7f070348;
        public static final int no_sina_friends = 0x7f070349;
        public static final int platform_send_cancel = 0x7f07034a;
        public static final int platform_send_fail = 0x7f07034b;
        public static final int platform_send_success = 0x7f07034c;
        public static final int request_introduce = 0x7f07034d;
        public static final int save_group = 0x7f07034e;
        public static final int search_friend = 0x7f07034f;
        public static final int sina_weibo_friends_size = 0x7f070350;
        public static final int str_add = 0x7f070351;
        public static final int str_add_friends = 0x7f070352;
        public static final int chat_hold_to_talk = 0x7f070353;
        public static final int chat_voice_slide_cancel = 0x7f070354;
        public static final int chat_voice_release_cancel = 0x7f070355;
        public static final int chat_earpiece_mode = 0x7f070356;
        public static final int chat_speaker_mode = 0x7f070357;
        public static final int chat_profile = 0x7f070358;
        public static final int chat_keyboard = 0x7f070359;
        public static final int chat_voice = 0x7f07035a;
        public static final int chat_face = 0x7f07035b;
        public static final int chat_sincere_word = 0x7f07035c;
        public static final int chat_resend = 0x7f07035d;
        public static final int chat_send_fail = 0x7f07035e;
        public static final int chat_send_limit = 0x7f07035f;
        public static final int chat_sincere_answer_format = 0x7f070360;
        public static final int no_sincere_words = 0x7f070361;
        public static final int news = 0x7f070362;
        public static final int assistant_dalliance = 0x7f070363;
        public static final int assistant_poem = 0x7f070364;
        public static final int assistant_recommend = 0x7f070365;
        public static final int assistant_welcome = 0x7f070366;
        public static final int assistant_no_recommend = 0x7f070367;
        public static final int assistant_recommend_user = 0x7f070368;
        public static final int assistant_name = 0x7f070369;
        public static final int assistant_desc = 0x7f07036a;
        public static final int guess_like_desc = 0x7f07036b;
        public static final int search_no_user = 0x7f07036c;
        public static final int capture_hint = 0x7f07036d;
        public static final int opposite_sex = 0x7f07036e;
        public static final int friends_group_empty = 0x7f07036f;
        public static final int not_join_tip = 0x7f070370;
        public static final int refresh_location = 0x7f070371;
        public static final int str_emotional = 0x7f070372;
        public static final int str_distance = 0x7f070373;
        public static final int str_collapse = 0x7f070374;
        public static final int no_friends_tip = 0x7f070375;
        public static final int no_app_info = 0x7f070376;
        public static final int alnolor_no_more_data = 0x7f070377;
        public static final int request_fail_try_again = 0x7f070378;
        public static final int request_fail = 0x7f070379;
        public static final int my_love_dialog_tip = 0x7f07037a;
        public static final int love_me_dialog_tip = 0x7f07037b;
        public static final int alnolor_about_us = 0x7f07037c;
	}
	public static final class raw {
        public static final int beep = 0x7f050000;
	}
	public static final class menu {
        public static final int main = 0x7f0c0000;
        
        public static final int menu_find_u_like = 0x7f0c0001;
        public static final int menu_find_ulike_history = 0x7f0c0002;
	}
	public static final class layout {
        public static final int activity_add_friend_by_phone_number = 0x7f030000;
        
        public static final int activity_add_friends = 0x7f030001;
        
        public static final int activity_add_group_members = 0x7f030002;
        
        public static final int activity_add_new_news_layout = 0x7f030003;
        
        public static final int activity_advertisement = 0x7f030004;
        
        public static final int activity_agreement = 0x7f030005;
        
        public static final int activity_app = 0x7f030006;
        
        public static final int activity_assistant_chat = 0x7f030007;
        
        public static final int activity_broke_f_a_q = 0x7f030008;
        
        public static final int activity_broke_news_detail = 0x7f030009;
        
        public static final int activity_capture = 0x7f03000a;
        
        public static final int activity_change_pwd = 0x7f03000b;
        
        public static final int activity_chat_main = 0x7f03000c;
        
        public static final int activity_contact = 0x7f03000d;
        
        public static final int activity_create_broke_the_news = 0x7f03000e;
        
        public static final int activity_disclose_comment = 0x7f03000f;
        
        public static final int activity_edit_friends_group = 0x7f030010;
        
        public static final int activity_edit_group_introduction = 0x7f030011;
        
        public static final int activity_edit_group_name = 0x7f030012;
        
        public static final int activity_edit_group_privilege = 0x7f030013;
        
        public static final int activity_emotional = 0x7f030014;
        
        public static final int activity_find = 0x7f030015;
        
        public static final int activity_find_indirect_friends = 0x7f030016;
        
        public static final int activity_find_u_like = 0x7f030017;
        
        public static final int activity_find_ulike_history = 0x7f030018;
        
        public static final int activity_friends_group = 0x7f030019;
        
        public static final int activity_group_settings = 0x7f03001a;
        
        public static final int activity_guide = 0x7f03001b;
        
        public static final int activity_image_scan = 0x7f03001c;
        
        public static final int activity_like_history_list = 0x7f03001d;
        
        public static final int activity_login = 0x7f03001e;
        
        public static final int activity_main_box = 0x7f03001f;
        
        public static final int activity_manage_friends = 0x7f030020;
        
        public static final int activity_message = 0x7f030021;
        
        public static final int activity_my_friends = 0x7f030022;
        
        public static final int activity_my_group = 0x7f030023;
        
        public static final int activity_news_detail = 0x7f030024;
        
        public static final int activity_news_look_auth_layout = 0x7f030025;
        
        public static final int activity_news_main = 0x7f030026;
        
        public static final int activity_news_main_friends = 0x7f030027;
        
        public static final int activity_news_main_news = 0x7f030028;
        
        public static final int activity_news_msg_layout = 0x7f030029;
        
        public static final int activity_no_friends = 0x7f03002a;
        
        public static final int activity_not_join_user = 0x7f03002b;
        
        public static final int activity_profile_album = 0x7f03002c;
        
        public static final int activity_profile_comment = 0x7f03002d;
        
        public static final int activity_profile_detail_edit = 0x7f03002e;
        
        public static final int activity_profile_edit = 0x7f03002f;
        
        public static final int activity_profile_group_detail = 0x7f030030;
        
        public static final int activity_profile_groups = 0x7f030031;
        
        public static final int activity_profile_influence_layout = 0x7f030032;
        
        public static final int activity_profile_main = 0x7f030033;
        
        public static final int activity_profile_marriage_info = 0x7f030034;
        
        public static final int activity_profile_marriage_license = 0x7f030035;
        
        public static final int activity_profile_my_disclose = 0x7f030036;
        
        public static final int activity_profile_news = 0x7f030037;
        
        public static final int activity_profile_photo_view = 0x7f030038;
        
        public static final int activity_profile_same_friends = 0x7f030039;
        
        public static final int activity_profile_signer = 0x7f03003a;
        
        public static final int activity_profile_tags = 0x7f03003b;
        
        public static final int activity_profile_tags_history = 0x7f03003c;
        
        public static final int activity_profile_tags_my = 0x7f03003d;
        
        public static final int activity_profile_user_disclose = 0x7f03003e;
        
        public static final int activity_profile_view = 0x7f03003f;
        
        public static final int activity_profile_want_contact_list = 0x7f030040;
        
        public static final int activity_register = 0x7f030041;
        
        public static final int activity_register_confirm = 0x7f030042;
        
        public static final int activity_register_user_info = 0x7f030043;
        
        public static final int activity_reset_password = 0x7f030044;
        
        public static final int activity_select_friends = 0x7f030045;
        
        public static final int activity_setting_about_us = 0x7f030046;
        
        public static final int activity_setting_black_list = 0x7f030047;
        
        public static final int activity_setting_change_mobile = 0x7f030048;
        
        public static final int activity_setting_find_pwd = 0x7f030049;
        
        public static final int activity_setting_main = 0x7f03004a;
        
        public static final int activity_setting_msg_warm = 0x7f03004b;
        
        public static final int activity_setting_my_qrcode = 0x7f03004c;
        
        public static final int activity_setting_open_platform = 0x7f03004d;
        
        public static final int activity_setting_privacy = 0x7f03004e;
        
        public static final int activity_setting_privacy_friend_and_chat = 0x7f03004f;
        
        public static final int activity_setting_security = 0x7f030050;
        
        public static final int activity_share_user_select = 0x7f030051;
        
        public static final int activity_sina_weibo_friends = 0x7f030052;
        
        public static final int activity_splash_layout = 0x7f030053;
        
        public static final int activity_supplement = 0x7f030054;
        
        public static final int activity_system_msg = 0x7f030055;
        
        public static final int activity_unread_system_msg = 0x7f030056;
        
        public static final int activity_unrequited_love = 0x7f030057;
        
        public static final int activity_upload_contact = 0x7f030058;
        
        public static final int activity_web_browser = 0x7f030059;
        
        public static final int chat_list_cell = 0x7f03005a;
        
        public static final int chat_main_item_add_friend = 0x7f03005b;
        
        public static final int contact_item = 0x7f03005c;
        
        public static final int crop_image_view = 0x7f03005d;
        
        public static final int cube_ptr_classic_default_header = 0x7f03005e;
        
        public static final int cube_ptr_simple_loading = 0x7f03005f;
        
        public static final int dialog_add_tag = 0x7f030060;
        
        public static final int dialog_adver_layout = 0x7f030061;
        
        public static final int dialog_alert_layout = 0x7f030062;
        
        public static final int dialog_alert_two_btn_layout = 0x7f030063;
        
        public static final int dialog_chat_help = 0x7f030064;
        
        public static final int dialog_chat_question = 0x7f030065;
        
        public static final int dialog_delete_bind_select = 0x7f030066;
        
        public static final int dialog_edit_text_layout = 0x7f030067;
        
        public static final int dialog_filter_friends = 0x7f030068;
        
        public static final int dialog_guide_layer = 0x7f030069;
        
        public static final int dialog_loading_new = 0x7f03006a;
        
        public static final int dialog_main_add = 0x7f03006b;
        
        public static final int dialog_menu_pop_layout = 0x7f03006c;
        
        public static final int dialog_nearby_filter_layout = 0x7f03006d;
        
        public static final int dialog_no_avatar_layout = 0x7f03006e;
        
        public static final int dialog_photo_manage = 0x7f03006f;
        
        public static final int dialog_photo_select = 0x7f030070;
        
        public static final int dialog_profile_map_other_user_layout = 0x7f030071;
        
        public static final int dialog_profile_map_user_info_layout = 0x7f030072;
        
        public static final int dialog_profile_menu_pop = 0x7f030073;
        
        public static final int dialog_profile_my_menu_pop_layout = 0x7f030074;
        
        public static final int dialog_prompt_layout = 0x7f030075;
        
        public static final int dialog_report_layout = 0x7f030076;
        
        public static final int dialog_right_top = 0x7f030077;
        
        public static final int dialog_scroll_picker = 0x7f030078;
        
        public static final int dialog_select_layout = 0x7f030079;
        
        public static final int dialog_select_photo_layout = 0x7f03007a;
        
        public static final int dialog_share_pop_layout = 0x7f03007b;
        
        public static final int dialog_show_market_layout = 0x7f03007c;
        
        public static final int dialog_stranger_warm_layout = 0x7f03007d;
        
        public static final int dialog_upload_avatar_tip = 0x7f03007e;
        
        public static final int dialog_upload_contacts = 0x7f03007f;
        
        public static final int dialog_upload_user_comment = 0x7f030080;
        
        public static final int dialog_web_menu_pop_layout = 0x7f030081;
        
        public static final int emotional_list_item = 0x7f030082;
        
        public static final int empty_layer = 0x7f030083;
        
        public static final int empty_layer_space = 0x7f030084;
        
        public static final int filter_indirect_friends = 0x7f030085;
        
        public static final int filter_indirect_item = 0x7f030086;
        
        public static final int filter_indirect_tag_item = 0x7f030087;
        
        public static final int filter_indirect_tag_selected_item = 0x7f030088;
        
        public static final int filter_indirect_tag_unlimit_item = 0x7f030089;
        
        public static final int find_friend_list_item = 0x7f03008a;
        
        public static final int footer_listview_layer = 0x7f03008b;
        
        public static final int fragment_act_main_layout = 0x7f03008c;
        
        public static final int fragment_broke_detail_photo = 0x7f03008d;
        
        public static final int fragment_broke_list = 0x7f03008e;
        
        public static final int fragment_broke_news_detail = 0x7f03008f;
        
        public static final int fragment_broke_the_news = 0x7f030090;
        
        public static final int fragment_disclose_main = 0x7f030091;
        
        public static final int fragment_my_unrequited_love = 0x7f030092;
        
        public static final int fragment_nearby_main = 0x7f030093;
        
        public static final int fragment_profile_my_disclose = 0x7f030094;
        
        public static final int fragment_recommend_user = 0x7f030095;
        
        public static final int fragment_unrequited_love_me = 0x7f030096;
        
        public static final int global_menu = 0x7f030097;
        
        public static final int global_viewpage_listview_layout = 0x7f030098;
        
        public static final int grid_child_item = 0x7f030099;
        
        public static final int grid_group_item = 0x7f03009a;
        
        public static final int group_manage_warm_layer = 0x7f03009b;
        
        public static final int guidenew_view = 0x7f03009c;
        
        public static final int header_broke_news_detail = 0x7f03009d;
        
        public static final int header_unrequited_love = 0x7f03009e;
        
        public static final int header_view_chat_unrequited_love = 0x7f03009f;
        
        public static final int image_scan_item = 0x7f0300a0;
        
        public static final int indirect_friends_num = 0x7f0300a1;
        
        public static final int influence_header_layout = 0x7f0300a2;
        
        public static final int inputbox_face_face_box = 0x7f0300a3;
        
        public static final int inputbox_face_img_box = 0x7f0300a4;
        
        public static final int inputbox_face_input_layout = 0x7f0300a5;
        
        public static final int inputbox_face_item = 0x7f0300a6;
        
        public static final int inputbox_face_relativelayout = 0x7f0300a7;
        
        public static final int inputbox_face_relativelayout_news = 0x7f0300a8;
        
        public static final int item_act_main_list_layout = 0x7f0300a9;
        
        public static final int item_add_photo = 0x7f0300aa;
        
        public static final int item_app = 0x7f0300ab;
        
        public static final int item_assistant_img = 0x7f0300ac;
        
        public static final int item_assistant_recommend_user = 0x7f0300ad;
        
        public static final int item_assistant_weather = 0x7f0300ae;
        
        public static final int item_auth_groups_layout = 0x7f0300af;
        
        public static final int item_auto_complete_contact = 0x7f0300b0;
        
        public static final int item_black_list_layout = 0x7f0300b1;
        
        public static final int item_broke_news_detail_show = 0x7f0300b2;
        
        public static final int item_broke_news_photo = 0x7f0300b3;
        
        public static final int item_chat_avatar = 0x7f0300b4;
        
        public static final int item_chat_question_option = 0x7f0300b5;
        
        public static final int item_chat_send_status = 0x7f0300b6;
        
        public static final int item_chat_text_receive = 0x7f0300b7;
        
        public static final int item_chat_text_send = 0x7f0300b8;
        
        public static final int item_chat_time = 0x7f0300b9;
        
        public static final int item_comment_layout = 0x7f0300ba;
        
        public static final int item_comment_list_layout = 0x7f0300bb;
        
        public static final int item_dialog_top_right = 0x7f0300bc;
        
        public static final int item_disclose_main_layout = 0x7f0300bd;
        
        public static final int item_disclose_main_layout_new = 0x7f0300be;
        
        public static final int item_disclose_user_comment = 0x7f0300bf;
        
        public static final int item_edit_group = 0x7f0300c0;
        
        public static final int item_find_indirect_friends = 0x7f0300c1;
        
        public static final int item_footer_view = 0x7f0300c2;
        
        public static final int item_friend = 0x7f0300c3;
        
        public static final int item_friends_group = 0x7f0300c4;
        
        public static final int item_group_member_avatar = 0x7f0300c5;
        
        public static final int item_group_privilege = 0x7f0300c6;
        
        public static final int item_groups_layout = 0x7f0300c7;
        
        public static final int item_image_upload_layout = 0x7f0300c8;
        
        public static final int item_image_upload_layout_small = 0x7f0300c9;
        
        public static final int item_imageview_layout = 0x7f0300ca;
        
        public static final int item_imageview_layout_small = 0x7f0300cb;
        
        public static final int item_influence_layout = 0x7f0300cc;
        
        public static final int item_invitation_weibo_friends = 0x7f0300cd;
        
        public static final int item_like_tag_layer = 0x7f0300ce;
        
        public static final int item_like_user_layout = 0x7f0300cf;
        
        public static final int item_love_me = 0x7f0300d0;
        
        public static final int item_manage_friend = 0x7f0300d1;
        
        public static final int item_market_list_layout = 0x7f0300d2;
        
        public static final int item_marriage_layout = 0x7f0300d3;
        
        public static final int item_message_list = 0x7f0300d4;
        
        public static final int item_more_layout = 0x7f0300d5;
        
        public static final int item_my_disclose_relation_layout = 0x7f0300d6;
        
        public static final int item_my_group = 0x7f0300d7;
        
        public static final int item_my_love = 0x7f0300d8;
        
        public static final int item_my_publish_disclose_layout = 0x7f0300d9;
        
        public static final int item_nearby_gridview = 0x7f0300da;
        
        public static final int item_nearby_listview = 0x7f0300db;
        
        public static final int item_news_detail_layout = 0x7f0300dc;
        
        public static final int item_news_friends_map_layout = 0x7f0300dd;
        
        public static final int item_news_list_photo_layout = 0x7f0300de;
        
        public static final int item_news_main_layout = 0x7f0300df;
        
        public static final int item_news_msg_layout = 0x7f0300e0;
        
        public static final int item_news_tag_layer = 0x7f0300e1;
        
        public static final int item_news_upload_photo_layout = 0x7f0300e2;
        
        public static final int item_photo_like_user = 0x7f0300e3;
        
        public static final int item_profile_album_list = 0x7f0300e4;
        
        public static final int item_profile_album_list_small = 0x7f0300e5;
        
        public static final int item_profile_comment_layout = 0x7f0300e6;
        
        public static final int item_profile_groups_layout = 0x7f0300e7;
        
        public static final int item_recomm_friends_layout = 0x7f0300e8;
        
        public static final int item_recommend_friends = 0x7f0300e9;
        
        public static final int item_recommend_friends_new = 0x7f0300ea;
        
        public static final int item_recommend_friends_small = 0x7f0300eb;
        
        public static final int item_report_list_info = 0x7f0300ec;
        
        public static final int item_same_friend_layout = 0x7f0300ed;
        
        public static final int item_search_user = 0x7f0300ee;
        
        public static final int item_setting_open_platform_layout = 0x7f0300ef;
        
        public static final int item_setting_privacy_layout = 0x7f0300f0;
        
        public static final int item_share_pop_gridview_layout = 0x7f0300f1;
        
        public static final int item_sort_list_checkbox = 0x7f0300f2;
        
        public static final int item_system_message = 0x7f0300f3;
        
        public static final int item_tag_add_layer = 0x7f0300f4;
        
        public static final int item_tag_layer = 0x7f0300f5;
        
        public static final int item_tags_history_layout = 0x7f0300f6;
        
        public static final int item_unrequited_love = 0x7f0300f7;
        
        public static final int item_user_disclose_main_layout = 0x7f0300f8;
        
        public static final int layout_broke_tab_btn = 0x7f0300f9;
        
        public static final int loading_layout = 0x7f0300fa;
        
        public static final int praise_rebroadcast_anim_layer = 0x7f0300fb;
        
        public static final int pull_to_refresh_header_horizontal = 0x7f0300fc;
        
        public static final int pull_to_refresh_header_vertical = 0x7f0300fd;
        
        public static final int second_layout = 0x7f0300fe;
        
        public static final int select_friends_item = 0x7f0300ff;
        
        public static final int setting_feedback_layout = 0x7f030100;
        
        public static final int share_user_select_pageview = 0x7f030101;
        
        public static final int show_image_activity = 0x7f030102;
        
        public static final int show_photo_view = 0x7f030103;
        
        public static final int swipeback_layout = 0x7f030104;
        
        public static final int toast_center_layout = 0x7f030105;
        
        public static final int toast_influence_layout = 0x7f030106;
        
        public static final int toast_layout = 0x7f030107;
        
        public static final int toast_result_layout = 0x7f030108;
        
        public static final int umeng_common_download_notification = 0x7f030109;
        
        public static final int umeng_update_dialog = 0x7f03010a;
        
        public static final int update_bar = 0x7f03010b;
        
        public static final int user_info_view = 0x7f03010c;
        
        public static final int view_recommend_warm_layout = 0x7f03010d;
        public static final int activity_comm_title = 0x7f03010e;
        public static final int item_group_member = 0x7f03010f;
        public static final int dialog_wechat_share = 0x7f030110;
        public static final int header_news_detail = 0x7f030111;
        public static final int item_news_ad_layout = 0x7f030112;
        public static final int item_assistant_text_send = 0x7f030113;
        public static final int item_assistant_text_receive = 0x7f030114;
        public static final int item_profile_group_row = 0x7f030115;
	}
	public static final class id {
        public static final int settingPrivacyTxt = 0x7f0b0544;
        public static final int settingSecurityAccountInfo = 0x7f0b0293;
        public static final int settingSecurityChangeMobileButton = 0x7f0b0296;
        public static final int settingSecurityChangePwdButton = 0x7f0b0295;
        public static final int settingSecurityFindPwdButton = 0x7f0b0294;
        public static final int settingSecutiryButton = 0x7f0b026a;
        public static final int settingUpdateButton = 0x7f0b0273;
        public static final int setting_about_us_tv = 0x7f0b025a;
        public static final int setting_feedback_write_box = 0x7f0b00e7;
        public static final int setting_security_account_title = 0x7f0b0292;
        public static final int setting_security_title = 0x7f0b0291;
        public static final int setting_tags_edit_button = 0x7f0b01db;
        public static final int shareMyFriendButton = 0x7f0b0297;
        public static final int shareMyGroupButton = 0x7f0b0298;
        public static final int shareUserPageviewListview = 0x7f0b056e;
        public static final int share_dialog_response = 0x7f0b007a;
        public static final int share_user_viewPager = 0x7f0b0299;
        public static final int show_image_btn_submit = 0x7f0b0571;
        public static final int show_image_ll_thumbnail = 0x7f0b0572;
        public static final int show_image_rl_main = 0x7f0b056f;
        public static final int show_image_rl_selected = 0x7f0b0570;
        public static final int show_photo_bottomBox = 0x7f0b01f6;
        public static final int show_photo_image = 0x7f0b0574;
        public static final int show_photo_likebtn = 0x7f0b01fb;
        public static final int show_photo_likenum = 0x7f0b01f8;
        public static final int show_photo_likeusersbox = 0x7f0b01f9;
        public static final int show_photo_progressbar = 0x7f0b0575;
        public static final int show_photo_titleBox = 0x7f0b01f1;
        public static final int show_photo_titleCenter = 0x7f0b01f5;
        public static final int show_photo_titleLeftButton = 0x7f0b01f3;
        public static final int show_photo_titleRightButton = 0x7f0b01f4;
        public static final int show_photo_top_titlebox = 0x7f0b01f2;
        public static final int show_photo_user_box = 0x7f0b01f7;
        public static final int show_photo_userbox = 0x7f0b01fa;
        public static final int show_photo_viewPager = 0x7f0b01f0;
        public static final int sidebar = 0x7f0b025c;
        public static final int sina_weibo_avatar = 0x7f0b048f;
        public static final int sina_weibo_btn_invitation = 0x7f0b0490;
        public static final int sina_weibo_friends_list = 0x7f0b029b;
        public static final int sina_weibo_friends_size = 0x7f0b029a;
        public static final int sina_weibo_nick = 0x7f0b0491;
        public static final int sortCatalog = 0x7f0b052f;
        public static final int sortListCk = 0x7f0b0547;
        public static final int sortListTv = 0x7f0b0548;
        public static final int spaceView = 0x7f0b01fd;
        public static final int spd_tv_title = 0x7f0b034c;
        public static final int spd_views = 0x7f0b034d;
        public static final int splashImg = 0x7f0b029c;
        public static final int splashLogo = 0x7f0b029d;
        public static final int stranger_button_ok = 0x7f0b035d;
        public static final int stranger_icon = 0x7f0b035a;
        public static final int stranger_info = 0x7f0b035b;
        public static final int stranger_info_desc = 0x7f0b035c;
        public static final int supplement_btn_complete = 0x7f0b02a2;
        public static final int supplement_btn_emotional = 0x7f0b0594;
        public static final int supplement_btn_man = 0x7f0b0593;
        public static final int supplement_btn_security_code = 0x7f0b02a0;
        public static final int supplement_btn_woman = 0x7f0b0592;
        public static final int supplement_input_phone_number = 0x7f0b029f;
        public static final int supplement_input_security_code = 0x7f0b02a1;
        public static final int supplement_scrollview = 0x7f0b029e;
        public static final int supplement_user_icon = 0x7f0b0590;
        public static final int supplement_user_nick = 0x7f0b0591;
        public static final int swipe = 0x7f0b0576;
        public static final int system_message_area = 0x7f0b0552;
        public static final int system_message_btn_agree = 0x7f0b0550;
        public static final int system_message_btn_box = 0x7f0b054e;
        public static final int system_message_btn_refuse = 0x7f0b054f;
        public static final int system_message_content_text = 0x7f0b0555;
        public static final int system_message_group_apply = 0x7f0b0553;
        public static final int system_message_list = 0x7f0b02a3;
        public static final int system_message_mutual_friend = 0x7f0b0554;
        public static final int system_message_nick = 0x7f0b054c;
        public static final int system_message_nick1 = 0x7f0b054d;
        public static final int system_message_no_data = 0x7f0b02a4;
        public static final int system_message_thumbnail = 0x7f0b0551;
        public static final int system_message_time = 0x7f0b054b;
        public static final int system_message_user_avatar = 0x7f0b0549;
        public static final int system_message_user_avatar1 = 0x7f0b054a;
        public static final int tab1 = 0x7f0b007b;
        public static final int tab2 = 0x7f0b007c;
        public static final int tab3 = 0x7f0b007d;
        public static final int tab4 = 0x7f0b007e;
        public static final int tab5 = 0x7f0b007f;
        public static final int tabhost = 0x7f0b0152;
        public static final int tag1 = 0x7f0b0080;
        public static final int tag2 = 0x7f0b0081;
        public static final int tag3 = 0x7f0b0082;
        public static final int tag4 = 0x7f0b0083;
        public static final int tag5 = 0x7f0b0084;
        public static final int tag_button_cancel = 0x7f0b0307;
        public static final int tag_button_ok = 0x7f0b0308;
        public static final int tag_dialog_layerbox = 0x7f0b0304;
        public static final int tag_dialog_title = 0x7f0b0305;
        public static final int tag_name_et = 0x7f0b0306;
        public static final int third_platform_is_valid = 0x7f0b0085;
        public static final int timeGuessingKjTime = 0x7f0b0086;
        public static final int timeGuessingKjTime2 = 0x7f0b0087;
        public static final int timeGuessingTzTime = 0x7f0b0088;
        public static final int timeGuessingTzTime2 = 0x7f0b0089;
        public static final int titleAvatar = 0x7f0b008a;
        public static final int titleBox = 0x7f0b008b;
        public static final int titleCenter = 0x7f0b056b;
        public static final int titleLeftButton = 0x7f0b0569;
        public static final int titleLeftImageButton = 0x7f0b008c;
        public static final int titleLeftPadding = 0x7f0b00d3;
        public static final int titleLeftTxt = 0x7f0b008d;
        public static final int titleRightButton = 0x7f0b056a;
        public static final int titleRightImageButton = 0x7f0b008e;
        public static final int titleRightPadding = 0x7f0b00d4;
        public static final int titleRightTxt = 0x7f0b008f;
        public static final int title_arrow = 0x7f0b0090;
        public static final int title_back = 0x7f0b0091;
        public static final int title_bar = 0x7f0b0092;
        public static final int title_layout = 0x7f0b0093;
        public static final int title_right_img = 0x7f0b0094;
        public static final int title_right_txt = 0x7f0b0095;
        public static final int title_txt = 0x7f0b0096;
        public static final int toast_center_box = 0x7f0b0577;
        public static final int toast_influence_tv = 0x7f0b057a;
        public static final int toast_layout_root = 0x7f0b057b;
        public static final int toast_status_info = 0x7f0b0579;
        public static final int toast_status_iv = 0x7f0b0578;
        public static final int top_user_age = 0x7f0b03bd;
        public static final int top_user_avatar = 0x7f0b03bb;
        public static final int top_user_bg_hover = 0x7f0b03bf;
        public static final int top_user_nick = 0x7f0b03bc;
        public static final int top_user_tagsbox = 0x7f0b03be;
        public static final int touchEventShowBox = 0x7f0b00ec;
        public static final int tvForToast = 0x7f0b057c;
        public static final int tvProcess = 0x7f0b058f;
        public static final int tv_age = 0x7f0b0097;
        public static final int tv_alert_title = 0x7f0b02f9;
        public static final int tv_location = 0x7f0b0098;
        public static final int tv_name = 0x7f0b0099;
        public static final int tv_sex = 0x7f0b009a;
        public static final int txt_1 = 0x7f0b009b;
        public static final int txt_2 = 0x7f0b009c;
        public static final int txt_3 = 0x7f0b009d;
        public static final int txt_4 = 0x7f0b009e;
        public static final int txt_5 = 0x7f0b009f;
        public static final int txt_6 = 0x7f0b00a0;
        public static final int umeng_common_icon_view = 0x7f0b057d;
        public static final int umeng_common_notification = 0x7f0b0581;
        public static final int umeng_common_notification_controller = 0x7f0b057e;
        public static final int umeng_common_progress_bar = 0x7f0b0584;
        public static final int umeng_common_progress_text = 0x7f0b0583;
        public static final int umeng_common_rich_notification_cancel = 0x7f0b0580;
        public static final int umeng_common_rich_notification_continue = 0x7f0b057f;
        public static final int umeng_common_title = 0x7f0b0582;
        public static final int umeng_update_content = 0x7f0b0588;
        public static final int umeng_update_frame = 0x7f0b0585;
        public static final int umeng_update_id_cancel = 0x7f0b058b;
        public static final int umeng_update_id_check = 0x7f0b0589;
        public static final int umeng_update_id_close = 0x7f0b0587;
        public static final int umeng_update_id_ignore = 0x7f0b058c;
        public static final int umeng_update_id_ok = 0x7f0b058a;
        public static final int umeng_update_wifi_indicator = 0x7f0b0586;
        public static final int unread_system_msg_ignore_btn = 0x7f0b02a7;
        public static final int unread_system_msg_left_btn = 0x7f0b02a6;
        public static final int unread_system_msg_right_btn = 0x7f0b02a8;
        public static final int unread_system_msg_title = 0x7f0b02a5;
        public static final int unrequited_love_btn_submit = 0x7f0b02aa;
        public static final int unrequited_love_empty_view = 0x7f0b02ac;
        public static final int unrequited_love_friends_count = 0x7f0b03f7;
        public static final int unrequited_love_list = 0x7f0b02a9;
        public static final int unrequited_love_me_box = 0x7f0b03f5;
        public static final int unrequited_love_selected = 0x7f0b02ab;
        public static final int unrequited_my_love_box = 0x7f0b03f6;
        public static final int upload_btn_give_up = 0x7f0b02ae;
        public static final int upload_contact_btn = 0x7f0b02ad;
        public static final int voiceLayer = 0x7f0b00e9;
        public static final int vpMain = 0x7f0b013f;
        public static final int warmLayerCloseButton = 0x7f0b017b;
        public static final int webMenuEditBtn = 0x7f0b0369;
        public static final int webMenuShareBtn = 0x7f0b0368;
        public static final int web_browser = 0x7f0b02af;
        public static final int webview = 0x7f0b00a1;
        public static final int wv_city = 0x7f0b0353;
        public static final int wv_day = 0x7f0b0351;
        public static final int wv_month = 0x7f0b0350;
        public static final int wv_province = 0x7f0b0352;
        public static final int wv_single = 0x7f0b034e;
        public static final int wv_year = 0x7f0b034f;
        public static final int dialog_loading_text = 0x7f0b0595;
        public static final int tv_alert_content = 0x7f0b0596;
        public static final int btn_alert_ok = 0x7f0b0597;
        public static final int btn_alert_cancel = 0x7f0b0598;
        public static final int comm_title_root = 0x7f0b0599;
        public static final int comm_title_content = 0x7f0b059a;
        public static final int ll_facechoose = 0x7f0b059b;
        public static final int btn_face = 0x7f0b059c;
        public static final int dialog_photo_select_camera = 0x7f0b059d;
        public static final int dialog_photo_select_album = 0x7f0b059e;
        public static final int dialog_photo_select_cancel = 0x7f0b059f;
        public static final int dialog_right_top_box = 0x7f0b05a0;
        public static final int item_dialog_top_right_btn = 0x7f0b05a1;
        public static final int share_pop_title = 0x7f0b05a2;
        public static final int share_pop_grid = 0x7f0b05a3;
        public static final int share_pop_cancel = 0x7f0b05a4;
        public static final int item_share_pop_icon = 0x7f0b05a5;
        public static final int item_share_pop_name = 0x7f0b05a6;
        public static final int report_dialog_title = 0x7f0b05a7;
        public static final int report_dialog_list = 0x7f0b05a8;
        public static final int report_dialog_cancel = 0x7f0b05a9;
        public static final int item_report_content = 0x7f0b05aa;
        public static final int edit_text_dialog_title = 0x7f0b05ab;
        public static final int edit_text_dialog_input = 0x7f0b05ac;
        public static final int edit_text_dialog_ok = 0x7f0b05ad;
        public static final int edit_text_dialog_cancel = 0x7f0b05ae;
        public static final int scroll_picker_title = 0x7f0b05af;
        public static final int scroll_picker_ok = 0x7f0b05b0;
        public static final int scroll_picker_cancel = 0x7f0b05b1;
        public static final int profileMenuDialogAllButton = 0x7f0b05b2;
        public static final int profileMenuDialogSingleButton = 0x7f0b05b3;
        public static final int upload_contacts_title = 0x7f0b05b4;
        public static final int upload_contacts_desc = 0x7f0b05b5;
        public static final int item_tag_name = 0x7f0b05b6;
        public static final int item_tag_click_num = 0x7f0b05b7;
        public static final int item_tag_box = 0x7f0b05b8;
        public static final int eventbus_kick_user_offline = 0x7f0b05b9;
        public static final int login_input_mobile = 0x7f0b05ba;
        public static final int login_input_password = 0x7f0b05bb;
        public static final int login_btn_register = 0x7f0b05bc;
        public static final int login_btn_forgot_password = 0x7f0b05bd;
        public static final int login_btn_sinaweibo = 0x7f0b05be;
        public static final int login_btn_qq = 0x7f0b05bf;
        public static final int login_btn_weixin = 0x7f0b05c0;
        public static final int login_btn_login = 0x7f0b05c1;
        public static final int reset_password_input_mobile = 0x7f0b05c2;
        public static final int reset_password_input_security_code = 0x7f0b05c3;
        public static final int reset_password_input_new_password = 0x7f0b05c4;
        public static final int reset_password_input_confirm_password = 0x7f0b05c5;
        public static final int reset_password_btn_get_security_code = 0x7f0b05c6;
        public static final int reset_password_btn_submit = 0x7f0b05c7;
        public static final int register_box = 0x7f0b05c8;
        public static final int register_input_mobile = 0x7f0b05c9;
        public static final int register_input_security_code = 0x7f0b05ca;
        public static final int register_input_password = 0x7f0b05cb;
        public static final int register_btn_get_security_code = 0x7f0b05cc;
        public static final int register_btn_show_password = 0x7f0b05cd;
        public static final int register_check_box = 0x7f0b05ce;
        public static final int register_agreement = 0x7f0b05cf;
        public static final int register_btn_complete = 0x7f0b05d0;
        public static final int register_user_info_btn_save = 0x7f0b05d1;
        public static final int emotional_list = 0x7f0b05d2;
        public static final int emotional_item_name = 0x7f0b05d3;
        public static final int emotional_item_check = 0x7f0b05d4;
        public static final int agreement_content = 0x7f0b05d5;
        public static final int dotBox = 0x7f0b05d6;
        public static final int page0 = 0x7f0b05d7;
        public static final int page1 = 0x7f0b05d8;
        public static final int page2 = 0x7f0b05d9;
        public static final int page3 = 0x7f0b05da;
        public static final int page4 = 0x7f0b05db;
        public static final int guide_image = 0x7f0b05dc;
        public static final int guide_btn_box = 0x7f0b05dd;
        public static final int guide_btn_login = 0x7f0b05de;
        public static final int guide_btn_register = 0x7f0b05df;
        public static final int ad_img = 0x7f0b05e0;
        public static final int ad_finish_btn = 0x7f0b05e1;
        public static final int global_menu_box_news = 0x7f0b05e2;
        public static final int global_menu_box_msg = 0x7f0b05e3;
        public static final int global_menu_box_find = 0x7f0b05e4;
        public static final int global_menu_box_center = 0x7f0b05e5;
        public static final int global_menu_button_add = 0x7f0b05e6;
        public static final int btn_setting_msg = 0x7f0b05e7;
        public static final int input_msg_text = 0x7f0b05e8;
        public static final int global_menu_news_tip = 0x7f0b05e9;
        public static final int global_menu_msg_count = 0x7f0b05ea;
        public static final int main_box_input_box = 0x7f0b05eb;
        public static final int global_menu_box = 0x7f0b05ec;
        public static final int nearbyListView = 0x7f0b05ed;
        public static final int nearbyGridView = 0x7f0b05ee;
        public static final int emptyTv = 0x7f0b05ef;
        public static final int eventbus_change_nearby_style = 0x7f0b05f0;
        public static final int itemNearbyGridAvatar = 0x7f0b05f1;
        public static final int itemNearbyGridDistance = 0x7f0b05f2;
        public static final int itemNearByGridAge = 0x7f0b05f3;
        public static final int itemNearbyListAge = 0x7f0b05f4;
        public static final int itemNearbyListAvatar = 0x7f0b05f5;
        public static final int itemNearbyListBox = 0x7f0b05f6;
        public static final int itemNearbyListDistance = 0x7f0b05f7;
        public static final int itemNearbyListIntro = 0x7f0b05f8;
        public static final int itemNearbyListNick = 0x7f0b05f9;
        public static final int itemNearbyListStar = 0x7f0b05fa;
        public static final int dialogNearbyCancel = 0x7f0b05fb;
        public static final int dialogNearbyOk = 0x7f0b05fc;
        public static final int dialogNearbySex0 = 0x7f0b05fd;
        public static final int dialogNearbySex1 = 0x7f0b05fe;
        public static final int dialogNearbySex2 = 0x7f0b05ff;
        public static final int dialogNearbyLineDistance = 0x7f0b0600;
        public static final int dialogNearbyDistance1 = 0x7f0b0601;
        public static final int dialogNearbyDistance2 = 0x7f0b0602;
        public static final int dialogNearbyDistance3 = 0x7f0b0603;
        public static final int dialogNearbyDistance4 = 0x7f0b0604;
        public static final int dialogNearbyDistance5 = 0x7f0b0605;
        public static final int dialogNearbyDistance6 = 0x7f0b0606;
        public static final int dialog_guide_layer = 0x7f0b0607;
        public static final int main_add_create_news = 0x7f0b0608;
        public static final int main_add_create_broke_news = 0x7f0b0609;
        public static final int map_user_avatar = 0x7f0b060a;
        public static final int map_user_nick = 0x7f0b060b;
        public static final int map_user_marriage = 0x7f0b060c;
        public static final int map_user_location = 0x7f0b060d;
        public static final int map_user_friendsdimen = 0x7f0b060e;
        public static final int map_other_user_avatar = 0x7f0b060f;
        public static final int map_other_user_nick = 0x7f0b0610;
        public static final int map_other_user_marriage = 0x7f0b0611;
        public static final int map_other_user_location = 0x7f0b0612;
        public static final int map_other_user_more = 0x7f0b0613;
        public static final int map_other_user_add_friends = 0x7f0b0614;
        public static final int actListView = 0x7f0b0615;
        public static final int itemActImage = 0x7f0b0616;
        public static final int itemActTitle = 0x7f0b0617;
        public static final int add_group_members_btn_all = 0x7f0b0618;
        public static final int add_group_members_select_friends_list = 0x7f0b0619;
        public static final int add_group_members_select_friends_sidebar = 0x7f0b061a;
        public static final int add_group_members_selected_count = 0x7f0b061b;
        public static final int assistant_chat_btn_send = 0x7f0b061c;
        public static final int assistant_chat_btn_show_options = 0x7f0b061d;
        public static final int assistant_chat_choose_options_box = 0x7f0b061e;
        public static final int assistant_chat_input_msg_text = 0x7f0b061f;
        public static final int assistant_chat_list = 0x7f0b0620;
        public static final int assistant_chat_ptr = 0x7f0b0621;
        public static final int btn_choose_camera = 0x7f0b0622;
        public static final int btn_choose_gallery = 0x7f0b0623;
        public static final int btn_choose_question = 0x7f0b0624;
        public static final int edit_chat_group_name = 0x7f0b0625;
        public static final int edit_chat_group_name_box = 0x7f0b0626;
        public static final int edit_group_introduction = 0x7f0b0627;
        public static final int edit_group_privilege = 0x7f0b0628;
        public static final int eventbus_chat_group_update_mebmbers = 0x7f0b0629;
        public static final int eventbus_chat_group_update_name = 0x7f0b062a;
        public static final int group_member_icon = 0x7f0b062b;
        public static final int group_settings_group_introduction = 0x7f0b062c;
        public static final int group_settings_group_leave = 0x7f0b062d;
        public static final int group_settings_group_members = 0x7f0b062e;
        public static final int group_settings_group_members_avatars = 0x7f0b062f;
        public static final int group_settings_group_members_icon_arrow = 0x7f0b0630;
        public static final int group_settings_group_name = 0x7f0b0631;
        public static final int group_settings_group_privilege = 0x7f0b0632;
        public static final int group_settings_group_privilege_box = 0x7f0b0633;
        public static final int group_settings_group_remind_box = 0x7f0b0634;
        public static final int group_settings_group_remind_check = 0x7f0b0635;
        public static final int group_settings_group_show_box = 0x7f0b0636;
        public static final int group_settings_group_show_check = 0x7f0b0637;
        public static final int group_settings_group_show_nick_box = 0x7f0b0638;
        public static final int group_settings_group_show_nick_check = 0x7f0b0639;
        public static final int group_settings_group_status_box = 0x7f0b063a;
        public static final int group_settings_group_status_check = 0x7f0b063b;
        public static final int message_list_yoyo = 0x7f0b063c;
        public static final int my_group_btn_join = 0x7f0b063d;
        public static final int my_group_btn_refresh = 0x7f0b063e;
        public static final int my_group_list = 0x7f0b063f;
        public static final int my_group_create_new_group = 0x7f0b0640;
        public static final int my_group_create_new_btn = 0x7f0b0641;
        public static final int my_group_recommend_box = 0x7f0b0642;
        public static final int my_group_avatar = 0x7f0b0643;
        public static final int my_group_name = 0x7f0b0644;
        public static final int my_group_content = 0x7f0b0645;
        public static final int item_group_member_letter = 0x7f0b0646;
        public static final int item_group_member_avatar = 0x7f0b0647;
        public static final int item_group_member_name = 0x7f0b0648;
        public static final int item_group_member_check = 0x7f0b0649;
        public static final int FaceRelativeLayout = 0x7f0b064a;
        public static final int add_photo_btn_add = 0x7f0b064b;
        public static final int add_photo_btn_del = 0x7f0b064c;
        public static final int add_photo_select_photo = 0x7f0b064d;
        public static final int add_tag_btn_change = 0x7f0b064e;
        public static final int add_tag_btn_close = 0x7f0b064f;
        public static final int add_tag_input_tag = 0x7f0b0650;
        public static final int add_tag_ok_btn = 0x7f0b0651;
        public static final int add_tag_recommend = 0x7f0b0652;
        public static final int brokeMainEmptyLayer = 0x7f0b0653;
        public static final int brokeMainTabView = 0x7f0b0654;
        public static final int brokeMainVp = 0x7f0b0655;
        public static final int broke_news_detail_fragment = 0x7f0b0656;
        public static final int broke_news_detail_header_btn_add = 0x7f0b0657;
        public static final int broke_news_detail_header_btn_comment = 0x7f0b0658;
        public static final int broke_news_detail_header_btn_left = 0x7f0b0659;
        public static final int broke_news_detail_header_btn_like = 0x7f0b065a;
        public static final int broke_news_detail_header_btn_right = 0x7f0b065b;
        public static final int broke_news_detail_header_btn_show_all = 0x7f0b065c;
        public static final int broke_news_detail_header_claim_user_box = 0x7f0b065d;
        public static final int broke_news_detail_header_comment_box = 0x7f0b065e;
        public static final int broke_news_detail_header_contact_box = 0x7f0b065f;
        public static final int broke_news_detail_header_create_name = 0x7f0b0660;
        public static final int broke_news_detail_header_create_time = 0x7f0b0661;
        public static final int broke_news_detail_header_fans = 0x7f0b0662;
        public static final int broke_news_detail_header_introduce = 0x7f0b0663;
        public static final int broke_news_detail_header_like_anim = 0x7f0b0664;
        public static final int broke_news_detail_header_like_box = 0x7f0b0665;
        public static final int broke_news_detail_header_like_icon = 0x7f0b0666;
        public static final int broke_news_detail_header_photo_list = 0x7f0b0667;
        public static final int broke_news_detail_header_photos = 0x7f0b0668;
        public static final int broke_news_detail_header_photos_send_box = 0x7f0b0669;
        public static final int broke_news_detail_header_photos_send_time = 0x7f0b066a;
        public static final int broke_news_detail_header_photos_send_user_name = 0x7f0b066b;
        public static final int broke_news_detail_header_photos_view_pager = 0x7f0b066c;
        public static final int broke_news_detail_header_send_user_box = 0x7f0b066d;
        public static final int broke_news_detail_header_tags = 0x7f0b066e;
        public static final int broke_news_detail_header_user_avatar = 0x7f0b066f;
        public static final int broke_news_detail_header_user_claim_age = 0x7f0b0670;
        public static final int broke_news_detail_header_user_claim_nick = 0x7f0b0671;
        public static final int broke_news_detail_header_user_claim_sex = 0x7f0b0672;
        public static final int broke_news_detail_list = 0x7f0b0673;
        public static final int broke_tab_btn_name = 0x7f0b0674;
        public static final int create_broke_the_news_add_photo = 0x7f0b0675;
        public static final int create_broke_the_news_add_photo_large_btn = 0x7f0b0676;
        public static final int create_broke_the_news_add_tag = 0x7f0b0677;
        public static final int create_broke_the_news_fragment = 0x7f0b0678;
        public static final int create_broke_the_news_introduce = 0x7f0b0679;
        public static final int create_broke_the_news_no_tag = 0x7f0b067a;
        public static final int create_broke_the_news_scroll_view = 0x7f0b067b;
        public static final int create_broke_the_news_tags = 0x7f0b067c;
        public static final int discloseMainListView = 0x7f0b067d;
        public static final int eventbus_broke_news_delete = 0x7f0b067e;
        public static final int eventbus_broke_news_response = 0x7f0b067f;
        public static final int eventbus_broke_news_show_large_photo = 0x7f0b0680;
        public static final int eventbus_broke_news_show_large_photo_activity = 0x7f0b0681;
        public static final int eventbus_broke_news_successful = 0x7f0b0682;
        public static final int eventbus_report_broke_comment = 0x7f0b0683;
        public static final int eventbus_report_broke_long_click = 0x7f0b0684;
        public static final int eventbus_report_broke_reply_comment = 0x7f0b0685;
        public static final int footerLvTv = 0x7f0b0686;
        public static final int global_viewpager_listview = 0x7f0b0687;
        public static final int item_broke_news_photo_img = 0x7f0b0688;
        public static final int item_disclose_brokerbox = 0x7f0b0689;
        public static final int item_disclose_brokertime = 0x7f0b068a;
        public static final int item_disclose_brokeruser = 0x7f0b068b;
        public static final int item_disclose_cancel_like_btn = 0x7f0b068c;
        public static final int item_disclose_contentbox = 0x7f0b068d;
        public static final int item_disclose_get_age = 0x7f0b068e;
        public static final int item_disclose_get_userbox = 0x7f0b068f;
        public static final int item_disclose_get_username = 0x7f0b0690;
        public static final int item_disclose_main_commentcount = 0x7f0b0691;
        public static final int item_disclose_main_img = 0x7f0b0692;
        public static final int item_disclose_main_info = 0x7f0b0693;
        public static final int item_disclose_main_praisecount = 0x7f0b0694;
        public static final int item_disclose_manage_contact = 0x7f0b0695;
        public static final int item_disclose_manage_del = 0x7f0b0696;
        public static final int item_disclose_manage_edit = 0x7f0b0697;
        public static final int item_disclose_managebox = 0x7f0b0698;
        public static final int item_disclose_relation_avatar = 0x7f0b0699;
        public static final int item_disclose_relation_location = 0x7f0b069a;
        public static final int item_disclose_relation_manage = 0x7f0b069b;
        public static final int item_disclose_relation_nick = 0x7f0b069c;
        public static final int item_disclose_relation_star = 0x7f0b069d;
        public static final int item_disclose_relation_time = 0x7f0b069e;
        public static final int item_disclose_user_comment_avatar = 0x7f0b069f;
        public static final int item_disclose_user_comment_content = 0x7f0b06a0;
        public static final int item_disclose_user_comment_nick = 0x7f0b06a1;
        public static final int item_disclose_user_comment_report = 0x7f0b06a2;
        public static final int item_disclose_user_comment_time = 0x7f0b06a3;
        public static final int item_tag_add = 0x7f0b06a4;
        public static final int item_tag_close = 0x7f0b06a5;
        public static final int like_anim_icon = 0x7f0b06a6;
        public static final int profile_my_broke_list_renling = 0x7f0b06a7;
        public static final int profile_my_disclose_contact = 0x7f0b06a8;
        public static final int profile_my_disclose_get = 0x7f0b06a9;
        public static final int profile_my_disclose_like = 0x7f0b06aa;
        public static final int profile_my_disclose_publish = 0x7f0b06ab;
        public static final int profile_my_disclose_viewPager = 0x7f0b06ac;
        public static final int profile_user_disclose_get = 0x7f0b06ad;
        public static final int profile_user_disclose_publish = 0x7f0b06ae;
        public static final int profile_user_disclose_viewPager = 0x7f0b06af;
        public static final int add_friends_list = 0x7f0b06b0;
        public static final int add_tag_dialog = 0x7f0b06b1;
        public static final int by_number_avatar = 0x7f0b06b2;
        public static final int by_number_btn_add = 0x7f0b06b3;
        public static final int by_number_btn_search = 0x7f0b06b4;
        public static final int by_number_desc = 0x7f0b06b5;
        public static final int by_number_input_phone_number = 0x7f0b06b6;
        public static final int by_number_nick = 0x7f0b06b7;
        public static final int by_number_no_user = 0x7f0b06b8;
        public static final int by_number_user_info = 0x7f0b06b9;
        public static final int by_number_user_info_list = 0x7f0b06ba;
        public static final int capture_hint = 0x7f0b06bb;
        public static final int capture_preview = 0x7f0b06bc;
        public static final int contact_btn_cancel = 0x7f0b06bd;
        public static final int contact_btn_invite = 0x7f0b06be;
        public static final int contact_btn_select_all = 0x7f0b06bf;
        public static final int contact_check = 0x7f0b06c0;
        public static final int contact_list = 0x7f0b06c1;
        public static final int contact_mobile = 0x7f0b06c2;
        public static final int contact_name = 0x7f0b06c3;
        public static final int contact_search_input = 0x7f0b06c4;
        public static final int contact_selected_names = 0x7f0b06c5;
        public static final int edit_group_count = 0x7f0b06c6;
        public static final int edit_group_gridview = 0x7f0b06c7;
        public static final int edit_group_member_avatar = 0x7f0b06c8;
        public static final int edit_group_member_delete = 0x7f0b06c9;
        public static final int edit_group_member_name = 0x7f0b06ca;
        public static final int edit_group_name = 0x7f0b06cb;
        public static final int eventbus_show_unrequited_love_msg_tip = 0x7f0b06cc;
        public static final int filter_friends_btn_all = 0x7f0b06cd;
        public static final int filter_friends_btn_opposite = 0x7f0b06ce;
        public static final int filter_friends_btn_single = 0x7f0b06cf;
        public static final int find_friend_divider_bottom1 = 0x7f0b06d0;
        public static final int find_friend_divider_bottom2 = 0x7f0b06d1;
        public static final int find_friend_divider_top = 0x7f0b06d2;
        public static final int find_friend_divider_view = 0x7f0b06d3;
        public static final int find_friend_img1 = 0x7f0b06d4;
        public static final int find_friend_img3 = 0x7f0b06d5;
        public static final int find_friend_list = 0x7f0b06d6;
        public static final int find_friend_text = 0x7f0b06d7;
        public static final int find_friend_text_desc = 0x7f0b06d8;
        public static final int find_indirect_btn_simple_filter = 0x7f0b06d9;
        public static final int find_indirect_emotional_nolimit = 0x7f0b06da;
        public static final int find_indirect_emotional_single = 0x7f0b06db;
        public static final int find_indirect_sex_famale = 0x7f0b06dc;
        public static final int find_indirect_sex_male = 0x7f0b06dd;
        public static final int find_indirect_sex_nolimit = 0x7f0b06de;
        public static final int find_indirect_simple_filter = 0x7f0b06df;
        public static final int friends_btn_invitation = 0x7f0b06e0;
        public static final int friends_group_btn_create = 0x7f0b06e1;
        public static final int friends_group_empty = 0x7f0b06e2;
        public static final int friends_group_list = 0x7f0b06e3;
        public static final int friends_group_name = 0x7f0b06e4;
        public static final int friends_icon = 0x7f0b06e5;
        public static final int indirect_age_end = 0x7f0b06e6;
        public static final int indirect_age_start = 0x7f0b06e7;
        public static final int indirect_area_arrow = 0x7f0b06e8;
        public static final int indirect_area_btn_unlimited = 0x7f0b06e9;
        public static final int indirect_area_grid = 0x7f0b06ea;
        public static final int indirect_area_ll = 0x7f0b06eb;
        public static final int indirect_area_location = 0x7f0b06ec;
        public static final int indirect_area_refresh_loaction = 0x7f0b06ed;
        public static final int indirect_btn_area = 0x7f0b06ee;
        public static final int indirect_btn_filter = 0x7f0b06ef;
        public static final int indirect_btn_height = 0x7f0b06f0;
        public static final int indirect_btn_ok = 0x7f0b06f1;
        public static final int indirect_btn_reset = 0x7f0b06f2;
        public static final int indirect_btn_sign = 0x7f0b06f3;
        public static final int indirect_btn_tag = 0x7f0b06f4;
        public static final int indirect_emotional_nolimit = 0x7f0b06f5;
        public static final int indirect_emotional_single = 0x7f0b06f6;
        public static final int indirect_filter_panel = 0x7f0b06f7;
        public static final int indirect_filter_scroll = 0x7f0b06f8;
        public static final int indirect_fiter_tag_selected = 0x7f0b06f9;
        public static final int indirect_fiter_tag_text = 0x7f0b06fa;
        public static final int indirect_friends_avatar = 0x7f0b06fb;
        public static final int indirect_friends_desc = 0x7f0b06fc;
        public static final int indirect_friends_friends_btn_add = 0x7f0b06fd;
        public static final int indirect_friends_list = 0x7f0b06fe;
        public static final int indirect_friends_nick = 0x7f0b06ff;
        public static final int indirect_friends_num_text = 0x7f0b0700;
        public static final int indirect_height_arrow = 0x7f0b0701;
        public static final int indirect_height_btn_unlimited = 0x7f0b0702;
        public static final int indirect_height_grid = 0x7f0b0703;
        public static final int indirect_height_layout = 0x7f0b0704;
        public static final int indirect_height_ll = 0x7f0b0705;
        public static final int indirect_sex_famale = 0x7f0b0706;
        public static final int indirect_sex_male = 0x7f0b0707;
        public static final int indirect_sex_nolimit = 0x7f0b0708;
        public static final int indirect_sign_arrow = 0x7f0b0709;
        public static final int indirect_sign_btn_unlimited = 0x7f0b070a;
        public static final int indirect_sign_grid = 0x7f0b070b;
        public static final int indirect_sign_ll = 0x7f0b070c;
        public static final int indirect_tag_arrow = 0x7f0b070d;
        public static final int indirect_tag_btn_unlimited = 0x7f0b070e;
        public static final int indirect_tag_change = 0x7f0b070f;
        public static final int indirect_tag_list_box = 0x7f0b0710;
        public static final int indirect_tag_ll = 0x7f0b0711;
        public static final int indirect_tag_selected_box = 0x7f0b0712;
        public static final int manage_friend_desc = 0x7f0b0713;
        public static final int manage_friend_name = 0x7f0b0714;
        public static final int manage_friends_btn_filter = 0x7f0b0715;
        public static final int manage_friends_btn_group = 0x7f0b0716;
        public static final int manage_friends_count = 0x7f0b0717;
        public static final int manage_friends_filter_bar = 0x7f0b0718;
        public static final int manage_friends_group_count = 0x7f0b0719;
        public static final int manage_friends_list = 0x7f0b071a;
        public static final int manage_friends_sort_bar = 0x7f0b071b;
        public static final int my_friends_fragment = 0x7f0b071c;
        public static final int news_main_friends_00 = 0x7f0b071d;
        public static final int news_main_friends_06 = 0x7f0b071e;
        public static final int news_main_friends_list_box = 0x7f0b071f;
        public static final int news_main_friends_nick_name = 0x7f0b0720;
        public static final int news_main_friends_vp = 0x7f0b0721;
        public static final int news_main_map_left_button = 0x7f0b0722;
        public static final int news_main_map_right_button = 0x7f0b0723;
        public static final int news_main_no_friends = 0x7f0b0724;
        public static final int no_friends_btn_add = 0x7f0b0725;
        public static final int not_join_invite_btn = 0x7f0b0726;
        public static final int not_join_mobile = 0x7f0b0727;
        public static final int not_join_nick = 0x7f0b0728;
        public static final int not_join_tags_box = 0x7f0b0729;
        public static final int recomm_friends_avatar = 0x7f0b072a;
        public static final int recomm_friends_avatar_box = 0x7f0b072b;
        public static final int select_friends_add_friends_button = 0x7f0b072c;
        public static final int select_friends_avatar_box = 0x7f0b072d;
        public static final int select_friends_avatar_icn = 0x7f0b072e;
        public static final int select_friends_btn_filter = 0x7f0b072f;
        public static final int select_friends_btn_ok = 0x7f0b0730;
        public static final int select_friends_list = 0x7f0b0731;
        public static final int sortListAvatar = 0x7f0b0732;
        public static final int wechat_share_cancel = 0x7f0b0733;
        public static final int wechat_share_friends = 0x7f0b0734;
        public static final int wechat_share_moments = 0x7f0b0735;
        public static final int news_main_friends_nick_00 = 0x7f0b0736;
        public static final int news_main_friends_01 = 0x7f0b0737;
        public static final int news_main_friends_nick_01 = 0x7f0b0738;
        public static final int news_main_friends_02 = 0x7f0b0739;
        public static final int news_main_friends_nick_02 = 0x7f0b073a;
        public static final int news_main_friends_03 = 0x7f0b073b;
        public static final int news_main_friends_nick_03 = 0x7f0b073c;
        public static final int news_main_friends_04 = 0x7f0b073d;
        public static final int news_main_friends_nick_04 = 0x7f0b073e;
        public static final int news_main_friends_05 = 0x7f0b073f;
        public static final int news_main_friends_nick_05 = 0x7f0b0740;
        public static final int news_main_friends_nick_06 = 0x7f0b0741;
        public static final int btn_chat_voice = 0x7f0b0742;
        public static final int btn_send_face = 0x7f0b0743;
        public static final int chatVoiceSenderButtonBox = 0x7f0b0744;
        public static final int chatVoiceReceverButtonBox = 0x7f0b0745;
        public static final int chat_add_friend_btn = 0x7f0b0746;
        public static final int chat_add_friend_avatar = 0x7f0b0747;
        public static final int chat_add_friend_nick = 0x7f0b0748;
        public static final int chat_text_sender = 0x7f0b0749;
        public static final int chat_text_recever = 0x7f0b074a;
        public static final int hide_keyboard = 0x7f0b074b;
        public static final int resend_msg = 0x7f0b074c;
        public static final int eventbus_anonymity_msg_count = 0x7f0b074d;
        public static final int eventbus_chat_send_question_msg = 0x7f0b074e;
        public static final int chat_list = 0x7f0b074f;
        public static final int chat_input = 0x7f0b0750;
        public static final int chat_add_friend_bar = 0x7f0b0751;
        public static final int chat_add_friend_info = 0x7f0b0752;
        public static final int chat_countdown = 0x7f0b0753;
        public static final int chat_voice_level = 0x7f0b0754;
        public static final int chat_voice_tip = 0x7f0b0755;
        public static final int chat_btn_voice_switch = 0x7f0b0756;
        public static final int chat_item_time = 0x7f0b0757;
        public static final int chat_item_avatar = 0x7f0b0758;
        public static final int chat_item_nick = 0x7f0b0759;
        public static final int chat_item_image = 0x7f0b075a;
        public static final int chat_item_voice_length = 0x7f0b075b;
        public static final int chat_item_sending = 0x7f0b075c;
        public static final int chat_item_failed = 0x7f0b075d;
        public static final int chat_question_refresh = 0x7f0b075e;
        public static final int chat_question_send = 0x7f0b075f;
        public static final int chat_question = 0x7f0b0760;
        public static final int chat_question_options = 0x7f0b0761;
        public static final int chat_question_options_option_name = 0x7f0b0762;
        public static final int chat_question_options_item = 0x7f0b0763;
        public static final int chat_input_box = 0x7f0b0764;
        public static final int addNewsAuthButton = 0x7f0b0765;
        public static final int addNewsContent = 0x7f0b0766;
        public static final int addNewsPhotoGrid = 0x7f0b0767;
        public static final int addNewsPhotoLayer = 0x7f0b0768;
        public static final int addNewsSelectAlbum = 0x7f0b0769;
        public static final int addNewsSelectCamera = 0x7f0b076a;
        public static final int detailAvatar = 0x7f0b076b;
        public static final int detailCommentButton = 0x7f0b076c;
        public static final int detailCommentCount = 0x7f0b076d;
        public static final int detailCommentEdit = 0x7f0b076e;
        public static final int detailCommentList = 0x7f0b076f;
        public static final int detailContent = 0x7f0b0770;
        public static final int detailInputLayout = 0x7f0b0771;
        public static final int detailNick = 0x7f0b0772;
        public static final int detailPhotoGrid = 0x7f0b0773;
        public static final int detailPraiseButton = 0x7f0b0774;
        public static final int detailPraiseNames = 0x7f0b0775;
        public static final int detailPraisePanel = 0x7f0b0776;
        public static final int detailRebroadcastButton = 0x7f0b0777;
        public static final int detailRebroadcastNames = 0x7f0b0778;
        public static final int detailRebroadcastPanel = 0x7f0b0779;
        public static final int detailTime = 0x7f0b077a;
        public static final int group_image = 0x7f0b077b;
        public static final int group_title = 0x7f0b077c;
        public static final int imageScanFolderList = 0x7f0b077d;
        public static final int isSyncToAlbum = 0x7f0b077e;
        public static final int itemAuthGroupName = 0x7f0b077f;
        public static final int itemAuthGroupsCb = 0x7f0b0780;
        public static final int itemNewsCommentAvatar = 0x7f0b0781;
        public static final int itemNewsCommentContent = 0x7f0b0782;
        public static final int itemNewsCommentNick = 0x7f0b0783;
        public static final int itemNewsCommentTime = 0x7f0b0784;
        public static final int item_iv_box = 0x7f0b0785;
        public static final int item_iv_face = 0x7f0b0786;
        public static final int lookAuthAll = 0x7f0b0787;
        public static final int lookAuthGroupList = 0x7f0b0788;
        public static final int lookAuthOnly = 0x7f0b0789;
        public static final int msgCountWarmInfo = 0x7f0b078a;
        public static final int msgWarmLayerCloseButton = 0x7f0b078b;
        public static final int newsAdIv = 0x7f0b078c;
        public static final int newsItemAvatar = 0x7f0b078d;
        public static final int newsItemComment = 0x7f0b078e;
        public static final int newsItemCommentBox = 0x7f0b078f;
        public static final int newsItemCommentMore = 0x7f0b0790;
        public static final int newsItemContent = 0x7f0b0791;
        public static final int newsItemExpand = 0x7f0b0792;
        public static final int newsItemNick = 0x7f0b0793;
        public static final int newsItemPhotoGrid = 0x7f0b0794;
        public static final int newsItemPraise = 0x7f0b0795;
        public static final int newsItemPraiseIcon = 0x7f0b0796;
        public static final int newsItemPraiseNames = 0x7f0b0797;
        public static final int newsItemRebroadcast = 0x7f0b0798;
        public static final int newsItemRebroadcastIcon = 0x7f0b0799;
        public static final int newsItemRebroadcastNames = 0x7f0b079a;
        public static final int newsItemSinglePhoto = 0x7f0b079b;
        public static final int newsItemTime = 0x7f0b079c;
        public static final int newsMainEmptyLayer = 0x7f0b079d;
        public static final int newsMainListView = 0x7f0b079e;
        public static final int newsPhotoListIv = 0x7f0b079f;
        public static final int newsRelayNick = 0x7f0b07a0;
        public static final int news_global_edittext_box = 0x7f0b07a1;
        public static final int news_main_tab2 = 0x7f0b07a2;
        public static final int news_main_tab3 = 0x7f0b07a3;
        public static final int news_main_tab4 = 0x7f0b07a4;
        public static final int news_main_tab5 = 0x7f0b07a5;
        public static final int news_main_tabbox = 0x7f0b07a6;
        public static final int news_mainbox_vp = 0x7f0b07a7;
        public static final int noFriendWarmInfo = 0x7f0b07a8;
        public static final int photoLayerButton = 0x7f0b07a9;
        public static final int recommendContactLayer = 0x7f0b07aa;
        public static final int recommendFriendsBox = 0x7f0b07ab;
        public static final int recommendFriendsLayer = 0x7f0b07ac;
        public static final int recommendMsgLayer = 0x7f0b07ad;
        public static final int recommend_friend_avatar = 0x7f0b07ae;
        public static final int recommend_friend_nick = 0x7f0b07af;
        public static final int showImageGrid = 0x7f0b07b0;
        public static final int assistant_item_avatar = 0x7f0b07b1;
        public static final int assistant_item_content = 0x7f0b07b2;
        public static final int assistant_item_img = 0x7f0b07b3;
        public static final int assistant_recommend_avatar = 0x7f0b07b4;
        public static final int assistant_recommend_nick = 0x7f0b07b5;
        public static final int assistant_recommend_info = 0x7f0b07b6;
        public static final int detailActionBar = 0x7f0b07b7;
        public static final int message_list = 0x7f0b07b8;
        public static final int message_item_avatar = 0x7f0b07b9;
        public static final int message_item_nick = 0x7f0b07ba;
        public static final int message_item_content = 0x7f0b07bb;
        public static final int message_item_time = 0x7f0b07bc;
        public static final int message_item_count = 0x7f0b07bd;
        public static final int group_privilege_item_name = 0x7f0b07be;
        public static final int group_privilege_item_check = 0x7f0b07bf;
        public static final int profile_address_text = 0x7f0b07c0;
        public static final int profile_avatar = 0x7f0b07c1;
        public static final int profile_avatar_change = 0x7f0b07c2;
        public static final int profile_birth_text = 0x7f0b07c3;
        public static final int profile_confirm_invite = 0x7f0b07c4;
        public static final int profile_edit_address_box = 0x7f0b07c5;
        public static final int profile_edit_birth_box = 0x7f0b07c6;
        public static final int profile_edit_company = 0x7f0b07c7;
        public static final int profile_edit_done = 0x7f0b07c8;
        public static final int profile_edit_height_box = 0x7f0b07c9;
        public static final int profile_edit_job_box = 0x7f0b07ca;
        public static final int profile_edit_location_box = 0x7f0b07cb;
        public static final int profile_edit_marry_box = 0x7f0b07cc;
        public static final int profile_edit_weight_box = 0x7f0b07cd;
        public static final int profile_group_toggle = 0x7f0b07ce;
        public static final int profile_groups_box = 0x7f0b07cf;
        public static final int profile_height_text = 0x7f0b07d0;
        public static final int profile_job_text = 0x7f0b07d1;
        public static final int profile_location_text = 0x7f0b07d2;
        public static final int profile_main_comment = 0x7f0b07d3;
        public static final int profile_main_disclose = 0x7f0b07d4;
        public static final int profile_main_influence = 0x7f0b07d5;
        public static final int profile_main_marriage_youxun = 0x7f0b07d6;
        public static final int profile_main_setting_button = 0x7f0b07d7;
        public static final int profile_marry_text = 0x7f0b07d8;
        public static final int profile_news_box = 0x7f0b07d9;
        public static final int profile_nick = 0x7f0b07da;
        public static final int profile_photo_add_button = 0x7f0b07db;
        public static final int profile_photo_box = 0x7f0b07dc;
        public static final int profile_photo_count = 0x7f0b07dd;
        public static final int profile_photo_empty = 0x7f0b07de;
        public static final int profile_right_icon2 = 0x7f0b07df;
        public static final int profile_right_icon6 = 0x7f0b07e0;
        public static final int profile_signer = 0x7f0b07e1;
        public static final int profile_singer_box = 0x7f0b07e2;
        public static final int profile_tag_toggle = 0x7f0b07e3;
        public static final int profile_tags_box = 0x7f0b07e4;
        public static final int profile_tags_empty = 0x7f0b07e5;
        public static final int profile_weight_text = 0x7f0b07e6;
        public static final int profile_menu_share = 0x7f0b07e7;
        public static final int profile_menu_report = 0x7f0b07e8;
        public static final int profile_menu_black = 0x7f0b07e9;
        public static final int profile_menu_delete = 0x7f0b07ea;
        public static final int profile_menu_cancel = 0x7f0b07eb;
        public static final int profile_add_friend_button = 0x7f0b07ec;
        public static final int profile_add_new_tag_button = 0x7f0b07ed;
        public static final int profile_chat_button = 0x7f0b07ee;
        public static final int profile_remark = 0x7f0b07ef;
        public static final int profile_same_friends = 0x7f0b07f0;
        public static final int profile_view_comment = 0x7f0b07f1;
        public static final int profile_view_disclose = 0x7f0b07f2;
        public static final int profile_view_influence = 0x7f0b07f3;
        public static final int profile_view_info = 0x7f0b07f4;
        public static final int item_marriage_check = 0x7f0b07f5;
        public static final int item_marriage_name = 0x7f0b07f6;
        public static final int profile_address_edit = 0x7f0b07f7;
        public static final int profile_birth_edit_box = 0x7f0b07f8;
        public static final int profile_fields_box = 0x7f0b07f9;
        public static final int profile_height_edit_box = 0x7f0b07fa;
        public static final int profile_job_edit_box = 0x7f0b07fb;
        public static final int profile_location_edit_box = 0x7f0b07fc;
        public static final int profile_marriage_list = 0x7f0b07fd;
        public static final int profile_weight_edit_box = 0x7f0b07fe;
        public static final int profileIntroBox = 0x7f0b07ff;
        public static final int profile_signer_edit = 0x7f0b0800;
        public static final int item_tags_history_content = 0x7f0b0801;
        public static final int item_tags_history_time = 0x7f0b0802;
        public static final int profile_my_tags_box = 0x7f0b0803;
        public static final int profile_recommend_tags_box = 0x7f0b0804;
        public static final int profile_tag_tab1 = 0x7f0b0805;
        public static final int profile_tag_tab1_indicator = 0x7f0b0806;
        public static final int profile_tag_tab2 = 0x7f0b0807;
        public static final int profile_tag_tab2_indicator = 0x7f0b0808;
        public static final int profile_tags_add_button = 0x7f0b0809;
        public static final int profile_tags_change = 0x7f0b080a;
        public static final int profile_tags_history_empty = 0x7f0b080b;
        public static final int profile_tags_history_list = 0x7f0b080c;
        public static final int profile_tags_pager = 0x7f0b080d;
        public static final int profile_detail_avatar = 0x7f0b080e;
        public static final int profile_detail_nick_edit = 0x7f0b080f;
        public static final int like_user_avatar = 0x7f0b0810;
        public static final int like_user_nick = 0x7f0b0811;
        public static final int like_user_age = 0x7f0b0812;
        public static final int like_user_time = 0x7f0b0813;
        public static final int app_list = 0x7f0b0814;
        public static final int find_u_like_history_vp = 0x7f0b0815;
        public static final int find_u_like_history_lv = 0x7f0b0816;
        public static final int history_button_my = 0x7f0b0817;
        public static final int history_button_match = 0x7f0b0818;
        public static final int item_app_icon = 0x7f0b0819;
        public static final int item_app_name = 0x7f0b081a;
        public static final int item_app_rating_bar = 0x7f0b081b;
        public static final int item_app_btn_download = 0x7f0b081c;
        public static final int item_app_introduce = 0x7f0b081d;
        public static final int eventbus_cancel_love_user = 0x7f0b081e;
        public static final int settingPrivacyButton = 0x7f0b081f;
        public static final int settingMsgButton = 0x7f0b0820;
        public static final int settingBlackButton = 0x7f0b0821;
        public static final int settingClearButton = 0x7f0b0822;
        public static final int settingLoginOut = 0x7f0b0823;
        public static final int settingOpenPlatformButton = 0x7f0b0824;
        public static final int settingAddressBookButton = 0x7f0b0825;
        public static final int settingMarkButton = 0x7f0b0826;
        public static final int settingFeedbackButton = 0x7f0b0827;
        public static final int settingAboutUs = 0x7f0b0828;
        public static final int settingMyQRCode = 0x7f0b0829;
        public static final int settingMsgWarmGetButtonBox = 0x7f0b082a;
        public static final int settingMsgWarmVoiceGetButtonBox = 0x7f0b082b;
        public static final int settingMsgWarmVibrationGetButtonBox = 0x7f0b082c;
        public static final int settingMsgWarmGetButton = 0x7f0b082d;
        public static final int settingMsgWarmVoiceGetButton = 0x7f0b082e;
        public static final int settingMsgWarmVibrationGetButton = 0x7f0b082f;
        public static final int feedbackEt = 0x7f0b0830;
        public static final int my_qr_code_iv = 0x7f0b0831;
        public static final int my_qr_code_avatar = 0x7f0b0832;
        public static final int my_qr_code_sex = 0x7f0b0833;
        public static final int my_qr_code_nick = 0x7f0b0834;
        public static final int my_qr_code_marriage = 0x7f0b0835;
        public static final int my_qr_code_location = 0x7f0b0836;
        public static final int setting_open_platform_list = 0x7f0b0837;
        public static final int open_platform_item_name = 0x7f0b0838;
        public static final int open_platform_item_status = 0x7f0b0839;
        public static final int delete_bind_select_unbind = 0x7f0b083a;
        public static final int delete_bind_select_cancel = 0x7f0b083b;
        public static final int pbDownload = 0x7f0b083c;
        public static final int find_u_num = 0x7f0b083d;
        public static final int find_u_today_num = 0x7f0b083e;
        public static final int find_u_today_total = 0x7f0b083f;
        public static final int find_u_not_like_button = 0x7f0b0840;
        public static final int find_u_like_button = 0x7f0b0841;
        public static final int find_u_fragment_bottom1 = 0x7f0b0842;
        public static final int find_u_fragment_bottom2 = 0x7f0b0843;
        public static final int find_u_fragment_empty = 0x7f0b0844;
        public static final int find_u_empty_info = 0x7f0b0845;
        public static final int find_u_fragment_top = 0x7f0b0846;
        public static final int find_u_fragment_bottom = 0x7f0b0847;
        public static final int item_unrequited_love_avatar = 0x7f0b0848;
        public static final int item_unrequited_love_nick = 0x7f0b0849;
        public static final int item_unrequited_love_age = 0x7f0b084a;
        public static final int item_unrequited_love_area = 0x7f0b084b;
        public static final int item_unrequited_love_state_icon = 0x7f0b084c;
        public static final int item_unrequited_love_no_user_box = 0x7f0b084d;
        public static final int item_unrequited_love_user_box = 0x7f0b084e;
        public static final int item_unrequited_love_last_item = 0x7f0b084f;
        public static final int my_love_grid = 0x7f0b0850;
        public static final int love_me_list = 0x7f0b0851;
        public static final int love_avatar = 0x7f0b0852;
        public static final int love_nick = 0x7f0b0853;
        public static final int love_badge = 0x7f0b0854;
        public static final int unrequited_love_bottom = 0x7f0b0855;
        public static final int item_likeuser_avatar = 0x7f0b0856;
        public static final int profile_marriage_info_content = 0x7f0b0857;
        public static final int profile_marriage_warm = 0x7f0b0858;
        public static final int dialog_photo_manage_share = 0x7f0b0859;
        public static final int dialog_photo_manage_save = 0x7f0b085a;
        public static final int dialog_photo_manage_report = 0x7f0b085b;
        public static final int dialog_photo_manage_action = 0x7f0b085c;
        public static final int dialog_photo_manage_cancel = 0x7f0b085d;
        public static final int profile_album_grid = 0x7f0b085e;
        public static final int item_profile_album_image = 0x7f0b085f;
        public static final int profile_album_empty = 0x7f0b0860;
        public static final int user_comment_input = 0x7f0b0861;
        public static final int user_comment_ok = 0x7f0b0862;
        public static final int comment_item_avatar = 0x7f0b0863;
        public static final int comment_item_nick = 0x7f0b0864;
        public static final int comment_item_time = 0x7f0b0865;
        public static final int comment_item_content = 0x7f0b0866;
        public static final int comment_item_ok = 0x7f0b0867;
        public static final int comment_item_check = 0x7f0b0868;
        public static final int influence_item_rank = 0x7f0b0869;
        public static final int influence_item_avatar = 0x7f0b086a;
        public static final int influence_item_nick = 0x7f0b086b;
        public static final int influence_item_score = 0x7f0b086c;
        public static final int influence_item_same = 0x7f0b086d;
        public static final int same_friend_avatar = 0x7f0b086e;
        public static final int same_friend_name = 0x7f0b086f;
        public static final int same_friend_letter = 0x7f0b0870;
        public static final int profile_sf_filter_box = 0x7f0b0871;
        public static final int profile_sf_same_list = 0x7f0b0872;
        public static final int profile_sf_oppo_list = 0x7f0b0873;
        public static final int profile_sf_sidebar = 0x7f0b0874;
        public static final int profile_sf_pager = 0x7f0b0875;
        public static final int profile_comment_lv = 0x7f0b0876;
        public static final int influence_avatar = 0x7f0b0877;
        public static final int influence_number = 0x7f0b0878;
        public static final int influence_rank = 0x7f0b0879;
        public static final int influence_rank_list = 0x7f0b087a;
        public static final int influence_help_num = 0x7f0b087b;
        public static final int influence_help_confirm_num = 0x7f0b087c;
        public static final int influence_intro_num = 0x7f0b087d;
        public static final int profile_tags_history_more = 0x7f0b087e;
        public static final int sameFriendButton = 0x7f0b087f;
        public static final int oppoFriendButton = 0x7f0b0880;
        public static final int profile_sf_sex_nolimit = 0x7f0b0881;
        public static final int profile_sf_sex_male = 0x7f0b0882;
        public static final int profile_sf_sex_famale = 0x7f0b0883;
        public static final int profile_sf_marray_nolimit = 0x7f0b0884;
        public static final int profile_sf_marray_single = 0x7f0b0885;
        public static final int profile_sf_search_button = 0x7f0b0886;
        public static final int dialog_photo_manage_delete_avatar = 0x7f0b0887;
        public static final int setting_change_mobile_input = 0x7f0b0888;
        public static final int setting_change_mobile_code = 0x7f0b0889;
        public static final int setting_change_mobile_get_code = 0x7f0b088a;
        public static final int setting_black_list = 0x7f0b088b;
        public static final int black_list_item_nick = 0x7f0b088c;
	}
	public static final class drawable {
        public static final int _pointer = 0x7f020000;
        public static final int action_error = 0x7f020001;
        public static final int action_ok = 0x7f020002;
        public static final int addphoto_frame = 0x7f020003;
        public static final int amp1 = 0x7f020004;
        public static final int amp2 = 0x7f020005;
        public static final int amp3 = 0x7f020006;
        public static final int amp4 = 0x7f020007;
        public static final int amp5 = 0x7f020008;
        public static final int app_icon = 0x7f020009;
        public static final int assistant_chat_receive_rounded_bg = 0x7f02000a;
        public static final int auth_follow_cb_chd = 0x7f02000b;
        public static final int auth_follow_cb_unc = 0x7f02000c;
        public static final int auth_title_back = 0x7f02000d;
        public static final int background_ad_btn = 0x7f02000e;
        public static final int background_blue_border_globalcolor_bg = 0x7f02000f;
        public static final int background_boder_circule_globalcolor_bg = 0x7f020010;
        public static final int background_boder_circule_whitecolor_bg = 0x7f020011;
        public static final int background_bottom_border = 0x7f020012;
        public static final int background_bottom_border2 = 0x7f020013;
        public static final int background_bottom_globalcolor_border_white_bg = 0x7f020014;
        public static final int background_bottomleftright_circule_blue_bg = 0x7f020015;
        public static final int background_bottomleftright_circule_globalcolor_bg = 0x7f020016;
        public static final int background_bottomleftright_circule_gray_bg = 0x7f020017;
        public static final int background_button_app_download = 0x7f020018;
        public static final int background_checkbox = 0x7f020019;
        public static final int background_circule_blue_bg = 0x7f02001a;
        public static final int background_circule_bluemain_bg = 0x7f02001b;
        public static final int background_circule_globalcolor_bg = 0x7f02001c;
        public static final int background_circule_gray_bg = 0x7f02001d;
        public static final int background_globalcolor_border_globalcolor_bg = 0x7f02001e;
        public static final int background_globalcolor_border_gray_bg = 0x7f02001f;
        public static final int background_globalcolor_border_white_bg = 0x7f020020;
        public static final int background_leftbottom_circule_blue_bg = 0x7f020021;
        public static final int background_leftbottom_circule_globalcolor_bg = 0x7f020022;
        public static final int background_leftbottom_circule_white_bg = 0x7f020023;
        public static final int background_lefttopbottom_circule_blue_bg = 0x7f020024;
        public static final int background_lefttopbottom_circule_white_bg = 0x7f020025;
        public static final int background_lefttopright_border_gray_white_bg = 0x7f020026;
        public static final int background_list_divider_left = 0x7f020027;
        public static final int background_list_divider_left_right = 0x7f020028;
        public static final int background_menu = 0x7f020029;
        public static final int background_rightbottom_circule_blue_bg = 0x7f02002a;
        public static final int background_rightbottom_circule_globalcolor_bg = 0x7f02002b;
        public static final int background_rightbottom_circule_white_bg = 0x7f02002c;
        public static final int background_righttopbottom_circule_blue_bg = 0x7f02002d;
        public static final int background_righttopbottom_circule_white_bg = 0x7f02002e;
        public static final int background_send_image_msg = 0x7f02002f;
        public static final int background_tab_button = 0x7f020030;
        public static final int background_tab_button_add = 0x7f020031;
        public static final int background_tab_button_center = 0x7f020032;
        public static final int background_tab_button_find = 0x7f020033;
        public static final int background_tab_button_msg = 0x7f020034;
        public static final int background_tab_button_news = 0x7f020035;
        public static final int background_text_border = 0x7f020036;
        public static final int background_top_border = 0x7f020037;
        public static final int background_top_bottom_border = 0x7f020038;
        public static final int background_top_globalcolor_border_white_bg = 0x7f020039;
        public static final int background_topbottom_globalcolor_border_global_bg = 0x7f02003a;
        public static final int background_topbottom_globalcolor_border_gray_bg = 0x7f02003b;
        public static final int background_topbottom_globalcolor_border_white_bg = 0x7f02003c;
        public static final int background_topleftright_circule_blue_bg = 0x7f02003d;
        public static final int background_topleftright_circule_globalcolor_bg = 0x7f02003e;
        public static final int background_transparent_gray = 0x7f02003f;
        public static final int bg_act = 0x7f020040;
        public static final int bg_ad_dialog = 0x7f020041;
        public static final int bg_add_normal = 0x7f020042;
        public static final int bg_add_photo = 0x7f020043;
        public static final int bg_add_press = 0x7f020044;
        public static final int bg_app_download_pressed = 0x7f020045;
        public static final int bg_auth_new = 0x7f020046;
        public static final int bg_avatar = 0x7f020047;
        public static final int bg_avatar_global = 0x7f020048;
        public static final int bg_avatar_small = 0x7f020049;
        public static final int bg_avatar_small_select = 0x7f02004a;
        public static final int bg_blue_rect = 0x7f02004b;
        public static final int bg_border_dialog = 0x7f02004c;
        public static final int bg_broke_imgdesc = 0x7f02004d;
        public static final int bg_broke_news_add_friend = 0x7f02004e;
        public static final int bg_broke_photo = 0x7f02004f;
        public static final int bg_broke_tab = 0x7f020050;
        public static final int bg_btn_filiter = 0x7f020051;
        public static final int bg_btn_sex = 0x7f020052;
        public static final int bg_button_bottom_circule_white = 0x7f020053;
        public static final int bg_button_leftbottom_circule = 0x7f020054;
        public static final int bg_button_leftbottom_circule_white = 0x7f020055;
        public static final int bg_button_rightbottom_circule = 0x7f020056;
        public static final int bg_button_rightbottom_circule_white = 0x7f020057;
        public static final int bg_cancel_like = 0x7f020058;
        public static final int bg_cancel_send_voice_msg = 0x7f020059;
        public static final int bg_center_normal = 0x7f02005a;
        public static final int bg_center_press = 0x7f02005b;
        public static final int bg_chat_send_voice = 0x7f02005c;
        public static final int bg_circule_bottomleftright_whitebg = 0x7f02005d;
        public static final int bg_circule_white = 0x7f02005e;
        public static final int bg_close_line = 0x7f02005f;
        public static final int bg_contact_add_friend = 0x7f020060;
        public static final int bg_contact_chat = 0x7f020061;
        public static final int bg_create_broke = 0x7f020062;
        public static final int bg_create_group_avatar = 0x7f020063;
        public static final int bg_create_news = 0x7f020064;
        public static final int bg_filter_conditions_normal = 0x7f020065;
        public static final int bg_filter_conditions_pressed = 0x7f020066;
        public static final int bg_find_normal = 0x7f020067;
        public static final int bg_find_press = 0x7f020068;
        public static final int bg_find_u_like = 0x7f020069;
        public static final int bg_friends_map = 0x7f02006a;
        public static final int bg_guess_hover = 0x7f02006b;
        public static final int bg_guess_like_guide = 0x7f02006c;
        public static final int bg_guess_num = 0x7f02006d;
        public static final int bg_guess_profile_top = 0x7f02006e;
        public static final int bg_influence = 0x7f02006f;
        public static final int bg_influence_other = 0x7f020070;
        public static final int bg_invite = 0x7f020071;
        public static final int bg_item_broke_news_comment = 0x7f020072;
        public static final int bg_item_broke_news_last_comment = 0x7f020073;
        public static final int bg_like_have = 0x7f020074;
        public static final int bg_like_no = 0x7f020075;
        public static final int bg_like_normal = 0x7f020076;
        public static final int bg_like_pressed = 0x7f020077;
        public static final int bg_main_add_dialog = 0x7f020078;
        public static final int bg_map_profile = 0x7f020079;
        public static final int bg_menu_normal = 0x7f02007a;
        public static final int bg_menu_press = 0x7f02007b;
        public static final int bg_middle_item = 0x7f02007c;
        public static final int bg_msg_normal = 0x7f02007d;
        public static final int bg_msg_press = 0x7f02007e;
        public static final int bg_nearby_female = 0x7f02007f;
        public static final int bg_nearby_male = 0x7f020080;
        public static final int bg_new_msg = 0x7f020081;
        public static final int bg_new_msg_tip = 0x7f020082;
        public static final int bg_news_main_top = 0x7f020083;
        public static final int bg_news_normal = 0x7f020084;
        public static final int bg_news_press = 0x7f020085;
        public static final int bg_praise_comment = 0x7f020086;
        public static final int bg_profile_menu = 0x7f020087;
        public static final int bg_profile_top_new = 0x7f020088;
        public static final int bg_recive_img_msg = 0x7f020089;
        public static final int bg_recive_text_msg = 0x7f02008a;
        public static final int bg_recom = 0x7f02008b;
        public static final int bg_round_corners_touming = 0x7f02008c;
        public static final int bg_search_menu = 0x7f02008d;
        public static final int bg_security_normal = 0x7f02008e;
        public static final int bg_security_pressed = 0x7f02008f;
        public static final int bg_select_line = 0x7f020090;
        public static final int bg_send_img_msg = 0x7f020091;
        public static final int bg_send_text_msg = 0x7f020092;
        public static final int bg_setting_off = 0x7f020093;
        public static final int bg_setting_on = 0x7f020094;
        public static final int bg_tab_blue_line = 0x7f020095;
        public static final int bg_tab_trans_line = 0x7f020096;
        public static final int bg_tag_disabled = 0x7f020097;
        public static final int bg_tag_hot = 0x7f020098;
        public static final int bg_tag_normal = 0x7f020099;
        public static final int bg_tag_num_disabled = 0x7f02009a;
        public static final int bg_tag_num_hot = 0x7f02009b;
        public static final int bg_tag_num_normal = 0x7f02009c;
        public static final int bg_tag_right = 0x7f02009d;
        public static final int bg_toast = 0x7f02009e;
        public static final int bg_top_circule = 0x7f02009f;
        public static final int bg_topic_right = 0x7f0200a0;
        public static final int bg_unlike_normal = 0x7f0200a1;
        public static final int bg_unlike_pressed = 0x7f0200a2;
        public static final int bg_unselect_line = 0x7f0200a3;
        public static final int bg_upload_avatar = 0x7f0200a4;
        public static final int bg_user_get = 0x7f0200a5;
        public static final int bg_user_get_status = 0x7f0200a6;
        public static final int bg_user_send = 0x7f0200a7;
        public static final int bottle_receiver_voice_node_playing001 = 0x7f0200a8;
        public static final int bottle_receiver_voice_node_playing002 = 0x7f0200a9;
        public static final int bottle_receiver_voice_node_playing003 = 0x7f0200aa;
        public static final int broke_news_left_btn = 0x7f0200ab;
        public static final int broke_news_right_btn = 0x7f0200ac;
        public static final int btn_add_friend_bg = 0x7f0200ad;
        public static final int btn_all_select = 0x7f0200ae;
        public static final int btn_all_unselect = 0x7f0200af;
        public static final int btn_back_nor = 0x7f0200b0;
        public static final int btn_broke_news_add_photo = 0x7f0200b1;
        public static final int btn_cancel_back = 0x7f0200b2;
        public static final int btn_female_select = 0x7f0200b3;
        public static final int btn_female_unselect = 0x7f0200b4;
        public static final int btn_get_security_code_bg = 0x7f0200b5;
        public static final int btn_male_select = 0x7f0200b6;
        public static final int btn_male_unselect = 0x7f0200b7;
        public static final int btn_show_password_bg = 0x7f0200b8;
        public static final int button_allsex_radio = 0x7f0200b9;
        public static final int button_blue_gray_bg = 0x7f0200ba;
        public static final int button_chat_question_option_bg_blue = 0x7f0200bb;
        public static final int button_chat_question_option_bg_green = 0x7f0200bc;
        public static final int button_chat_question_option_bg_red = 0x7f0200bd;
        public static final int button_chat_question_option_bg_yellow = 0x7f0200be;
        public static final int button_chat_question_option_blue = 0x7f0200bf;
        public static final int button_chat_question_option_green = 0x7f0200c0;
        public static final int button_chat_question_option_red = 0x7f0200c1;
        public static final int button_chat_question_option_yellow = 0x7f0200c2;
        public static final int button_chat_voice = 0x7f0200c3;
        public static final int button_dialog_blue = 0x7f0200c4;
        public static final int button_dialog_bottom_circular = 0x7f0200c5;
        public static final int button_dialog_circular = 0x7f0200c6;
        public static final int button_dialog_leftbottom_circule = 0x7f0200c7;
        public static final int button_dialog_leftbottom_white_circule = 0x7f0200c8;
        public static final int button_dialog_no_circular = 0x7f0200c9;
        public static final int button_dialog_rightbottom_circule = 0x7f0200ca;
        public static final int button_dialog_rightbottom_white_circule = 0x7f0200cb;
        public static final int button_dialog_top_circular = 0x7f0200cc;
        public static final int button_female_radio = 0x7f0200cd;
        public static final int button_gray_border_white_gray_bg = 0x7f0200ce;
        public static final int button_guess_like = 0x7f0200cf;
        public static final int button_guess_unlike = 0x7f0200d0;
        public static final int button_icon_add_friends = 0x7f0200d1;
        public static final int button_icon_chat = 0x7f0200d2;
        public static final int button_icon_help_marriage = 0x7f0200d3;
        public static final int button_icon_out_single = 0x7f0200d4;
        public static final int button_left_bg_normal = 0x7f0200d5;
        public static final int button_left_bg_press = 0x7f0200d6;
        public static final int button_left_normal = 0x7f0200d7;
        public static final int button_left_pressed = 0x7f0200d8;
        public static final int button_lefttopbottom_circule = 0x7f0200d9;
        public static final int button_like = 0x7f0200da;
        public static final int button_male_radio = 0x7f0200db;
        public static final int button_profile_tab = 0x7f0200dc;
        public static final int button_profile_tab_help = 0x7f0200dd;
        public static final int button_radio = 0x7f0200de;
        public static final int button_right_bg_normal = 0x7f0200df;
        public static final int button_right_bg_press = 0x7f0200e0;
        public static final int button_right_normal = 0x7f0200e1;
        public static final int button_right_pressed = 0x7f0200e2;
        public static final int button_righttopbottom_circule = 0x7f0200e3;
        public static final int button_sendimgmsg = 0x7f0200e4;
        public static final int button_sendmsg = 0x7f0200e5;
        public static final int button_setting = 0x7f0200e6;
        public static final int button_status_txtcolor = 0x7f0200e7;
        public static final int button_sync_album = 0x7f0200e8;
        public static final int button_tab_bg = 0x7f0200e9;
        public static final int button_use_now = 0x7f0200ea;
		public static final int tb_munion_item_selector = 0x7f0202a7;
		public static final int text_color_btn_sex = 0x7f0202a8;
		public static final int textfield_bg = 0x7f0202a9;
		public static final int textfield_bg_focused = 0x7f0202aa;
		public static final int tips_arrow_down = 0x7f0202ab;
		public static final int tips_arrow_up = 0x7f0202ac;
		public static final int title_back = 0x7f0202ad;
		public static final int title_right_text_selector = 0x7f0202ae;
		public static final int title_shadow = 0x7f0202af;
		public static final int umeng_common_gradient_green = 0x7f0202b0;
		public static final int umeng_common_gradient_orange = 0x7f0202b1;
		public static final int umeng_common_gradient_red = 0x7f0202b2;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0202b3;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f0202b4;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0202b5;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0202b6;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f0202b7;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0202b8;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f0202b9;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f0202ba;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f0202bb;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f0202bc;
		public static final int umeng_update_button_check_selector = 0x7f0202bd;
		public static final int umeng_update_button_close_bg_selector = 0x7f0202be;
		public static final int umeng_update_button_ok_bg_focused = 0x7f0202bf;
		public static final int umeng_update_button_ok_bg_normal = 0x7f0202c0;
		public static final int umeng_update_button_ok_bg_selector = 0x7f0202c1;
		public static final int umeng_update_button_ok_bg_tap = 0x7f0202c2;
		public static final int umeng_update_close_bg_normal = 0x7f0202c3;
		public static final int umeng_update_close_bg_tap = 0x7f0202c4;
		public static final int umeng_update_dialog_bg = 0x7f0202c5;
		public static final int umeng_update_title_bg = 0x7f0202c6;
		public static final int umeng_update_wifi_disable = 0x7f0202c7;
		public static final int unfollow_btn_selecter = 0x7f0202c8;
		public static final int voice_rcd_hint = 0x7f0202c9;
		public static final int wait_bar = 0x7f0202ca;
		public static final int wheel_val = 0x7f0202cb;
		public static final int white_point = 0x7f0202cc;
		public static final int xiaoxi_liaotian_btn_bg_yuyin = 0x7f0202cd;
		public static final int xiaoxi_liaotian_btn_bg_yuyin_pressed = 0x7f0202ce;
		public static final int xiaoxi_liaotian_btn_fabuzhaopian = 0x7f0202cf;
		public static final int xiaoxi_liaotian_btn_fabuzhaopian_pressed = 0x7f0202d0;
		public static final int xiaoxi_liaotian_btn_fasong = 0x7f0202d1;
		public static final int xiaoxi_liaotian_btn_fasong_pressed = 0x7f0202d2;
		public static final int yo_yo = 0x7f0202d3;
		public static final int yx_bg_circule_bottom_whitebg = 0x7f0202d4;
		public static final int yx_bg_circule_grayborder_graybg = 0x7f0202d5;
		public static final int yx_bg_circule_grayborder_whitebg = 0x7f0202d6;
		public static final int yx_bg_circule_whitebg = 0x7f0202d7;
		public static final int yx_item_bg_circule_border = 0x7f0202d8;
        public static final int icon_edit_clear = 0x7f0202d9;
        public static final int share_icon_wechat = 0x7f0202da;
        public static final int share_icon_moments = 0x7f0202db;
        public static final int share_icon_sina = 0x7f0202dc;
        public static final int share_icon_qq = 0x7f0202dd;
        public static final int bg_dialog_white = 0x7f0202de;
        public static final int bg_dialog_item = 0x7f0202df;
        public static final int icon_avatar_famale = 0x7f0202e0;
        public static final int icon_avatar_male = 0x7f0202e1;
        public static final int icon_ok = 0x7f0202e2;
        public static final int icn_system_msg = 0x7f0202e3;
        public static final int icon_avatar_blur = 0x7f0202e4;
        public static final int guide_img1 = 0x7f0202e5;
        public static final int guide_img2 = 0x7f0202e6;
        public static final int guide_img3 = 0x7f0202e7;
        public static final int guide_img4 = 0x7f0202e8;
        public static final int guide_img5 = 0x7f0202e9;
        public static final int page = 0x7f0202ea;
        public static final int page_now1 = 0x7f0202eb;
        public static final int page_now2 = 0x7f0202ec;
        public static final int page_now3 = 0x7f0202ed;
        public static final int page_now4 = 0x7f0202ee;
        public static final int bg_guide_btn = 0x7f0202ef;
        public static final int icon_dalliance = 0x7f0202f0;
        public static final int icon_poem = 0x7f0202f1;
        public static final int icon_recommend = 0x7f0202f2;
        public static final int icon_avatar = 0x7f0202f3;
        public static final int icon_male_s = 0x7f0202f4;
        public static final int icon_famale_s = 0x7f0202f5;
        public static final int icon_male_b = 0x7f0202f6;
        public static final int icon_famale_b = 0x7f0202f7;
        public static final int guide_broke_step1 = 0x7f0202f8;
        public static final int guide_broke_step2 = 0x7f0202f9;
        public static final int guide_broke_step3 = 0x7f0202fa;
        public static final int icon_change_btn = 0x7f0202fb;
        public static final int icon_change_list_btn = 0x7f0202fc;
        public static final int pic_default_square = 0x7f0202fd;
        public static final int nearby_filter_radio_top = 0x7f0202fe;
        public static final int bg_map_add_friends = 0x7f0202ff;
        public static final int icon_main_add_news = 0x7f020300;
        public static final int icon_main_add_broke = 0x7f020301;
        public static final int error_no_data = 0x7f020302;
        public static final int icn_man = 0x7f020303;
        public static final int icn_woman = 0x7f020304;
        public static final int icon_broke_faq = 0x7f020305;
        public static final int icon_more = 0x7f020306;
        public static final int icon_praise_normal = 0x7f020307;
        public static final int icon_praise_pressed = 0x7f020308;
        public static final int icon_tag_close = 0x7f020309;
        public static final int icon_tag_add = 0x7f02030a;
        public static final int icn_add_friends = 0x7f02030b;
        public static final int icn_indirect_friends = 0x7f02030c;
        public static final int icn_friends = 0x7f02030d;
        public static final int icon_more_app = 0x7f02030e;
        public static final int icon_recommend_group = 0x7f02030f;
        public static final int icon_my_friends = 0x7f020310;
        public static final int icon_guess_like = 0x7f020311;
        public static final int icon_loveme = 0x7f020312;
        public static final int icon_add_contacts = 0x7f020313;
        public static final int icon_add_by_number = 0x7f020314;
        public static final int icon_add_by_scan = 0x7f020315;
        public static final int icon_change_button = 0x7f020316;
        public static final int icon_change_button_pressed = 0x7f020317;
        public static final int icon_gray_up = 0x7f020318;
        public static final int icon_gray_down = 0x7f020319;
        public static final int icon_group_member_add = 0x7f02031a;
        public static final int icon_group_member_delete = 0x7f02031b;
        public static final int icon_selected = 0x7f02031c;
        public static final int icon_not_selected = 0x7f02031d;
        public static final int icon_search = 0x7f02031e;
        public static final int icon_create_new = 0x7f02031f;
        public static final int icon_message_group = 0x7f020320;
        public static final int bg_filter_friends_item = 0x7f020321;
        public static final int bg_indirect_option = 0x7f020322;
        public static final int bg_add_friend_button = 0x7f020323;
        public static final int icon_map_left = 0x7f020324;
        public static final int icon_map_right = 0x7f020325;
        public static final int icon_like = 0x7f020326;
        public static final int icon_like_pressed = 0x7f020327;
        public static final int img_loading_ring_progress = 0x7f020328;
        public static final int icon_up = 0x7f020329;
        public static final int icon_down = 0x7f02032a;
	}
	public static final class dimen {
		public static final int actionbar_vertival_padding = 0x7f0606f1;
		public static final int activity_horizontal_margin = 0x7f0606f0;
		public static final int activity_vertical_margin = 0x7f0606f2;
		public static final int header_footer_left_right_padding = 0x7f0606f3;
		public static final int header_footer_top_bottom_padding = 0x7f0606f4;
		public static final int indicator_corner_radius = 0x7f0606f5;
		public static final int indicator_internal_padding = 0x7f0606f6;
		public static final int indicator_right_padding = 0x7f0606f7;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0606f8;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0606f9;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0606fa;
		public static final int text_button_big = 0x7f0606fb;
		public static final int text_normal = 0x7f0606fc;
		public static final int text_normal10 = 0x7f0606fd;
		public static final int text_normal11 = 0x7f0606fe;
		public static final int text_normal12 = 0x7f0606ff;
		public static final int text_normal13 = 0x7f060700;
		public static final int text_normal14 = 0x7f060701;
		public static final int text_normal15 = 0x7f060702;
		public static final int text_normal16 = 0x7f060703;
		public static final int text_normal17 = 0x7f060704;
		public static final int text_normal20 = 0x7f060705;
		public static final int text_normal22 = 0x7f060706;
		public static final int text_normal24 = 0x7f060707;
		public static final int text_small = 0x7f060708;
		public static final int text_tags = 0x7f060709;
		public static final int text_title_big = 0x7f06070a;
		public static final int text_topNav_center = 0x7f06070b;
		public static final int text_topNav_left_right = 0x7f06070c;
		public static final int tsize10 = 0x7f06070d;
		public static final int tsize12 = 0x7f06070e;
		public static final int tsize13 = 0x7f06070f;
		public static final int tsize14 = 0x7f060710;
		public static final int tsize15 = 0x7f060711;
		public static final int tsize16 = 0x7f060712;
		public static final int tsize17 = 0x7f060713;
		public static final int tsize18 = 0x7f060714;
		public static final int tsize19 = 0x7f060715;
		public static final int tsize20 = 0x7f060716;
		public static final int tsize21 = 0x7f060717;
		public static final int tsize22 = 0x7f060718;
		public static final int tsize23 = 0x7f060719;
		public static final int tsize24 = 0x7f06071a;
		public static final int tsize26 = 0x7f06071b;
		public static final int tsize9 = 0x7f06071c;
		public static final int x1 = 0x7f060000;
		public static final int x10 = 0x7f060001;
		public static final int x100 = 0x7f060002;
		public static final int x101 = 0x7f060003;
		public static final int x102 = 0x7f060004;
		public static final int x103 = 0x7f060005;
		public static final int x104 = 0x7f060006;
		public static final int x105 = 0x7f060007;
		public static final int x106 = 0x7f060008;
		public static final int x107 = 0x7f060009;
		public static final int x108 = 0x7f06000a;
		public static final int x109 = 0x7f06000b;
		public static final int x11 = 0x7f06000c;
		public static final int x110 = 0x7f06000d;
		public static final int x111 = 0x7f06000e;
		public static final int x112 = 0x7f06000f;
		public static final int x113 = 0x7f060010;
		public static final int x114 = 0x7f060011;
		public static final int x115 = 0x7f060012;
		public static final int x116 = 0x7f060013;
		public static final int x117 = 0x7f060014;
		public static final int x118 = 0x7f060015;
		public static final int x119 = 0x7f060016;
		public static final int x12 = 0x7f060017;
		public static final int x120 = 0x7f060018;
		public static final int x121 = 0x7f060019;
		public static final int x122 = 0x7f06001a;
		public static final int x123 = 0x7f06001b;
		public static final int x124 = 0x7f06001c;
		public static final int x125 = 0x7f06001d;
		public static final int x126 = 0x7f06001e;
		public static final int x127 = 0x7f06001f;
		public static final int x128 = 0x7f060020;
		public static final int x129 = 0x7f060021;
		public static final int x13 = 0x7f060022;
		public static final int x130 = 0x7f060023;
		public static final int x131 = 0x7f060024;
		public static final int x132 = 0x7f060025;
		public static final int x133 = 0x7f060026;
		public static final int x134 = 0x7f060027;
		public static final int x135 = 0x7f060028;
		public static final int x136 = 0x7f060029;
		public static final int x137 = 0x7f06002a;
		public static final int x138 = 0x7f06002b;
		public static final int x139 = 0x7f06002c;
		public static final int x14 = 0x7f06002d;
		public static final int x140 = 0x7f06002e;
		public static final int x141 = 0x7f06002f;
		public static final int x142 = 0x7f060030;
		public static final int x143 = 0x7f060031;
		public static final int x144 = 0x7f060032;
		public static final int x145 = 0x7f060033;
		public static final int x146 = 0x7f060034;
		public static final int x147 = 0x7f060035;
		public static final int x148 = 0x7f060036;
		public static final int x149 = 0x7f060037;
		public static final int x15 = 0x7f060038;
		public static final int x150 = 0x7f060039;
		public static final int x151 = 0x7f06003a;
		public static final int x152 = 0x7f06003b;
		public static final int x153 = 0x7f06003c;
		public static final int x154 = 0x7f06003d;
		public static final int x155 = 0x7f06003e;
		public static final int x156 = 0x7f06003f;
		public static final int x157 = 0x7f060040;
		public static final int x158 = 0x7f060041;
		public static final int x159 = 0x7f060042;
		public static final int x16 = 0x7f060043;
		public static final int x160 = 0x7f060044;
		public static final int x161 = 0x7f060045;
		public static final int x162 = 0x7f060046;
		public static final int x163 = 0x7f060047;
		public static final int x164 = 0x7f060048;
		public static final int x165 = 0x7f060049;
		public static final int x166 = 0x7f06004a;
		public static final int x167 = 0x7f06004b;
		public static final int x168 = 0x7f06004c;
		public static final int x169 = 0x7f06004d;
		public static final int x17 = 0x7f06004e;
		public static final int x170 = 0x7f06004f;
		public static final int x171 = 0x7f060050;
		public static final int x172 = 0x7f060051;
		public static final int x173 = 0x7f060052;
		public static final int x174 = 0x7f060053;
		public static final int x175 = 0x7f060054;
		public static final int x176 = 0x7f060055;
		public static final int x177 = 0x7f060056;
		public static final int x178 = 0x7f060057;
		public static final int x179 = 0x7f060058;
		public static final int x18 = 0x7f060059;
		public static final int x180 = 0x7f06005a;
		public static final int x181 = 0x7f06005b;
		public static final int x182 = 0x7f06005c;
		public static final int x183 = 0x7f06005d;
		public static final int x184 = 0x7f06005e;
		public static final int x185 = 0x7f06005f;
		public static final int x186 = 0x7f060060;
		public static final int x187 = 0x7f060061;
		public static final int x188 = 0x7f060062;
		public static final int x189 = 0x7f060063;
		public static final int x19 = 0x7f060064;
		public static final int x190 = 0x7f060065;
		public static final int x191 = 0x7f060066;
		public static final int x192 = 0x7f060067;
		public static final int x193 = 0x7f060068;
		public static final int x194 = 0x7f060069;
		public static final int x195 = 0x7f06006a;
		public static final int x196 = 0x7f06006b;
		public static final int x197 = 0x7f06006c;
		public static final int x198 = 0x7f06006d;
		public static final int x199 = 0x7f06006e;
		public static final int x2 = 0x7f06006f;
		public static final int x20 = 0x7f060070;
		public static final int x200 = 0x7f060071;
		public static final int x201 = 0x7f060072;
		public static final int x202 = 0x7f060073;
		public static final int x203 = 0x7f060074;
		public static final int x204 = 0x7f060075;
		public static final int x205 = 0x7f060076;
		public static final int x206 = 0x7f060077;
		public static final int x207 = 0x7f060078;
		public static final int x208 = 0x7f060079;
		public static final int x209 = 0x7f06007a;
		public static final int x21 = 0x7f06007b;
		public static final int x210 = 0x7f06007c;
		public static final int x211 = 0x7f06007d;
		public static final int x212 = 0x7f06007e;
		public static final int x213 = 0x7f06007f;
		public static final int x214 = 0x7f060080;
		public static final int x215 = 0x7f060081;
		public static final int x216 = 0x7f060082;
		public static final int x217 = 0x7f060083;
		public static final int x218 = 0x7f060084;
		public static final int x219 = 0x7f060085;
		public static final int x22 = 0x7f060086;
		public static final int x220 = 0x7f060087;
		public static final int x221 = 0x7f060088;
		public static final int x222 = 0x7f060089;
		public static final int x223 = 0x7f06008a;
		public static final int x224 = 0x7f06008b;
		public static final int x225 = 0x7f06008c;
		public static final int x226 = 0x7f06008d;
		public static final int x227 = 0x7f06008e;
		public static final int x228 = 0x7f06008f;
		public static final int x229 = 0x7f060090;
		public static final int x23 = 0x7f060091;
		public static final int x230 = 0x7f060092;
		public static final int x231 = 0x7f060093;
		public static final int x232 = 0x7f060094;
		public static final int x233 = 0x7f060095;
		public static final int x234 = 0x7f060096;
		public static final int x235 = 0x7f060097;
		public static final int x236 = 0x7f060098;
		public static final int x237 = 0x7f060099;
		public static final int x238 = 0x7f06009a;
		public static final int x239 = 0x7f06009b;
		public static final int x24 = 0x7f06009c;
		public static final int x240 = 0x7f06009d;
		public static final int x241 = 0x7f06009e;
		public static final int x242 = 0x7f06009f;
		public static final int x243 = 0x7f0600a0;
		public static final int x244 = 0x7f0600a1;
		public static final int x245 = 0x7f0600a2;
		public static final int x246 = 0x7f0600a3;
		public static final int x247 = 0x7f0600a4;
		public static final int x248 = 0x7f0600a5;
		public static final int x249 = 0x7f0600a6;
		public static final int x25 = 0x7f0600a7;
		public static final int x250 = 0x7f0600a8;
		public static final int x251 = 0x7f0600a9;
		public static final int x252 = 0x7f0600aa;
		public static final int x253 = 0x7f0600ab;
		public static final int x254 = 0x7f0600ac;
		public static final int x255 = 0x7f0600ad;
		public static final int x256 = 0x7f0600ae;
		public static final int x257 = 0x7f0600af;
		public static final int x258 = 0x7f0600b0;
		public static final int x259 = 0x7f0600b1;
		public static final int x26 = 0x7f0600b2;
		public static final int x260 = 0x7f0600b3;
		public static final int x261 = 0x7f0600b4;
		public static final int x262 = 0x7f0600b5;
		public static final int x263 = 0x7f0600b6;
		public static final int x264 = 0x7f0600b7;
		public static final int x265 = 0x7f0600b8;
		public static final int x266 = 0x7f0600b9;
		public static final int x267 = 0x7f0600ba;
		public static final int x268 = 0x7f0600bb;
		public static final int x269 = 0x7f0600bc;
		public static final int x27 = 0x7f0600bd;
		public static final int x270 = 0x7f0600be;
		public static final int x271 = 0x7f0600bf;
		public static final int x272 = 0x7f0600c0;
		public static final int x273 = 0x7f0600c1;
		public static final int x274 = 0x7f0600c2;
		public static final int x275 = 0x7f0600c3;
		public static final int x276 = 0x7f0600c4;
		public static final int x277 = 0x7f0600c5;
		public static final int x278 = 0x7f0600c6;
		public static final int x279 = 0x7f0600c7;
		public static final int x28 = 0x7f0600c8;
		public static final int x280 = 0x7f0600c9;
		public static final int x281 = 0x7f0600ca;
		public static final int x282 = 0x7f0600cb;
		public static final int x283 = 0x7f0600cc;
		public static final int x284 = 0x7f0600cd;
		public static final int x285 = 0x7f0600ce;
		public static final int x286 = 0x7f0600cf;
		public static final int x287 = 0x7f0600d0;
		public static final int x288 = 0x7f0600d1;
		public static final int x289 = 0x7f0600d2;
		public static final int x29 = 0x7f0600d3;
		public static final int x290 = 0x7f0600d4;
		public static final int x291 = 0x7f0600d5;
		public static final int x292 = 0x7f0600d6;
		public static final int x293 = 0x7f0600d7;
		public static final int x294 = 0x7f0600d8;
		public static final int x295 = 0x7f0600d9;
		public static final int x296 = 0x7f0600da;
		public static final int x297 = 0x7f0600db;
		public static final int x298 = 0x7f0600dc;
		public static final int x299 = 0x7f0600dd;
		public static final int x3 = 0x7f0600de;
		public static final int x30 = 0x7f0600df;
		public static final int x300 = 0x7f0600e0;
		public static final int x301 = 0x7f0600e1;
		public static final int x302 = 0x7f0600e2;
		public static final int x303 = 0x7f0600e3;
		public static final int x304 = 0x7f0600e4;
		public static final int x305 = 0x7f0600e5;
		public static final int x306 = 0x7f0600e6;
		public static final int x307 = 0x7f0600e7;
		public static final int x308 = 0x7f0600e8;
		public static final int x309 = 0x7f0600e9;
		public static final int x31 = 0x7f0600ea;
		public static final int x310 = 0x7f0600eb;
		public static final int x311 = 0x7f0600ec;
		public static final int x312 = 0x7f0600ed;
		public static final int x313 = 0x7f0600ee;
		public static final int x314 = 0x7f0600ef;
		public static final int x315 = 0x7f0600f0;
		public static final int x316 = 0x7f0600f1;
		public static final int x317 = 0x7f0600f2;
		public static final int x318 = 0x7f0600f3;
		public static final int x319 = 0x7f0600f4;
		public static final int x32 = 0x7f0600f5;
		public static final int x320 = 0x7f0600f6;
		public static final int x321 = 0x7f0600f7;
		public static final int x322 = 0x7f0600f8;
		public static final int x323 = 0x7f0600f9;
		public static final int x324 = 0x7f0600fa;
		public static final int x325 = 0x7f0600fb;
		public static final int x326 = 0x7f0600fc;
		public static final int x327 = 0x7f0600fd;
		public static final int x328 = 0x7f0600fe;
		public static final int x329 = 0x7f0600ff;
		public static final int x33 = 0x7f060100;
		public static final int x330 = 0x7f060101;
		public static final int x331 = 0x7f060102;
		public static final int x332 = 0x7f060103;
		public static final int x333 = 0x7f060104;
		public static final int x334 = 0x7f060105;
		public static final int x335 = 0x7f060106;
		public static final int x336 = 0x7f060107;
		public static final int x337 = 0x7f060108;
		public static final int x338 = 0x7f060109;
		public static final int x339 = 0x7f06010a;
		public static final int x34 = 0x7f06010b;
		public static final int x340 = 0x7f06010c;
		public static final int x341 = 0x7f06010d;
		public static final int x342 = 0x7f06010e;
		public static final int x343 = 0x7f06010f;
		public static final int x344 = 0x7f060110;
		public static final int x345 = 0x7f060111;
		public static final int x346 = 0x7f060112;
		public static final int x347 = 0x7f060113;
		public static final int x348 = 0x7f060114;
		public static final int x349 = 0x7f060115;
		public static final int x35 = 0x7f060116;
		public static final int x350 = 0x7f060117;
		public static final int x351 = 0x7f060118;
		public static final int x352 = 0x7f060119;
		public static final int x353 = 0x7f06011a;
		public static final int x354 = 0x7f06011b;
		public static final int x355 = 0x7f06011c;
		public static final int x356 = 0x7f06011d;
		public static final int x357 = 0x7f06011e;
		public static final int x358 = 0x7f06011f;
		public static final int x359 = 0x7f060120;
		public static final int x36 = 0x7f060121;
		public static final int x360 = 0x7f060122;
		public static final int x361 = 0x7f060123;
		public static final int x362 = 0x7f060124;
		public static final int x363 = 0x7f060125;
		public static final int x364 = 0x7f060126;
		public static final int x365 = 0x7f060127;
		public static final int x366 = 0x7f060128;
		public static final int x367 = 0x7f060129;
		public static final int x368 = 0x7f06012a;
		public static final int x369 = 0x7f06012b;
		public static final int x37 = 0x7f06012c;
		public static final int x370 = 0x7f06012d;
		public static final int x371 = 0x7f06012e;
		public static final int x372 = 0x7f06012f;
		public static final int x373 = 0x7f060130;
		public static final int x374 = 0x7f060131;
		public static final int x375 = 0x7f060132;
		public static final int x376 = 0x7f060133;
		public static final int x377 = 0x7f060134;
		public static final int x378 = 0x7f060135;
		public static final int x379 = 0x7f060136;
		public static final int x38 = 0x7f060137;
		public static final int x380 = 0x7f060138;
		public static final int x381 = 0x7f060139;
		public static final int x382 = 0x7f06013a;
		public static final int x383 = 0x7f06013b;
		public static final int x384 = 0x7f06013c;
		public static final int x385 = 0x7f06013d;
		public static final int x386 = 0x7f06013e;
		public static final int x387 = 0x7f06013f;
		public static final int x388 = 0x7f060140;
		public static final int x389 = 0x7f060141;
		public static final int x39 = 0x7f060142;
		public static final int x390 = 0x7f060143;
		public static final int x391 = 0x7f060144;
		public static final int x392 = 0x7f060145;
		public static final int x393 = 0x7f060146;
		public static final int x394 = 0x7f060147;
		public static final int x395 = 0x7f060148;
		public static final int x396 = 0x7f060149;
		public static final int x397 = 0x7f06014a;
		public static final int x398 = 0x7f06014b;
		public static final int x399 = 0x7f06014c;
		public static final int x4 = 0x7f06014d;
		public static final int x40 = 0x7f06014e;
		public static final int x400 = 0x7f06014f;
		public static final int x401 = 0x7f060150;
		public static final int x402 = 0x7f060151;
		public static final int x403 = 0x7f060152;
		public static final int x404 = 0x7f060153;
		public static final int x405 = 0x7f060154;
		public static final int x406 = 0x7f060155;
		public static final int x407 = 0x7f060156;
		public static final int x408 = 0x7f060157;
		public static final int x409 = 0x7f060158;
		public static final int x41 = 0x7f060159;
		public static final int x410 = 0x7f06015a;
		public static final int x411 = 0x7f06015b;
		public static final int x412 = 0x7f06015c;
		public static final int x413 = 0x7f06015d;
		public static final int x414 = 0x7f06015e;
		public static final int x415 = 0x7f06015f;
		public static final int x416 = 0x7f060160;
		public static final int x417 = 0x7f060161;
		public static final int x418 = 0x7f060162;
		public static final int x419 = 0x7f060163;
		public static final int x42 = 0x7f060164;
		public static final int x420 = 0x7f060165;
		public static final int x421 = 0x7f060166;
		public static final int x422 = 0x7f060167;
		public static final int x423 = 0x7f060168;
		public static final int x424 = 0x7f060169;
		public static final int x425 = 0x7f06016a;
		public static final int x426 = 0x7f06016b;
		public static final int x427 = 0x7f06016c;
		public static final int x428 = 0x7f06016d;
		public static final int x429 = 0x7f06016e;
		public static final int x43 = 0x7f06016f;
		public static final int x430 = 0x7f060170;
		public static final int x431 = 0x7f060171;
		public static final int x432 = 0x7f060172;
		public static final int x433 = 0x7f060173;
		public static final int x434 = 0x7f060174;
		public static final int x435 = 0x7f060175;
		public static final int x436 = 0x7f060176;
		public static final int x437 = 0x7f060177;
		public static final int x438 = 0x7f060178;
		public static final int x439 = 0x7f060179;
		public static final int x44 = 0x7f06017a;
		public static final int x440 = 0x7f06017b;
		public static final int x441 = 0x7f06017c;
		public static final int x442 = 0x7f06017d;
		public static final int x443 = 0x7f06017e;
		public static final int x444 = 0x7f06017f;
		public static final int x445 = 0x7f060180;
		public static final int x446 = 0x7f060181;
		public static final int x447 = 0x7f060182;
		public static final int x448 = 0x7f060183;
		public static final int x449 = 0x7f060184;
		public static final int x45 = 0x7f060185;
		public static final int x450 = 0x7f060186;
		public static final int x451 = 0x7f060187;
		public static final int x452 = 0x7f060188;
		public static final int x453 = 0x7f060189;
		public static final int x454 = 0x7f06018a;
		public static final int x455 = 0x7f06018b;
		public static final int x456 = 0x7f06018c;
		public static final int x457 = 0x7f06018d;
		public static final int x458 = 0x7f06018e;
		public static final int x459 = 0x7f06018f;
		public static final int x46 = 0x7f060190;
		public static final int x460 = 0x7f060191;
		public static final int x461 = 0x7f060192;
		public static final int x462 = 0x7f060193;
		public static final int x463 = 0x7f060194;
		public static final int x464 = 0x7f060195;
		public static final int x465 = 0x7f060196;
		public static final int x466 = 0x7f060197;
		public static final int x467 = 0x7f060198;
		public static final int x468 = 0x7f060199;
		public static final int x469 = 0x7f06019a;
		public static final int x47 = 0x7f06019b;
		public static final int x470 = 0x7f06019c;
		public static final int x471 = 0x7f06019d;
		public static final int x472 = 0x7f06019e;
		public static final int x473 = 0x7f06019f;
		public static final int x474 = 0x7f0601a0;
		public static final int x475 = 0x7f0601a1;
		public static final int x476 = 0x7f0601a2;
		public static final int x477 = 0x7f0601a3;
		public static final int x478 = 0x7f0601a4;
		public static final int x479 = 0x7f0601a5;
		public static final int x48 = 0x7f0601a6;
		public static final int x480 = 0x7f0601a7;
		public static final int x481 = 0x7f0601a8;
		public static final int x482 = 0x7f0601a9;
		public static final int x483 = 0x7f0601aa;
		public static final int x484 = 0x7f0601ab;
		public static final int x485 = 0x7f0601ac;
        public static final int y6 = 0x7f06071d;
        public static final int y100 = 0x7f06071e;
        public static final int x80 = 0x7f06071f;
        public static final int y90 = 0x7f060720;
        public static final int y560 = 0x7f060721;
        public static final int y650 = 0x7f060722;
        public static final int y260 = 0x7f060723;
        public static final int y200 = 0x7f060724;
	}
	public static final class anim {
        public static final int advert_push_up_in=0x7f040000;
        public static final int advert_push_up_out=0x7f040001;
        public static final int deep_scale_in=0x7f040002;
        public static final int fade_in=0x7f040003;
        public static final int loading_anim=0x7f040004;
        public static final int login_loading_anim=0x7f040005;
        public static final int match_gif_anim=0x7f040006;
        public static final int nothing=0x7f040007;
        public static final int praise_anim=0x7f040008;
        public static final int push_bottom_in=0x7f040009;
        public static final int push_bottom_out=0x7f04000a;
        public static final int push_down_in=0x7f04000b;
        public static final int push_down_out=0x7f04000c;
        public static final int push_up_in=0x7f04000d;
        public static final int push_up_out=0x7f04000e;
        public static final int rotate_anim=0x7f04000f;
        public static final int slide_in_from_bottom=0x7f040010;
        public static final int slide_in_from_top=0x7f040011;
        public static final int slide_in_left=0x7f040012;
        public static final int slide_in_right=0x7f040013;
        public static final int slide_out_left=0x7f040014;
        public static final int slide_out_right=0x7f040015;
        public static final int slide_out_to_bottom=0x7f040016;
        public static final int slide_out_to_top=0x7f040017;
        public static final int video_play_left=0x7f040018;
        public static final int video_play_right=0x7f040019;
        public static final int view_invisible=0x7f04001a;
        public static final int view_invisible_scal_left_top=0x7f04001b;
        public static final int view_invisible_scal_right_top=0x7f04001c;
        public static final int view_invisible_send_match_success=0x7f04001d;
        public static final int view_left_out=0x7f04001e;
        public static final int view_visible=0x7f04001f;
	}
	public static final class array {
        public static final int age_range_picker_max=0x7f090000;
        public static final int age_range_picker_min=0x7f090001;
        public static final int complain_reason_array=0x7f090002;
        public static final int favorite_book=0x7f090003;
        public static final int favorite_book_code=0x7f090004;
        public static final int favorite_film=0x7f090005;
        public static final int favorite_film_code=0x7f090006;
        public static final int favorite_food=0x7f090007;
        public static final int favorite_food_code=0x7f090008;
        public static final int favorite_interest=0x7f090009;
        public static final int favorite_interest_code=0x7f09000a;
        public static final int favorite_space=0x7f09000b;
        public static final int favorite_space_code=0x7f09000c;
        public static final int favorite_sports=0x7f09000d;
        public static final int favorite_sports_code=0x7f09000e;
        public static final int favorite_travel=0x7f09000f;
        public static final int favorite_travel_code=0x7f090010;
        public static final int group_privilege=0x7f090011;
        public static final int height_range_picker_max=0x7f090012;
        public static final int height_range_picker_min=0x7f090013;
        public static final int privacy_chat_and_friend=0x7f090014;
        public static final int privacy_chat_and_friend_code=0x7f090015;
        public static final int privacy_profile=0x7f090016;
        public static final int privacy_profile_code_off=0x7f090017;
        public static final int privacy_profile_code_on=0x7f090018;
        public static final int privacy_profile_off=0x7f090019;
        public static final int privacy_profile_on=0x7f09001a;
        public static final int profile_auto_array=0x7f09001b;
        public static final int profile_avatar_array=0x7f09001c;
        public static final int profile_belief_array=0x7f09001d;
        public static final int profile_best_part_array=0x7f09001e;
        public static final int profile_bloodtype_array=0x7f09001f;
        public static final int profile_career_array=0x7f090020;
        public static final int profile_characters_array=0x7f090021;
        public static final int profile_child_want_array=0x7f090022;
        public static final int profile_children_array=0x7f090023;
        public static final int profile_chinese_zodiac_array=0x7f090024;
        public static final int profile_company_array=0x7f090025;
        public static final int profile_company_industry_array=0x7f090026;
        public static final int profile_company_type_array=0x7f090027;
        public static final int profile_drink_type_array=0x7f090028;
        public static final int profile_education_array=0x7f090029;
        public static final int profile_evaluation_f_array=0x7f09002a;
        public static final int profile_evaluation_m_array=0x7f09002b;
        public static final int profile_eye_color_array=0x7f09002c;
        public static final int profile_face_type_array=0x7f09002d;
        public static final int profile_hair_color_array=0x7f09002e;
        public static final int profile_hair_type_array=0x7f09002f;
        public static final int profile_height_array=0x7f090030;
        public static final int profile_house_array=0x7f090031;
        public static final int profile_impress_f_array=0x7f090032;
        public static final int profile_impress_m_array=0x7f090033;
        public static final int profile_income_array=0x7f090034;
        public static final int profile_income_desc_array=0x7f090035;
        public static final int profile_language_array=0x7f090036;
        public static final int profile_level_array=0x7f090037;
        public static final int profile_live_cust_array=0x7f090038;
        public static final int profile_make_friend_state_array=0x7f090039;
        public static final int profile_marriage_array=0x7f09003a;
        public static final int profile_marry_plan_recently_array=0x7f09003b;
        public static final int profile_most_cost_array=0x7f09003c;
        public static final int profile_nation_array=0x7f09003d;
        public static final int profile_nationality_array=0x7f09003e;
        public static final int profile_online_array=0x7f09003f;
        public static final int profile_parent_state_array=0x7f090040;
        public static final int profile_photo_privacy_subject_array=0x7f090041;
        public static final int profile_photo_privacy_subscription_array=0x7f090042;
        public static final int profile_profession_array=0x7f090043;
        public static final int profile_romance_array=0x7f090044;
        public static final int profile_romantic_count_array=0x7f090045;
        public static final int profile_sex_array=0x7f090046;
        public static final int profile_shape_array=0x7f090047;
        public static final int profile_sibling_ranking_array=0x7f090048;
        public static final int profile_skill_array=0x7f090049;
        public static final int profile_smoke_type_array=0x7f09004a;
        public static final int profile_speciality_array=0x7f09004b;
        public static final int profile_sport_type_array=0x7f09004c;
        public static final int profile_springfestival_monthday=0x7f09004d;
        public static final int profile_springfestival_year=0x7f09004e;
        public static final int profile_tag_f_array=0x7f09004f;
        public static final int profile_tag_m_array=0x7f090050;
        public static final int profile_weight_array=0x7f090051;
        public static final int profile_weight_new_array=0x7f090052;
        public static final int profile_work_status_array=0x7f090053;
        public static final int profile_zodiac_array=0x7f090054;
        public static final int register_height_picker=0x7f090055;
        public static final int report_pic=0x7f090056;
        public static final int report_profile=0x7f090057;
        public static final int search_condition_auto=0x7f090058;
        public static final int search_condition_avatar=0x7f090059;
        public static final int search_condition_belief=0x7f09005a;
        public static final int search_condition_bloodtype=0x7f09005b;
        public static final int search_condition_certified=0x7f09005c;
        public static final int search_condition_children=0x7f09005d;
        public static final int search_condition_chinese_zodiac=0x7f09005e;
        public static final int search_condition_company=0x7f09005f;
        public static final int search_condition_education=0x7f090060;
        public static final int search_condition_house=0x7f090061;
        public static final int search_condition_income=0x7f090062;
        public static final int search_condition_level=0x7f090063;
        public static final int search_condition_marriage=0x7f090064;
        public static final int search_condition_nation=0x7f090065;
        public static final int search_condition_online=0x7f090066;
        public static final int search_condition_profession=0x7f090067;
        public static final int search_condition_zodiac=0x7f090068;
        public static final int share_broke_title=0x7f090069;
        public static final int socket_range_picker_max=0x7f09006a;
        public static final int system_msg_info=0x7f09006b;
        public static final int system_msg_type_info=0x7f09006c;
        public static final int time_minutes_range_picker=0x7f09006d;
        public static final int work_location_array=0x7f09006e;
        public static final int work_location_code_array=0x7f09006f;
        public static final int work_location_code_array_0=0x7f090070;
        public static final int work_location_code_array_1=0x7f090071;
        public static final int work_location_code_array_10=0x7f090072;
        public static final int work_location_code_array_11=0x7f090073;
        public static final int work_location_code_array_12=0x7f090074;
        public static final int work_location_code_array_13=0x7f090075;
        public static final int work_location_code_array_14=0x7f090076;
        public static final int work_location_code_array_15=0x7f090077;
        public static final int work_location_code_array_16=0x7f090078;
        public static final int work_location_code_array_17=0x7f090079;
        public static final int work_location_code_array_18=0x7f09007a;
        public static final int work_location_code_array_19=0x7f09007b;
        public static final int work_location_code_array_2=0x7f09007c;
        public static final int work_location_code_array_20=0x7f09007d;
        public static final int work_location_code_array_21=0x7f09007e;
        public static final int work_location_code_array_22=0x7f09007f;
        public static final int work_location_code_array_23=0x7f090080;
        public static final int work_location_code_array_24=0x7f090081;
        public static final int work_location_code_array_25=0x7f090082;
        public static final int work_location_code_array_26=0x7f090083;
        public static final int work_location_code_array_27=0x7f090084;
        public static final int work_location_code_array_28=0x7f090085;
        public static final int work_location_code_array_29=0x7f090086;
        public static final int work_location_code_array_3=0x7f090087;
        public static final int work_location_code_array_30=0x7f090088;
        public static final int work_location_code_array_31=0x7f090089;
        public static final int work_location_code_array_32=0x7f09008a;
        public static final int work_location_code_array_33=0x7f09008b;
        public static final int work_location_code_array_34=0x7f09008c;
        public static final int work_location_code_array_35=0x7f09008d;
        public static final int work_location_code_array_36=0x7f09008e;
        public static final int work_location_code_array_4=0x7f09008f;
        public static final int work_location_code_array_5=0x7f090090;
        public static final int work_location_code_array_6=0x7f090091;
        public static final int work_location_code_array_7=0x7f090092;
        public static final int work_location_code_array_8=0x7f090093;
        public static final int work_location_code_array_9=0x7f090094;
        public static final int work_location_name_array_0=0x7f090095;
        public static final int work_location_name_array_1=0x7f090096;
        public static final int work_location_name_array_10=0x7f090097;
        public static final int work_location_name_array_11=0x7f090098;
        public static final int work_location_name_array_12=0x7f090099;
        public static final int work_location_name_array_13=0x7f09009a;
        public static final int work_location_name_array_14=0x7f09009b;
        public static final int work_location_name_array_15=0x7f09009c;
        public static final int work_location_name_array_16=0x7f09009d;
        public static final int work_location_name_array_17=0x7f09009e;
        public static final int work_location_name_array_18=0x7f09009f;
        public static final int work_location_name_array_19=0x7f0900a0;
        public static final int work_location_name_array_2=0x7f0900a1;
        public static final int work_location_name_array_20=0x7f0900a2;
        public static final int work_location_name_array_21=0x7f0900a3;
        public static final int work_location_name_array_22=0x7f0900a4;
        public static final int work_location_name_array_23=0x7f0900a5;
        public static final int work_location_name_array_24=0x7f0900a6;
        public static final int work_location_name_array_25=0x7f0900a7;
        public static final int work_location_name_array_26=0x7f0900a8;
        public static final int work_location_name_array_27=0x7f0900a9;
        public static final int work_location_name_array_28=0x7f0900aa;
        public static final int work_location_name_array_29=0x7f0900ab;
        public static final int work_location_name_array_3=0x7f0900ac;
        public static final int work_location_name_array_30=0x7f0900ad;
        public static final int work_location_name_array_31=0x7f0900ae;
        public static final int work_location_name_array_32=0x7f0900af;
        public static final int work_location_name_array_33=0x7f0900b0;
        public static final int work_location_name_array_34=0x7f0900b1;
        public static final int work_location_name_array_35=0x7f0900b2;
        public static final int work_location_name_array_36=0x7f0900b3;
        public static final int work_location_name_array_37=0x7f0900b4;
        public static final int work_location_name_array_4=0x7f0900b5;
        public static final int work_location_name_array_5=0x7f0900b6;
        public static final int work_location_name_array_6=0x7f0900b7;
        public static final int work_location_name_array_7=0x7f0900b8;
        public static final int work_location_name_array_8=0x7f0900b9;
        public static final int work_location_name_array_9=0x7f0900ba;
        public static final int indirect_height_array = 0x7f0900bb;
	}
	public static final class color {
        public static final int text_normal_blue = 0x7f0a0000;
        public static final int text_normal_red = 0x7f0a0001;
        public static final int transparent = 0x7f0a0002;
        public static final int text_normal_gray = 0x7f0a0003;
        public static final int text_normal_black = 0x7f0a0004;
        public static final int news_tab_text = 0x7f0a0005;
        public static final int news_action_text = 0x7f0a0006;
        public static final int filter_selected_bg = 0x7f0a0007;
        public static final int filter_normal_bg = 0x7f0a0008;
        public static final int add_friend_disabled_bg = 0x7f0a0009;
	}
}
