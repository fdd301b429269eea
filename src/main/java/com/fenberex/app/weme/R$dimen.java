/*
 * Holds the int ids of the dimension resources, all with package byte 0x7f and type byte 0x08. The
 * entry indices run without gaps from 0x00 to 0x98, 153 dimensions, in the ASCII order of the
 * names, so within a shared prefix an uppercase letter sorts ahead of every lowercase one. An id
 * is resolved through Resources: getDimension gives a float in pixels, getDimensionPixelOffset
 * truncates it, and getDimensionPixelSize rounds it and gives at least one pixel for any nonzero
 * size.
 */
package com.fenberex.app.weme;

/**
 * Final and made only of compile-time constants, so classes that read these ids hold copies that
 * change only when those classes are rebuilt.
 */
public final class R$dimen {
    /**
     * Entry 0; a size resolved here as 10.5 px comes back as 11 from getDimensionPixelSize and as
     * 10 from getDimensionPixelOffset, so the accessor used changes layouts by a pixel.
     */
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    public static final int channel_channelmember_height=0x7f080002;
    public static final int channel_channelset_Img_height=0x7f080003;
    public static final int channel_channelset_Img_width=0x7f080004;
    public static final int channel_channelset_Scroll_height=0x7f080005;
    public static final int channel_channelset_height=0x7f080006;
    public static final int channel_channelset_margineTop=0x7f080007;
    public static final int channel_channelset_minheight=0x7f080008;
    public static final int channel_createchannel_margineTop=0x7f080009;
    /**
     * channel_createchannel_padding and channel_one_createchannel_padding, with its neighbour
     * paddins, are three separate ids, 0x0a, 0x19 and 0x1a; the names are matched exactly as
     * spelled.
     */
    public static final int channel_createchannel_padding=0x7f08000a;
    public static final int channel_createchannel_smalltextsize=0x7f08000b;
    public static final int channel_createchannel_textsize=0x7f08000c;
    public static final int channel_imageview_height=0x7f08000d;
    public static final int channel_item_server_msg=0x7f08000e;
    public static final int channel_lay_services_checkboxsize=0x7f08000f;
    public static final int channel_lay_services_imagesize=0x7f080010;
    public static final int channel_lay_services_margin_div=0x7f080011;
    public static final int channel_lay_services_margin_name=0x7f080012;
    public static final int channel_lay_services_margin_simpleinfo=0x7f080013;
    public static final int channel_lay_services_padding_div=0x7f080014;
    public static final int channel_layout_width=0x7f080015;
    public static final int channel_medeium_size=0x7f080016;
    public static final int channel_one_createchannel_image=0x7f080017;
    public static final int channel_one_createchannel_images=0x7f080018;
    public static final int channel_one_createchannel_padding=0x7f080019;
    public static final int channel_one_createchannel_paddins=0x7f08001a;
    public static final int channel_one_height=0x7f08001b;
    public static final int channel_one_padding=0x7f08001c;
    public static final int channel_one_padding_big=0x7f08001d;
    public static final int channel_padding=0x7f08001e;
    public static final int channel_paddings=0x7f08001f;
    /**
     * The numbers in these names do not set the values: each id, 0x20 through 0x23, resolves to
     * whatever its resource defines, and the suffixes 12, 14, 16 and 18 happen to sort in
     * ascending order.
     */
    public static final int channel_server_size_12=0x7f080020;
    public static final int channel_server_size_14=0x7f080021;
    public static final int channel_server_size_16=0x7f080022;
    public static final int channel_server_size_18=0x7f080023;
    public static final int channel_size=0x7f080024;
    public static final int channel_star_member_marginLeft=0x7f080025;
    public static final int channel_star_name_textsize=0x7f080026;
    public static final int channel_tab_imageview_height=0x7f080027;
    public static final int channel_tab_margineTop=0x7f080028;
    public static final int channel_tab_padding=0x7f080029;
    public static final int channel_view_height=0x7f08002a;
    public static final int channel_viewws_height=0x7f08002b;
    /**
     * The com_ names fill eight entries, 0x2c through 0x33, with the com_text_edite_ ones last
     * because t sorts after l.
     */
    public static final int com_icon_size=0x7f08002c;
    public static final int com_lay_null=0x7f08002d;
    public static final int com_line=0x7f08002e;
    public static final int com_text_edite_height=0x7f08002f;
    public static final int com_text_edite_marginLeft=0x7f080030;
    public static final int com_text_edite_marginRight=0x7f080031;
    public static final int com_text_edite_marginTop=0x7f080032;
    public static final int com_text_edite_size=0x7f080033;
    /**
     * dialog_com_Lv_height precedes dialog_com_padding_btn because uppercase L sorts before
     * lowercase p.
     */
    public static final int dialog_com_Lv_height=0x7f080034;
    public static final int dialog_com_padding_btn=0x7f080035;
    public static final int dialog_com_tv_big_size=0x7f080036;
    public static final int dialog_com_tv_size=0x7f080037;
    public static final int dialog_com_tv_small_size=0x7f080038;
    public static final int dialog_one_padding_title=0x7f080039;
    /**
     * Has the same name as the color dialog_one_topline, but the type byte differs, 0x7f08003a
     * here and 0x7f0a005b there, so the two are separate ids and one cannot be passed in place of
     * the other.
     */
    public static final int dialog_one_topline=0x7f08003a;
    public static final int dialog_scrollview_height=0x7f08003b;
    public static final int dialog_textview_margineLeft=0x7f08003c;
    public static final int half_padding=0x7f08003d;
    public static final int header_footer_left_right_padding=0x7f08003e;
    public static final int header_footer_top_bottom_padding=0x7f08003f;
    public static final int home_part_bottom_image_hight=0x7f080040;
    public static final int home_part_bottom_image_marginBottom=0x7f080041;
    public static final int home_part_bottom_image_marginTop=0x7f080042;
    public static final int home_part_bottom_image_paddingTop=0x7f080043;
    public static final int home_part_bottom_image_width=0x7f080044;
    public static final int home_part_bottom_text_marginBottom=0x7f080045;
    public static final int home_part_bottom_text_paddingTop=0x7f080046;
    public static final int home_part_bottom_text_size=0x7f080047;
    /**
     * The indicator_ names take three consecutive entries, 0x48 through 0x4a.
     */
    public static final int indicator_corner_radius=0x7f080048;
    public static final int indicator_internal_padding=0x7f080049;
    public static final int indicator_right_padding=0x7f08004a;
    public static final int lay_com_margin=0x7f08004b;
    public static final int lay_com_margin_small=0x7f08004c;
    public static final int lay_com_padding=0x7f08004d;
    public static final int login_one_bindImei_height=0x7f08004e;
    public static final int login_one_bindImei_padding=0x7f08004f;
    public static final int login_one_bound_imei_margin=0x7f080050;
    public static final int more_frg_Ll_margin=0x7f080051;
    public static final int more_frg_Ll_marginTop=0x7f080052;
    public static final int more_frg_Ll_marginleft=0x7f080053;
    /**
     * The rank_ names fill fifteen entries, 0x54 through 0x62; the rank_home_textsize_ suffixes
     * 12, 14, 24 and 30 sort in ascending order only because each has two digits.
     */
    public static final int rank_calendar_size=0x7f080054;
    public static final int rank_com_gender=0x7f080055;
    public static final int rank_home_textsize_12=0x7f080056;
    public static final int rank_home_textsize_14=0x7f080057;
    public static final int rank_home_textsize_24=0x7f080058;
    public static final int rank_home_textsize_30=0x7f080059;
    public static final int rank_nationwide_headheight=0x7f08005a;
    public static final int rank_nationwide_headwidth=0x7f08005b;
    public static final int rank_nationwide_margineLeft=0x7f08005c;
    public static final int rank_tab_Fl_margineTop=0x7f08005d;
    public static final int rank_tab_Rl_padding=0x7f08005e;
    public static final int rank_tab_margin=0x7f08005f;
    public static final int rank_tab_margineTop=0x7f080060;
    public static final int rank_tab_padding=0x7f080061;
    public static final int rank_zuji_margin=0x7f080062;
    public static final int splash_one_Rl_margin=0x7f080063;
    public static final int splash_one_Rl_width=0x7f080064;
    public static final int splash_one_tv_textsize=0x7f080065;
    public static final int standard_padding=0x7f080066;
    /**
     * titlebar_height, entry 0x67, is the last name before the weme_ block.
     */
    public static final int titlebar_height=0x7f080067;
    /**
     * The weme_ names fill the remaining 49 entries, 0x68 through 0x98, so any new name sorting
     * after titlebar_height lands inside or after this block.
     */
    public static final int weme_com_control_margin=0x7f080068;
    public static final int weme_com_control_padding=0x7f080069;
    public static final int weme_com_layout_padding=0x7f08006a;
    public static final int weme_com_margin=0x7f08006b;
    public static final int weme_com_padding=0x7f08006c;
    public static final int weme_com_padding_content=0x7f08006d;
    public static final int weme_com_tv_big_size=0x7f08006e;
    public static final int weme_com_tv_size=0x7f08006f;
    /**
     * weme_con_tv_small_size comes after weme_com_tv_size because n sorts after m; it is matched
     * with con as spelled.
     */
    public static final int weme_con_tv_small_size=0x7f080070;
    public static final int weme_exchange_goods_one_magin=0x7f080071;
    public static final int weme_exchange_goods_one_padding=0x7f080072;
    public static final int weme_feedback_one_item_commint_size_im=0x7f080073;
    public static final int weme_feedback_one_item_userhead_size_im=0x7f080074;
    /**
     * The weme_feedbcke_ names, 0x75 through 0x78, follow the weme_feedback_ ones at 0x73 and 0x74
     * because a sorts before c.
     */
    public static final int weme_feedbcke_one_ed_height=0x7f080075;
    public static final int weme_feedbcke_one_margin=0x7f080076;
    public static final int weme_feedbcke_one_margin_tv=0x7f080077;
    public static final int weme_feedbcke_one_padding=0x7f080078;
    public static final int weme_function_set_one_bottom_im=0x7f080079;
    /**
     * The ToggBtn entries 0x7a and 0x7b come before et_child_size at 0x7c because uppercase T
     * sorts before lowercase e.
     */
    public static final int weme_getdeposit_one_ToggBtn_hight=0x7f08007a;
    public static final int weme_getdeposit_one_ToggBtn_width=0x7f08007b;
    public static final int weme_getdeposit_one_et_child_size=0x7f08007c;
    public static final int weme_getdeposit_one_linearlayout_hight=0x7f08007d;
    public static final int weme_getdeposit_one_marginTop_Btn=0x7f08007e;
    public static final int weme_gj_concrete_data_tv=0x7f08007f;
    public static final int weme_gj_one_padding=0x7f080080;
    public static final int weme_gj_road_name=0x7f080081;
    /**
     * Ll_ entries come before Rl_ entries, and Rl_height (0x84) before Rl_height_0 (0x85) because
     * a name sorts before any longer name that it starts.
     */
    public static final int weme_hostorymoney_Ll_height=0x7f080082;
    public static final int weme_hostorymoney_Ll_width=0x7f080083;
    public static final int weme_hostorymoney_Rl_height=0x7f080084;
    public static final int weme_hostorymoney_Rl_height_0=0x7f080085;
    public static final int weme_hostorymoney_progressbar=0x7f080086;
    public static final int weme_myinfo_one_im_head_size=0x7f080087;
    public static final int weme_myinfo_one_padding=0x7f080088;
    public static final int weme_one_bound_imei_margin=0x7f080089;
    public static final int weme_one_im_head_size=0x7f08008a;
    public static final int weme_one_im_size=0x7f08008b;
    public static final int weme_one_linearlayout_hight=0x7f08008c;
    public static final int weme_one_margin=0x7f08008d;
    public static final int weme_one_padding=0x7f08008e;
    public static final int weme_one_user_tv_information_size=0x7f08008f;
    public static final int weme_padding_myaccountTv=0x7f080090;
    public static final int weme_sz_com_margin=0x7f080091;
    public static final int weme_sz_com_padding=0x7f080092;
    public static final int weme_xw_lv_item_big_margin=0x7f080093;
    public static final int weme_xw_lv_item_content_size_tv=0x7f080094;
    public static final int weme_xw_lv_item_little_margin=0x7f080095;
    public static final int weme_xw_lv_item_padding=0x7f080096;
    public static final int weme_xw_lv_item_small_margin=0x7f080097;
    /**
     * The last and highest entry, 0x98 or 152, which gives 153 entries counting from 0.
     */
    public static final int weme_xw_lv_item_title_size_tv=0x7f080098;
}
