/*
 * Maps each style and theme name to an int ID of the form 0x7f0c followed by a 16-bit entry index.
 * Calls such as Activity.setTheme(int) or the Dialog(Context, int) constructor take these IDs to
 * apply a set of view attributes. Only constants live here, with no behaviour: 132 values run
 * without gaps from 0x0000 to 0x0083, assigned in byte-wise order of the names. They are
 * compile-time constants, so classes that use them hold copies of the literals and must be rebuilt
 * after any change. The numbers must also match the packaged resource table.
 */
package com.fenberex.app.weme;

public final class R$style {
	/**
	 * Upper-case names come first because capital letters (0x41 to 0x5a) have lower byte values
	 * than lower-case ones. That is why AppBaseTheme through Theme_FloatActivity take indexes 0x00
	 * to 0x04, before any channel_ entry.
	 */
	public static final int	AppBaseTheme									= 0x7f0c0000;

	/**
	 * AppBaseTheme sorts before AppTheme because their fourth characters compare 'B' (0x42)
	 * against 'T' (0x54), which leaves AppTheme at index 1.
	 */
	public static final int	AppTheme										= 0x7f0c0001;

	public static final int	Dialog											= 0x7f0c0002;

	public static final int	HorizScrollViewItem								= 0x7f0c0003;

	public static final int	Theme_FloatActivity								= 0x7f0c0004;
	/**
	 * channel_act_channelSet_Rl (0x05) and channel_act_channelset_Rl (0x08) differ only in the
	 * case of one letter, yet they are separate styles. Since 'S' (0x53) sorts before 's' (0x73),
	 * all three channelSet entries come ahead of the two channelset ones.
	 */
	public static final int	channel_act_channelSet_Rl						= 0x7f0c0005;
	public static final int	channel_act_channelSet_child_image				= 0x7f0c0006;
	public static final int	channel_act_channelSet_tv						= 0x7f0c0007;

	/**
	 * A reference must match this exact case. Writing channelSet instead of channelset yields
	 * 0x7f0c0005 rather than 0x7f0c0008 and applies the other style.
	 */
	public static final int	channel_act_channelset_Rl						= 0x7f0c0008;
	public static final int	channel_act_channelset_Tv						= 0x7f0c0009;

	public static final int	channel_act_one_createchannel_hint				= 0x7f0c000a;
	public static final int	channel_act_one_createchannel_tabTv				= 0x7f0c000b;
	public static final int	channel_com_channel_context_text_style			= 0x7f0c000c;
	public static final int	channel_com_channel_details_left_text_style		= 0x7f0c000d;
	public static final int	channel_com_channel_details_right_text_style	= 0x7f0c000e;
	public static final int	channel_com_channel_element_text_style			= 0x7f0c000f;
	public static final int	channel_com_channel_item_style					= 0x7f0c0010;
	public static final int	channel_com_channel_master_text_style			= 0x7f0c0011;
	public static final int	channel_com_channel_member_text_style			= 0x7f0c0012;
	public static final int	channel_com_channel_setting_img_style			= 0x7f0c0013;
	public static final int	channel_com_channel_son_item_style				= 0x7f0c0014;
	public static final int	channel_com_channel_theme_text_style			= 0x7f0c0015;
	public static final int	channel_com_content_text_style					= 0x7f0c0016;
	public static final int	channel_com_create_channel_line_style			= 0x7f0c0017;
	public static final int	channel_com_create_channel_radiobutton_style	= 0x7f0c0018;
	public static final int	channel_com_create_edittext_style				= 0x7f0c0019;
	public static final int	channel_com_create_name_text_style				= 0x7f0c001a;
	public static final int	channel_com_fine_line_style						= 0x7f0c001b;
	public static final int	channel_com_img_layout_style					= 0x7f0c001c;
	public static final int	channel_com_layout_style						= 0x7f0c001d;

