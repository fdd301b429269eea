/*
 * Maps each layout resource name to the int ID that Android calls such as
 * Activity.setContentView(int) and LayoutInflater.inflate(int, ViewGroup) take to find a layout in
 * the resource table packaged with the app. No code runs here: the class holds only int constants,
 * and callers read them directly. Every value shares the top 16 bits 0x7f03, which are the package
 * byte 0x7f and the layout type byte 0x03. Values differ only in their low 16-bit entry index,
 * which counts up from 0x0000 in byte-wise order of the names. The numbers must agree with that
 * resource table, so a value changed here alone points lookups at a different layout or at none,
 * and Resources then throws Resources.NotFoundException.
 */
package com.fenberex.app.weme;

/**
 * Each field is a static final int with a constant initializer, so the Java compiler copies the
 * literal number into every class that reads it. A change here therefore reaches those classes
 * only once they are recompiled as well.
 */
public final class R$layout {
	/**
	 * The first name in sort order takes entry index 0, so its ID is just the 0x7f030000 base, and
	 * each later name takes the next index; activity_apply_wait, one step on, gets 0x7f030001.
	 */
	public static final int	activity_apply_online		= 0x7f030000;
	public static final int	activity_apply_wait			= 0x7f030001;
	public static final int	activity_capture			= 0x7f030002;
	public static final int	activity_family				= 0x7f030003;
	public static final int	activity_main				= 0x7f030004;
	public static final int	activity_ptr_expandable_list	= 0x7f030005;
	public static final int	activity_ptr_grid				= 0x7f030006;
	public static final int	activity_ptr_horizontalscrollview	= 0x7f030007;
	/**
	 * A name that is a prefix of another sorts first. activity_ptr_list (index 0x08) comes ahead
	 * of activity_ptr_list_fragment (0x09) and activity_ptr_list_in_vp (0x0a), and those two split
	 * on the letter after the underscore, with 'f' before 'i'.
	 */
	public static final int	activity_ptr_list			= 0x7f030008;
	public static final int	activity_ptr_list_fragment	= 0x7f030009;
	public static final int	activity_ptr_list_in_vp		= 0x7f03000a;
	public static final int	activity_ptr_scrollview		= 0x7f03000b;
	public static final int	activity_ptr_viewpager		= 0x7f03000c;
	public static final int	activity_ptr_webview		= 0x7f03000d;
	public static final int	activity_ptr_webview2		= 0x7f03000e;
	public static final int	activity_title				= 0x7f03000f;
	public static final int	activity_web_view			= 0x7f030010;
	public static final int	activity_wxaccount			= 0x7f030011;
	/**
	 * The indexes are packed with no gaps: the last activity_ entry has 0x11 and this one has
	 * 0x12. There is no spare number between neighbours, so a new layout whose name sorts here has
	 * no slot unless every entry after it is renumbered.
	 */
	public static final int	bookmark_picker_list_item	= 0x7f030012;
	public static final int	channel_act_addfriends		= 0x7f030013;
	public static final int	channel_act_anchor_channel_details	= 0x7f030014;
	public static final int	channel_act_anchorchannel	= 0x7f030015;
	public static final int	channel_act_channelset		= 0x7f030016;
	public static final int	channel_act_chat			= 0x7f030017;
	public static final int	channel_act_contactsfriend	= 0x7f030018;
	public static final int	channel_act_contactsfriends	= 0x7f030019;
	public static final int	channel_act_createchannel_groupchat	= 0x7f03001a;
	public static final int	channel_act_createchannel_public	= 0x7f03001b;
	public static final int	channel_act_friendset		= 0x7f03001c;
	public static final int	channel_act_group_channel_details	= 0x7f03001d;
	public static final int	channel_act_group_chat		= 0x7f03001e;
	public static final int	channel_act_morecategory	= 0x7f03001f;
	public static final int	channel_act_morechannel_list	= 0x7f030020;
	public static final int	channel_act_morechannelcate	= 0x7f030021;
	/**
	 * channel_act_my_channel (0x22) comes before channel_act_mychannel (0x23) because the
	 * underscore byte 0x5f is lower than 'c' at 0x63. The two names differ only by that
	 * underscore, yet they point at separate layouts.
	 */
	public static final int	channel_act_my_channel		= 0x7f030022;
	public static final int	channel_act_mychannel		= 0x7f030023;
	public static final int	channel_act_report			= 0x7f030024;
	public static final int	channel_act_server_channel	= 0x7f030025;
	public static final int	channel_act_server_menu_item	= 0x7f030026;
	public static final int	channel_act_server_parent	= 0x7f030027;
	public static final int	channel_act_servermain_channel	= 0x7f030028;
	public static final int	channel_act_services_channel	= 0x7f030029;
	public static final int	channel_act_starchannel_detail	= 0x7f03002a;
	public static final int	channel_act_twodimensioncode	= 0x7f03002b;
	public static final int	channel_act_wemefriends		= 0x7f03002c;
	public static final int	channel_anchor_scroll_item	= 0x7f03002d;
	public static final int	channel_channelfrg_dialog_setkey	= 0x7f03002e;
	public static final int	channel_channelmember_dialog_friendhint	= 0x7f03002f;
	public static final int	channel_channelmember_list	= 0x7f030030;
	public static final int	channel_dialog_channeldetail_twodemaincode	= 0x7f030031;
	public static final int	channel_dialog_createchannel	= 0x7f030032;
	public static final int	channel_frg_group_star_common	= 0x7f030033;
	public static final int	channel_frg_groupchannel	= 0x7f030034;
	public static final int	channel_frg_popwindow_menu	= 0x7f030035;
	public static final int	channel_frg_starchannel		= 0x7f030036;
	public static final int	channel_item_channelmember	= 0x7f030037;
	public static final int	channel_item_chat			= 0x7f030038;
	public static final int	channel_item_com			= 0x7f030039;
	public static final int	channel_item_contactsfriends	= 0x7f03003a;
	public static final int	channel_item_hot_channel	= 0x7f03003b;
	public static final int	channel_item_hot_starchannel	= 0x7f03003c;
	public static final int	channel_item_mychannel_group	= 0x7f03003d;
	public static final int	channel_item_server			= 0x7f03003e;
	public static final int	channel_item_server_audio	= 0x7f03003f;
	public static final int	channel_item_server_img		= 0x7f030040;
	public static final int	channel_item_server_img_text	= 0x7f030041;
	public static final int	channel_item_server_listview	= 0x7f030042;
	public static final int	channel_item_server_text	= 0x7f030043;
	public static final int	channel_item_server_video	= 0x7f030044;
	public static final int	channel_item_star			= 0x7f030045;
	public static final int	channel_item_wemefriends	= 0x7f030046;
	/**
	 * Letter by letter, "itm" is greater than "ite". So channel_itme_channel_member (0x47) lands
	 * after every channel_item_ entry, not beside channel_item_channelmember (0x37), and it must
	 * be referenced as spelled.
	 */
	public static final int	channel_itme_channel_member	= 0x7f030047;
	public static final int	channel_joined_groupchannel	= 0x7f030048;
	public static final int	channel_message_pop			= 0x7f030049;
	public static final int	channel_more_activity		= 0x7f03004a;
	public static final int	channel_more_gridview_item	= 0x7f03004b;
	public static final int	channel_pop_menu			= 0x7f03004c;
	public static final int	channel_searchkey_item		= 0x7f03004d;
	public static final int	channel_serverchannel_webview	= 0x7f03004e;
	public static final int	channel_starchannel_cate_horizonscroll	= 0x7f03004f;
	public static final int	channel_tab_frg				= 0x7f030050;
	public static final int	channel_tab_titlechange		= 0x7f030051;
	public static final int	channel_wemefriends_headview	= 0x7f030052;
	public static final int	chat_bottom_bar				= 0x7f030053;
	public static final int	chosechanneladdress			= 0x7f030054;
	public static final int	chosechanneltype			= 0x7f030055;
	public static final int	com_act_title_null			= 0x7f030056;
	/**
	 * com_dialog here (0x7f030057) and com_dialog in R$style (0x7f0c0042) are different resources.
	 * Names need only be unique within one type, and the type byte in the middle of the ID keeps
	 * the two numbers apart.
	 */
	public static final int	com_dialog					= 0x7f030057;
	public static final int	com_items					= 0x7f030058;
	public static final int	com_lay_emptydata			= 0x7f030059;
	public static final int	com_lay_gao_de_map			= 0x7f03005a;
	public static final int	com_lay_input_box			= 0x7f03005b;
	public static final int	com_vp						= 0x7f03005c;
	public static final int	create_channel_dialog_textview	= 0x7f03005d;
	public static final int	dialog_layout				= 0x7f03005e;
	/**
	 * encode also exists in R$menu as 0x7f0d0003. The two IDs are not interchangeable, because
	 * only the type byte, 0x03 against 0x0d, tells the layout from the menu.
	 */
	public static final int	encode						= 0x7f03005f;
	public static final int	fragment_main				= 0x7f030060;
	public static final int	fragment_search				= 0x7f030061;
	public static final int	fragment_titlebar_layout	= 0x7f030062;
	public static final int	grid_item					= 0x7f030063;
	public static final int	grid_item2					= 0x7f030064;
	public static final int	help						= 0x7f030065;
	public static final int	history_list_item			= 0x7f030066;
	public static final int	home_act					= 0x7f030067;
	public static final int	home_frg_channel			= 0x7f030068;
	public static final int	home_frg_more				= 0x7f030069;
	public static final int	home_frg_rank				= 0x7f03006a;
	public static final int	home_frg_weme				= 0x7f03006b;
	public static final int	home_lay_bottom				= 0x7f03006c;
	public static final int	home_ranktab_pop_share		= 0x7f03006d;
	public static final int	image_select_dirlist		= 0x7f03006e;
	public static final int	layout_listview_in_viewpager = 0x7f03006f;
	public static final int	layout_loading_dialog		= 0x7f030070;
	public static final int	list_item					= 0x7f030071;
	public static final int	login_act_bind_phone_num	= 0x7f030072;
	public static final int	login_act_bindimei			= 0x7f030073;
	public static final int	login_act_forget_secret		= 0x7f030074;
	public static final int	login_act_login				= 0x7f030075;
	public static final int	login_act_register_bundle_imei	= 0x7f030076;
	public static final int	login_act_register_moble_phone	= 0x7f030077;
	public static final int	login_act_register_yang_zheng_ma	= 0x7f030078;
	public static final int	login_act_webaggrement		= 0x7f030079;
	public static final int	login_regis_personinfo		= 0x7f03007a;
	public static final int	lv_item_chat				= 0x7f03007b;
	public static final int	lv_item_pop_details			= 0x7f03007c;
	public static final int	main_title_bar_details		= 0x7f03007d;
	public static final int	main_title_bar_details_pop	= 0x7f03007e;
	public static final int	mapview						= 0x7f03007f;
	public static final int	more_app_item				= 0x7f030080;
	public static final int	more_item_ads				= 0x7f030081;
	public static final int	more_moreweb_webview		= 0x7f030082;
	public static final int	need_this_for_maven			= 0x7f030083;
	public static final int	photo_file_list_item		= 0x7f030084;
	public static final int	photo_select_view			= 0x7f030085;
	public static final int	pull_to_refresh_header_horizontal	= 0x7f030086;
	public static final int	pull_to_refresh_header_vertical	= 0x7f030087;
	public static final int	rank_act_nationwide			= 0x7f030088;
	public static final int	rank_act_starbar			= 0x7f030089;
	public static final int	rank_act_task				= 0x7f03008a;
	public static final int	rank_act_wide_item			= 0x7f03008b;
	public static final int	rank_act_zujiwide			= 0x7f03008c;
	public static final int	rank_frg_listview			= 0x7f03008d;
	public static final int	rank_frg_task				= 0x7f03008e;
	public static final int	rank_item_city				= 0x7f03008f;
	public static final int	rank_item_config			= 0x7f030090;
	public static final int	rank_item_rankdetail		= 0x7f030091;
	public static final int	rank_item_task				= 0x7f030092;
	public static final int	rank_item_wide				= 0x7f030093;
	public static final int	rank_tab_dlg_nationwide		= 0x7f030094;
	public static final int	rank_tab_thismonthwide		= 0x7f030095;
	public static final int	refresh_footer				= 0x7f030096;
	public static final int	refresh_header				= 0x7f030097;
	public static final int	refresh_top_item			= 0x7f030098;
	public static final int	search_book_contents		= 0x7f030099;
	public static final int	search_book_contents_header	= 0x7f03009a;
	public static final int	search_book_contents_list_item	= 0x7f03009b;
	public static final int	select_photo_header			= 0x7f03009c;
	public static final int	share						= 0x7f03009d;
	public static final int	splash_act					= 0x7f03009e;
	public static final int	splash_advertise			= 0x7f03009f;
	/**
	 * The entry index is a plain counter, so title_bar's index rolls over from 0x9f to 0xa0. That
	 * is 160 in decimal, which makes title_bar the 161st name counting from index 0.
	 */
	public static final int	title_bar					= 0x7f0300a0;
	public static final int	umeng_common_download_notification	= 0x7f0300a1;
	public static final int	umeng_update_dialog			= 0x7f0300a2;
	public static final int	voice_dialog				= 0x7f0300a3;
	public static final int	weme_act_about				= 0x7f0300a4;
	public static final int	weme_act_acboutweme			= 0x7f0300a5;
	public static final int	weme_act_appfuncitionset	= 0x7f0300a6;
	public static final int	weme_act_applybulidrelationship	= 0x7f0300a7;
	public static final int	weme_act_bound				= 0x7f0300a8;
	public static final int	weme_act_change_subscription_news	= 0x7f0300a9;
	public static final int	weme_act_check_myflow		= 0x7f0300aa;
	/**
	 * weme_act_check_myflow (0xaa) comes before this entry, because at the first position where
	 * they differ '_' (0x5f) is lower than 'm' (0x6d). Names that look alike can therefore sit
	 * apart or in an order that reads as reversed.
	 */
	public static final int	weme_act_checkmyflow_detail	= 0x7f0300ab;
	public static final int	weme_act_contract_detail	= 0x7f0300ac;
	public static final int	weme_act_contract_detail_getdeposit	= 0x7f0300ad;
	public static final int	weme_act_contract_detail_historymoney	= 0x7f0300ae;
	public static final int	weme_act_contract_detail_historymoney_item	= 0x7f0300af;
	public static final int	weme_act_exchange_goods		= 0x7f0300b0;
	public static final int	weme_act_feedback			= 0x7f0300b1;
	public static final int	weme_act_function_set		= 0x7f0300b2;
	public static final int	weme_act_gj					= 0x7f0300b3;
	public static final int	weme_act_historymoney_pull_to_refresh	= 0x7f0300b4;
	public static final int	weme_act_myaccount			= 0x7f0300b5;
	public static final int	weme_act_mychannel			= 0x7f0300b6;
	public static final int	weme_act_myfunction			= 0x7f0300b7;
	public static final int	weme_act_myinfo				= 0x7f0300b8;
	public static final int	weme_act_myinfo_changepwd	= 0x7f0300b9;
	public static final int	weme_act_mylocation			= 0x7f0300ba;
	public static final int	weme_act_mylocation_fullview_map	= 0x7f0300bb;
	public static final int	weme_act_mymessage			= 0x7f0300bc;
	public static final int	weme_act_myweme				= 0x7f0300bd;
	public static final int	weme_act_news_detail		= 0x7f0300be;
	public static final int	weme_act_return_goods		= 0x7f0300bf;
	public static final int	weme_act_subscription_news	= 0x7f0300c0;
	public static final int	weme_act_travel_track_detail	= 0x7f0300c1;
	public static final int	weme_act_usehelp			= 0x7f0300c2;
	public static final int	weme_act_voice_notepad		= 0x7f0300c3;
	public static final int	weme_act_webaccount			= 0x7f0300c4;
	/**
	 * The double underscore sorts this name ahead of weme_change_subscription_news_child_item,
	 * because after "news_" the second '_' (0x5f) is lower than 'c' (0x63). A lookup by name, such
	 * as Resources.getIdentifier, must repeat both underscores exactly.
	 */
	public static final int	weme_change_subscription_news__act_group_item	= 0x7f0300c5;
	public static final int	weme_change_subscription_news_child_item	= 0x7f0300c6;
	public static final int	weme_com_item_time			= 0x7f0300c7;
	public static final int	weme_feedback_act_childitem	= 0x7f0300c8;
	public static final int	weme_feedback_act_item_content	= 0x7f0300c9;
	public static final int	weme_function_set_act_childitem	= 0x7f0300ca;
	public static final int	weme_function_set_act_groupitem	= 0x7f0300cb;
	public static final int	weme_gj_lv_item_content		= 0x7f0300cc;
	public static final int	weme_item_myaccount			= 0x7f0300cd;
	public static final int	weme_item_mymessage			= 0x7f0300ce;
	public static final int	weme_lay_titile				= 0x7f0300cf;
	public static final int	weme_myinfo_dialog_bigphoto	= 0x7f0300d0;
	public static final int	weme_myinfo_pop_operatephoto	= 0x7f0300d1;
	public static final int	weme_mylocation_direction_layout	= 0x7f0300d2;
	public static final int	weme_part_right_title		= 0x7f0300d3;
	public static final int	weme_subscriptionnews_one_lv_children_item	= 0x7f0300d4;
	public static final int	weme_voice_notepad_act_item	= 0x7f0300d5;
	public static final int	weme_xw_lv_item_content		= 0x7f0300d6;
	public static final int	xlistview_footer			= 0x7f0300d7;
	/**
	 * The last entry has index 0xd8, which is 216, so this type holds 217 layouts with indexes 0
	 * through 216 and none skipped. The 16-bit index field leaves room for up to 65,536 entries in
	 * one type.
	 */
	public static final int	xlistview_header			= 0x7f0300d8;

}
