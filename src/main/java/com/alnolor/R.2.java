package com.alnolor;

/**
 * This file is an excerpt of the R resource-identifier class. It shows the nested
 * resource classes for string, raw, menu and layout identifiers; the other parts of
 * the class hold the remaining resource types.
 */
public final class R {

	public static final class string {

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
    }

	
}
