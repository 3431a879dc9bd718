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
	}
}