	/**
	 * channel_com_linearLayout_one (0x1e) comes after channel_com_layout_style (0x1d) because "li"
	 * is greater than "la". Mixed case inside a name only moves it when two names first differ at
	 * letters of different case.
	 */
	public static final int	channel_com_linearLayout_one					= 0x7f0c001e;
	public static final int	channel_com_linearLayout_two					= 0x7f0c001f;
	public static final int	channel_com_my_channel_my_create_text_style		= 0x7f0c0020;
	public static final int	channel_com_my_create_channel_expandableListView	= 0x7f0c0021;
	public static final int	channel_com_open_dimiss_condition_style			= 0x7f0c0022;
	public static final int	channel_com_open_dimiss_theme_style				= 0x7f0c0023;
	public static final int	channel_com_scollview							= 0x7f0c0024;
	public static final int	channel_com_sex_city_text_style					= 0x7f0c0025;
	public static final int	channel_com_thick_line_style					= 0x7f0c0026;
	public static final int	channel_fragment_threetab_commonTv				= 0x7f0c0027;
	public static final int	channel_fragment_threetab_tv					= 0x7f0c0028;
	public static final int	channel_group_chat_one_btn						= 0x7f0c0029;
	public static final int	channel_group_chat_one_btn2						= 0x7f0c002a;
	public static final int	channel_home_part_choseIm						= 0x7f0c002b;
	public static final int	channel_home_part_choseRl						= 0x7f0c002c;
	public static final int	channel_home_part_choseTv						= 0x7f0c002d;
	public static final int	channel_home_part_icon_tabIm					= 0x7f0c002e;
	public static final int	channel_home_part_icon_tabTv					= 0x7f0c002f;
	public static final int	channel_home_part_tabIm							= 0x7f0c0030;
	public static final int	channel_home_part_tabRl							= 0x7f0c0031;
	public static final int	channel_home_part_tabTv							= 0x7f0c0032;
	public static final int	channel_home_part_togglonBtn					= 0x7f0c0033;
	public static final int	channel_item_server_base						= 0x7f0c0034;
	public static final int	channel_item_server_text						= 0x7f0c0035;
	public static final int	channel_one_anchor_channel_dismiss				= 0x7f0c0036;
	public static final int	channel_one_group_channel_transfer_channel		= 0x7f0c0037;
	public static final int	channel_tab_Ll_child							= 0x7f0c0038;
	public static final int	channel_tab_Ll_child_image						= 0x7f0c0039;
	public static final int	channel_tab_Ll_child_text						= 0x7f0c003a;
	public static final int	channel_tab_Ll_child_tv							= 0x7f0c003b;
	public static final int	channel_tab_Rl									= 0x7f0c003c;
	public static final int	channel_tab_Rl_childEt							= 0x7f0c003d;
	public static final int	channel_tab_Rl_child_image						= 0x7f0c003e;
	public static final int	com_activity_dialogStyle						= 0x7f0c003f;
	public static final int	com_customDialog								= 0x7f0c0040;
	public static final int	com_customProgressDialog						= 0x7f0c0041;
	public static final int	com_dialog										= 0x7f0c0042;
	public static final int	com_edite_login_text							= 0x7f0c0043;
	public static final int	com_edite_text									= 0x7f0c0044;
	public static final int	com_forget_text									= 0x7f0c0045;
	public static final int	com_light_noactionbar							= 0x7f0c0046;
	public static final int	com_line_style									= 0x7f0c0047;
	public static final int	com_ll_text										= 0x7f0c0048;
	public static final int	com_text										= 0x7f0c0049;
	public static final int	dialog											= 0x7f0c004a;
	public static final int	dialog_com_btn									= 0x7f0c004b;
	public static final int	home_bottom_image								= 0x7f0c004c;
	public static final int	home_bottom_text								= 0x7f0c004d;
	/**
	 * iconText (0x4e) sorts ahead of icon_txet (0x4f). After "icon", the capital 'T' is 0x54 and
	 * the underscore is 0x5f, so the capital comes first.
	 */
	public static final int	iconText										= 0x7f0c004e;
	public static final int	icon_txet										= 0x7f0c004f;
	public static final int	loadingDialogStyle01							= 0x7f0c0050;
	public static final int	loadingDialogStyle02							= 0x7f0c0051;
	public static final int	rank_act_item_tv								= 0x7f0c0052;
	public static final int	rank_act_nationwide_dialog						= 0x7f0c0053;
	public static final int	rank_com_ratingbar								= 0x7f0c0054;
	public static final int	rank_tab_Ll										= 0x7f0c0055;
	public static final int	rank_tab_Ll_btn									= 0x7f0c0056;
	public static final int	rank_tab_Ll_child								= 0x7f0c0057;
	public static final int	rank_tab_Rl_tv									= 0x7f0c0058;
	public static final int	rank_tab_image									= 0x7f0c0059;
	public static final int	rank_tab_share_tv								= 0x7f0c005a;
	public static final int	rank_tab_tv										= 0x7f0c005b;
	public static final int	rank_tab_tv_item								= 0x7f0c005c;
	public static final int	rank_tab_tv_padding								= 0x7f0c005d;
	public static final int	rank_tab_zuji_btn								= 0x7f0c005e;
	/**
	 * srollViewComm sits between the rank_ and sz_ entries because 'r' is lower than 'z' at the
	 * second character. It is looked up exactly as spelled.
	 */
	public static final int	srollViewComm									= 0x7f0c005f;
	public static final int	sz_part_im_chose								= 0x7f0c0060;
	public static final int	sz_part_im_list									= 0x7f0c0061;
	public static final int	sz_part_ll_item									= 0x7f0c0062;
	public static final int	sz_part_ll_list									= 0x7f0c0063;
	public static final int	sz_part_tv										= 0x7f0c0064;
	public static final int	voiceDialig										= 0x7f0c0065;
	public static final int	weme_checkMyFlowTV								= 0x7f0c0066;
	public static final int	weme_midiandetail_textview_click				= 0x7f0c0067;
	public static final int	weme_myaccountTv								= 0x7f0c0068;
	public static final int	weme_one_Ll_changepwd							= 0x7f0c0069;
	public static final int	weme_one_Rl_getdeposit_text						= 0x7f0c006a;
	public static final int	weme_one_et_changepwd							= 0x7f0c006b;
	public static final int	weme_one_getdeposit_content_text				= 0x7f0c006c;
	public static final int	weme_one_getdeposit_title_text					= 0x7f0c006d;
	public static final int	weme_trackdetail_name_tv						= 0x7f0c006e;
	public static final int	weme_trackdetail_tv								= 0x7f0c006f;
	public static final int	wm_about_one_ll									= 0x7f0c0070;
	public static final int	wm_about_one_tv									= 0x7f0c0071;
	public static final int	wm_appfunctionset_one_im						= 0x7f0c0072;
	public static final int	wm_appfunctionset_one_rl						= 0x7f0c0073;
	public static final int	wm_appfunctionset_one_tv						= 0x7f0c0074;
	public static final int	wm_bound_one_content							= 0x7f0c0075;
	public static final int	wm_com_goods_ed									= 0x7f0c0076;
	public static final int	wm_com_goods_listLl								= 0x7f0c0077;
	public static final int	wm_com_goods_rightTv							= 0x7f0c0078;
	public static final int	wm_contract_detail_one_leftTv					= 0x7f0c0079;
	public static final int	wm_contract_detail_one_rightTv					= 0x7f0c007a;
	public static final int	wm_contract_detail_one_rl						= 0x7f0c007b;
	public static final int	wm_exchange_goods_one_tv						= 0x7f0c007c;
	public static final int	wm_myInfo_one_Rl								= 0x7f0c007d;
	public static final int	wm_myInfo_one_tv								= 0x7f0c007e;
	public static final int	wm_part_im										= 0x7f0c007f;
	public static final int	wm_part_im_two									= 0x7f0c0080;
	public static final int	wm_part_ll										= 0x7f0c0081;
	public static final int	wm_part_tv_list									= 0x7f0c0082;
	/**
	 * All wm_ names come after every weme_ name, because at the second character 'm' (0x6d) is
	 * above 'e' (0x65). wm_part_tv_user_info, at index 0x83, closes the sequence.
	 */
	public static final int	wm_part_tv_user_info							= 0x7f0c0083;

}
