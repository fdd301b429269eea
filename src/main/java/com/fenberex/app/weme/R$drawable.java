/*
 * Holds the integer identifiers of the app's drawable resources as public static final int
 * constants, one per drawable name, for use wherever Android expects a drawable resource id. Each
 * value follows the standard Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x02 shared by every entry here, and a 16-bit entry index. Entries appear in ASCII order of
 * their names. The index rises by exactly one per line, from 0x0000 on the first entry to 0x0178
 * on the last, which makes 377 entries in all. There are no methods and no mutable state, so
 * nothing here depends on call order.
 */
package com.fenberex.app.weme;

/**
 * The class is final and holds only constants. Each field is a compile-time constant of primitive
 * type, so the Java compiler copies its value into any class that reads it. A class compiled
 * against one set of ids therefore keeps those numbers even after this table changes, and every
 * class that reads these fields has to be rebuilt together with it.
 */
public final class R$drawable {
    /**
     * First entry, index 0x0000. Reading 0x7f020000 as 0x7f | 02 | 0000 gives package 0x7f, type
     * 0x02 and entry 0. The package byte 0x7f marks an application's own resources, as opposed to
     * 0x01 for the platform's. Every later field keeps the top four hex digits and changes only
     * the low four. amp1 through amp6 take indices 0 to 5 in a row because no other name sorts
     * between them.
     */
    public static final int amp1 = 0x7f020000;
    public static final int amp2 = 0x7f020001;
    public static final int amp3 = 0x7f020002;
    public static final int amp4 = 0x7f020003;
    public static final int amp5 = 0x7f020004;
    public static final int amp6 = 0x7f020005;
    /**
     * audio lands at 0x7f020006, index 6, right after amp6, because 'au' sorts after 'am' and the
     * six numbered names fill slots 0 to 5. Adding or renaming a drawable so that it sorts earlier
     * would shift this id and every id after it by one.
     */
    public static final int audio = 0x7f020006;
    public static final int bangmangla = 0x7f020007;
    /**
     * The btn_style_alert_dialog_ names make one alphabetical run from 0x7f020008 to 0x7f020010.
     * Within the run, the shorter name btn_style_alert_dialog_button comes before
     * btn_style_alert_dialog_button_normal, because a name that is a prefix of another sorts
     * first.
     */
    public static final int btn_style_alert_dialog_background = 0x7f020008;
    public static final int btn_style_alert_dialog_button = 0x7f020009;
    /**
     * Worked example of reading an index: 0x7f02000a ends in 0x000a, which is 10 in decimal.
     * Counting from amp1 at 0, this is the eleventh entry. The indices are hexadecimal, so 0x0009
     * is followed by 0x000a, not 0x0010.
     */
    public static final int btn_style_alert_dialog_button_normal = 0x7f02000a;
    public static final int btn_style_alert_dialog_button_pressed = 0x7f02000b;
    public static final int btn_style_alert_dialog_cancel = 0x7f02000c;
    public static final int btn_style_alert_dialog_cancel_normal = 0x7f02000d;
    public static final int btn_style_alert_dialog_special = 0x7f02000e;
    public static final int btn_style_alert_dialog_special_normal = 0x7f02000f;
    public static final int btn_style_alert_dialog_special_pressed = 0x7f020010;
    /**
     * calendar_bg at 0x7f020011 comes before calendar_bg_tag at 0x7f020012 by the same prefix
     * rule. The calendar_ run ends at 0x7f020018, just before cancel, because 'cale' sorts before
     * 'canc'.
     */
    public static final int calendar_bg = 0x7f020011;
    public static final int calendar_bg_tag = 0x7f020012;
    public static final int calendar_date_focused = 0x7f020013;
    public static final int calendar_day_bg = 0x7f020014;
    public static final int calendar_last_focused = 0x7f020015;
    public static final int calendar_last_unfocused = 0x7f020016;
    public static final int calendar_next_focused = 0x7f020017;
    public static final int calendar_next_unfocused = 0x7f020018;
    public static final int cancel = 0x7f020019;
    public static final int channel_channelfrg_dialog_normal = 0x7f02001a;
    public static final int channel_channelfrg_dialog_pressed = 0x7f02001b;
    public static final int channel_channelfrg_dialog_selector_delete = 0x7f02001c;
    public static final int channel_channelfrg_textview2_bg = 0x7f02001d;
    public static final int channel_channelfrg_textview_bg = 0x7f02001e;
    public static final int channel_channelmember_didlog_shape = 0x7f02001f;
    public static final int channel_cheyouhui = 0x7f020020;
    public static final int channel_chihewanle = 0x7f020021;
    public static final int channel_com_search = 0x7f020022;
    public static final int channel_com_setting_img = 0x7f020023;
    public static final int channel_com_shape_circle = 0x7f020024;
    public static final int channel_create_default = 0x7f020025;
    public static final int channel_createchannel_shape_dialogbackground = 0x7f020026;
    public static final int channel_createchannel_tabshape_left_one = 0x7f020027;
    public static final int channel_createchannel_tabshape_left_two = 0x7f020028;
    public static final int channel_createchannel_tabshape_right_one = 0x7f020029;
    public static final int channel_createchannel_tabshape_right_two = 0x7f02002a;
    /**
     * channel_defaultchannelhead1 to 5 sit at 0x7f02002b through 0x7f02002f. Their ids are
     * consecutive because the digit suffix is the only difference between them and no other name
     * sorts inside the run. A new name that sorted inside the run would split it.
     */
    public static final int channel_defaultchannelhead1 = 0x7f02002b;
    public static final int channel_defaultchannelhead2 = 0x7f02002c;
    public static final int channel_defaultchannelhead3 = 0x7f02002d;
    public static final int channel_defaultchannelhead4 = 0x7f02002e;
    public static final int channel_defaultchannelhead5 = 0x7f02002f;
    public static final int channel_degedejie = 0x7f020030;
    public static final int channel_dialog_shape = 0x7f020031;
    public static final int channel_dianyingxiaoshuo = 0x7f020032;
    public static final int channel_diqupindao = 0x7f020033;
    public static final int channel_frg_menu = 0x7f020034;
    public static final int channel_gaoxiaoduanzi = 0x7f020035;
    public static final int channel_hangyejiaoliu = 0x7f020036;
    public static final int channel_home_one_group_icon = 0x7f020037;
    public static final int channel_home_one_serve_icon = 0x7f020038;
    public static final int channel_home_one_star_icon = 0x7f020039;
    public static final int channel_home_shape_one_bluebtn = 0x7f02003a;
    public static final int channel_home_shape_one_greenbtn = 0x7f02003b;
    public static final int channel_home_shape_one_redbtn = 0x7f02003c;
    public static final int channel_img_head = 0x7f02003d;
    public static final int channel_item_channelmember_addfriends = 0x7f02003e;
    public static final int channel_item_channelmember_addfriends_press = 0x7f02003f;
    public static final int channel_item_wemefriends_chat = 0x7f020040;
    public static final int channel_jiaotongchuxing = 0x7f020041;
    public static final int channel_liangxingqinggan = 0x7f020042;
    public static final int channel_mychannel_shape_one_purple_centre = 0x7f020043;
    public static final int channel_mychannel_shape_one_purple_left = 0x7f020044;
    public static final int channel_mychannel_shape_one_purple_right = 0x7f020045;
    public static final int channel_mychannel_shape_one_white_centre = 0x7f020046;
    public static final int channel_mychannel_shape_one_white_left = 0x7f020047;
    public static final int channel_mychannel_shape_one_white_right = 0x7f020048;
    public static final int channel_one_click_backgroud = 0x7f020049;
    public static final int channel_pinpaichanpin = 0x7f02004a;
    public static final int channel_pop_createchannel = 0x7f02004b;
    public static final int channel_pop_managechannel = 0x7f02004c;
    public static final int channel_pop_menu = 0x7f02004d;
    public static final int channel_pop_saoma = 0x7f02004e;
    public static final int channel_qichezhijia = 0x7f02004f;
    public static final int channel_qingchangyijiu = 0x7f020050;
    public static final int channel_seach_shape = 0x7f020051;
    public static final int channel_search = 0x7f020052;
    public static final int channel_selector_addfriends = 0x7f020053;
    public static final int channel_selector_btn = 0x7f020054;
    public static final int channel_selector_one_group_channel_button_one = 0x7f020055;
    public static final int channel_selector_one_group_channel_button_two = 0x7f020056;
    public static final int channel_server_bottom_bg = 0x7f020057;
    public static final int channel_starchannel_cate_shape = 0x7f020058;
    public static final int channel_statu_check = 0x7f020059;
    public static final int channel_tab_selector_textview = 0x7f02005a;
    public static final int channel_tab_selector_wide = 0x7f02005b;
    public static final int channel_tongchengjiaoyou = 0x7f02005c;
    public static final int channel_tongshipengyou = 0x7f02005d;
    public static final int channel_xianliaobagua = 0x7f02005e;
    public static final int channel_xianxiafuwu = 0x7f02005f;
    public static final int channel_xingquaihao = 0x7f020060;
    public static final int channel_xingzuotianwen = 0x7f020061;
    public static final int channel_yingjijiuyuan = 0x7f020062;
    /**
     * channelhead comes after every channel_ name because ASCII '_' (0x5F) is lower than 'h'
     * (0x68). The whole channel_ block therefore runs from 0x7f02001a to 0x7f020062, and this
     * entry follows it at 0x7f020063.
     */
    public static final int channelhead = 0x7f020063;
    public static final int chat_from_bg_normal = 0x7f020064;
    public static final int chat_from_bg_pressed = 0x7f020065;
    public static final int chat_other_selector = 0x7f020066;
    public static final int chat_shape_circle_input = 0x7f020067;
    public static final int chat_to_bg_normal = 0x7f020068;
    public static final int chat_to_bg_pressed = 0x7f020069;
    public static final int chat_user_selector = 0x7f02006a;
    /**
     * chatfrom_bg follows chat_to_bg_pressed for the same reason. The comparison reaches '_'
     * against 'f', and the underscore is the smaller character, so all chat_ names come first.
     */
    public static final int chatfrom_bg = 0x7f02006b;
    public static final int chatto_bg = 0x7f02006c;
    public static final int cheyouhui = 0x7f02006d;
    public static final int chihewanle = 0x7f02006e;
    public static final int classic_platform_corners_bg = 0x7f02006f;
    public static final int com_dialog_edt_shape = 0x7f020070;
    public static final int com_down_arrows = 0x7f020071;
    public static final int com_right_arrows = 0x7f020072;
    public static final int com_selector_blue = 0x7f020073;
    public static final int com_shape_rectangle = 0x7f020074;
    public static final int com_title_close = 0x7f020075;
    /**
     * com_title_colse and com_title_close are two separate names with two separate ids, 0x7f020076
     * and 0x7f020075. Their order is set by 'clo' sorting before 'col'. Because the values differ,
     * a reference to one of them always resolves to its own entry and never to the other.
     */
    public static final int com_title_colse = 0x7f020076;
    public static final int com_titlebar_bg = 0x7f020077;
    public static final int compass = 0x7f020078;
    public static final int compose_photo_photograph = 0x7f020079;
    public static final int compose_photo_photograph_highlighted = 0x7f02007a;
    public static final int dashuyefengkuang = 0x7f02007b;
    public static final int default_ptr_arrow = 0x7f02007c;
    public static final int default_ptr_flip = 0x7f02007d;
    public static final int default_ptr_rotate = 0x7f02007e;
    public static final int delete_selector = 0x7f02007f;
    public static final int dialog_bg = 0x7f020080;
    public static final int diqupindao = 0x7f020081;
    public static final int dir_choose = 0x7f020082;
    public static final int ditu = 0x7f020083;
    public static final int dot_foucs = 0x7f020084;
    public static final int dot_normal = 0x7f020085;
    public static final int error = 0x7f020086;
    public static final int et_login_bg_off = 0x7f020087;
    public static final int et_login_bg_on = 0x7f020088;
    public static final int et_login_selector = 0x7f020089;
    public static final int et_other_bg = 0x7f02008a;
    public static final int float_box = 0x7f02008b;
    public static final int gaojiziyou = 0x7f02008c;
    public static final int guide_dot_black = 0x7f02008d;
    public static final int guide_dot_white = 0x7f02008e;
    public static final int guide_round = 0x7f02008f;
    public static final int hangyejiaoliu = 0x7f020090;
    public static final int home_com_channel_normal_click = 0x7f020091;
    public static final int home_com_channel_select_click = 0x7f020092;
    public static final int home_com_mall_normal_click = 0x7f020093;
    public static final int home_com_more_normal_click = 0x7f020094;
    public static final int home_com_rank_normal_click = 0x7f020095;
    public static final int home_com_rank_select_click = 0x7f020096;
    public static final int home_com_weme_normal_click = 0x7f020097;
    public static final int home_com_weme_select_click = 0x7f020098;
    public static final int ic_action_search = 0x7f020099;
    public static final int ic_arrow_up_black = 0x7f02009a;
    /**
     * ic_com_loading01 to 08 occupy 0x7f02009b to 0x7f0200a2, eight consecutive ids. Under ASCII
     * sorting, two-digit suffixes keep a series in numeric order. Single-digit suffixes do that
     * only while the series stops below 10, because a name ending in 10 would sort between 1 and
     * 2.
     */
    public static final int ic_com_loading01 = 0x7f02009b;
    public static final int ic_com_loading02 = 0x7f02009c;
    public static final int ic_com_loading03 = 0x7f02009d;
    public static final int ic_com_loading04 = 0x7f02009e;
    public static final int ic_com_loading05 = 0x7f02009f;
    public static final int ic_com_loading06 = 0x7f0200a0;
    public static final int ic_com_loading07 = 0x7f0200a1;
    public static final int ic_com_loading08 = 0x7f0200a2;
    /**
     * ic_com_loading_bg follows ic_com_loading08 instead of coming before 01, because '_' (0x5F)
     * sorts above every digit (0x30 to 0x39). That places it at 0x7f0200a3.
     */
    public static final int ic_com_loading_bg = 0x7f0200a3;
    public static final int ic_delete = 0x7f0200a4;
    public static final int ic_launcher = 0x7f0200a5;
    /**
     * ic_loading1 to 8 take 0x7f0200a6 to 0x7f0200ad and repeat the eight-frame pattern of the
     * ic_com_loading series, this time with one-digit suffixes. The eight values differ only in
     * their last hex digit, 6 through d.
     */
    public static final int ic_loading1 = 0x7f0200a6;
    public static final int ic_loading2 = 0x7f0200a7;
    public static final int ic_loading3 = 0x7f0200a8;
    public static final int ic_loading4 = 0x7f0200a9;
    public static final int ic_loading5 = 0x7f0200aa;
    public static final int ic_loading6 = 0x7f0200ab;
    public static final int ic_loading7 = 0x7f0200ac;
    public static final int ic_loading8 = 0x7f0200ad;
    public static final int ic_pulltorefresh_arrow = 0x7f0200ae;
    public static final int ic_pulltorefresh_arrow_up = 0x7f0200af;
    public static final int ic_select_bg = 0x7f0200b0;
    public static final int indicator_bg_bottom = 0x7f0200b1;
    public static final int indicator_bg_top = 0x7f0200b2;
    public static final int input_bg_1 = 0x7f0200b3;
    public static final int jiaotongchuxing = 0x7f0200b4;
    public static final int jiecao = 0x7f0200b5;
    public static final int jinyan = 0x7f0200b6;
    public static final int liangxingqinggan = 0x7f0200b7;
    public static final int loading_anim = 0x7f0200b8;
    public static final int login_family_online_dialog_talk = 0x7f0200b9;
    public static final int login_family_online_talkbtn_selector = 0x7f0200ba;
    public static final int login_flag = 0x7f0200bb;
    public static final int login_one_password_open = 0x7f0200bc;
    public static final int login_one_shape_rectangle = 0x7f0200bd;
    /**
     * The login_selector_ names sort among themselves by the word after the prefix: login,
     * register_get, register_next, then skip. That gives the ids 0x7f0200be to 0x7f0200c1, one per
     * name.
     */
    public static final int login_selector_login_yellow_dark_to_red_original = 0x7f0200be;
    public static final int login_selector_register_get_yangzhengma = 0x7f0200bf;
    public static final int login_selector_register_next = 0x7f0200c0;
    public static final int login_selector_skip_white_to_violot = 0x7f0200c1;
    public static final int login_unsign = 0x7f0200c2;
    public static final int login_wechat_icon = 0x7f0200c3;
    public static final int lvxing = 0x7f0200c4;
    public static final int main_title_bar_details_selector = 0x7f0200c5;
    public static final int main_title_bar_pop_item_selector = 0x7f0200c6;
    public static final int mall_comm_selector_get = 0x7f0200c7;
    public static final int mall_comm_selector_yellow_dark_to_red_original = 0x7f0200c8;
    public static final int meinv = 0x7f0200c9;
    public static final int meinvyaobuyao = 0x7f0200ca;
    public static final int meishi = 0x7f0200cb;
    /**
     * message_tweet_1 to 6 take 0x7f0200cc to 0x7f0200d1. Inside this run the index steps from
     * 0x00cf to 0x00d0, which shows that a single increment can change two hex digits at once.
     */
    public static final int message_tweet_1 = 0x7f0200cc;
    public static final int message_tweet_2 = 0x7f0200cd;
    public static final int message_tweet_3 = 0x7f0200ce;
    public static final int message_tweet_4 = 0x7f0200cf;
    public static final int message_tweet_5 = 0x7f0200d0;
    public static final int message_tweet_6 = 0x7f0200d1;
    public static final int mm_title_back_btn = 0x7f0200d2;
    public static final int mm_title_back_focused = 0x7f0200d3;
    public static final int mm_title_back_normal = 0x7f0200d4;
    public static final int mm_title_back_pressed = 0x7f0200d5;
    public static final int mmtitle_bg_alpha = 0x7f0200d6;
    public static final int more_frg_default = 0x7f0200d7;
    public static final int mylocation_marker = 0x7f0200d8;
    public static final int navigationbar_arrow_down = 0x7f0200d9;
    public static final int navigationbar_arrow_up = 0x7f0200da;
    public static final int notice2 = 0x7f0200db;
    public static final int personhead = 0x7f0200dc;
    public static final int photo_btn_selector = 0x7f0200dd;
    public static final int photo_select_btn_selector = 0x7f0200de;
    public static final int pic_dir = 0x7f0200df;
    public static final int pictures_no = 0x7f0200e0;
    public static final int pinpairemai = 0x7f0200e1;
    public static final int progress_bar_mall = 0x7f0200e2;
    public static final int progress_bar_message = 0x7f0200e3;
    public static final int progress_circular = 0x7f0200e4;
    public static final int rank_act_wide_gender = 0x7f0200e5;
    public static final int rank_calendar_last = 0x7f0200e6;
    public static final int rank_calendar_next = 0x7f0200e7;
    public static final int rank_com_task_share_finish = 0x7f0200e8;
    public static final int rank_com_task_share_prepare = 0x7f0200e9;
    public static final int rank_com_task_share_unfinish = 0x7f0200ea;
    public static final int rank_head = 0x7f0200eb;
    public static final int rank_map = 0x7f0200ec;
    public static final int rank_nationwide_dialog_pressed = 0x7f0200ed;
    public static final int rank_nationwide_dialogselector = 0x7f0200ee;
    public static final int rank_nationwide_shape = 0x7f0200ef;
    public static final int rank_ratingbar_selector = 0x7f0200f0;
    public static final int rank_selector_addfriends = 0x7f0200f1;
    public static final int rank_shape_getsher_detail = 0x7f0200f2;
    public static final int rank_shape_hongbao = 0x7f0200f3;
    public static final int rank_shape_red_packet_circle = 0x7f0200f4;
    public static final int rank_shape_redpacket_bg = 0x7f0200f5;
    public static final int rank_tab_add = 0x7f0200f6;
    public static final int rank_tab_chenghao_shape = 0x7f0200f7;
    public static final int rank_tab_emptystar = 0x7f0200f8;
    public static final int rank_tab_fullstar = 0x7f0200f9;
    public static final int rank_tab_selector_textview = 0x7f0200fa;
    public static final int rank_tab_selector_wide = 0x7f0200fb;
    public static final int rank_tab_zuji_line = 0x7f0200fc;
    public static final int rank_wide_genderwoman = 0x7f0200fd;
    public static final int rank_wideitem_shape_addfriends = 0x7f0200fe;
    public static final int rank_wideitem_shape_addfriends_red = 0x7f0200ff;
    /**
     * rank_zuji is the first entry whose index needs a third hex digit: 0x0100, or 256 in decimal,
     * one above 0x00ff on the line before. The entry field is 16 bits wide, so indices under type
     * 0x02 can go up to 0xffff.
     */
    public static final int rank_zuji = 0x7f020100;
    public static final int refresh_arrow_down = 0x7f020101;
    public static final int refresh_arrow_up = 0x7f020102;
    public static final int rounded_corners = 0x7f020103;
    public static final int search_clear_normal = 0x7f020104;
    public static final int search_clear_pressed = 0x7f020105;
    public static final int send = 0x7f020106;
    public static final int shape_button_bg = 0x7f020107;
    public static final int shape_button_bg_nor = 0x7f020108;
    public static final int shape_button_bg_se = 0x7f020109;
    public static final int shape_dialog_bg = 0x7f02010a;
    public static final int shape_system_message_bg = 0x7f02010b;
    public static final int shape_title_bar_add_bg = 0x7f02010c;
    public static final int shape_title_bar_pop_item_selected_bg = 0x7f02010d;
    public static final int shape_today_mileage_bg = 0x7f02010e;
    public static final int share_qzone = 0x7f02010f;
    public static final int share_sinaweibo = 0x7f020110;
    public static final int share_via_barcode = 0x7f020111;
    public static final int share_wechatzone = 0x7f020112;
    public static final int share_weixin_icon = 0x7f020113;
    public static final int shopper_icon = 0x7f020114;
    /**
     * The skin_aio_ names follow the same pattern as the chat_ pair, with a _nor and a _pressed
     * variant each for friend and user, at 0x7f020115 to 0x7f020118. skin_tab_newmessage2 follows
     * them because 't' sorts after 'a'.
     */
    public static final int skin_aio_friend_bubble_nor = 0x7f020115;
    public static final int skin_aio_friend_bubble_pressed = 0x7f020116;
    public static final int skin_aio_user_bubble_nor = 0x7f020117;
    public static final int skin_aio_user_bubble_pressed = 0x7f020118;
    public static final int skin_tab_newmessage2 = 0x7f020119;
    public static final int skyblue_platform_list_item = 0x7f02011a;
    public static final int skyblue_platform_list_item_selected = 0x7f02011b;
    public static final int skyblue_platform_list_selector = 0x7f02011c;
    /**
     * The splash_ run holds splash_skip_normal, splash_skip_pressed and splash_skip_selector at
     * 0x7f02011f to 0x7f020121. The selector comes last because 's' sorts after 'n' and 'p', not
     * because of any link between the three entries.
     */
    public static final int splash_one_bg = 0x7f02011d;
    public static final int splash_shape_ads = 0x7f02011e;
    public static final int splash_skip_normal = 0x7f02011f;
    public static final int splash_skip_pressed = 0x7f020120;
    public static final int splash_skip_selector = 0x7f020121;
    public static final int ssdk_recomm_def_app_image = 0x7f020122;
    public static final int ssdk_recomm_friends_share_msg = 0x7f020123;
    public static final int tb_munion_icon = 0x7f020124;
    public static final int tb_munion_item_selector = 0x7f020125;
    public static final int title_bar_details = 0x7f020126;
    public static final int title_bar_details_select = 0x7f020127;
    public static final int title_bar_pop_channel = 0x7f020128;
    public static final int title_function_bg = 0x7f020129;
    public static final int tongchengjiaoyou = 0x7f02012a;
    public static final int tongshi = 0x7f02012b;
    /**
     * Names with the umeng_common_ and umeng_update_ prefixes form one alphabetical run from
     * 0x7f02012c to 0x7f020143. The ids inside the run depend only on name order, not on any
     * grouping by prefix.
     */
    public static final int umeng_common_gradient_green = 0x7f02012c;
    public static final int umeng_common_gradient_orange = 0x7f02012d;
    public static final int umeng_common_gradient_red = 0x7f02012e;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02012f;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f020130;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020131;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020132;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f020133;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020134;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f020135;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f020136;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f020137;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f020138;
    public static final int umeng_update_button_check_selector = 0x7f020139;
    public static final int umeng_update_button_close_bg_selector = 0x7f02013a;
    public static final int umeng_update_button_ok_bg_focused = 0x7f02013b;
    public static final int umeng_update_button_ok_bg_normal = 0x7f02013c;
    public static final int umeng_update_button_ok_bg_selector = 0x7f02013d;
    public static final int umeng_update_button_ok_bg_tap = 0x7f02013e;
    public static final int umeng_update_close_bg_normal = 0x7f02013f;
    public static final int umeng_update_close_bg_tap = 0x7f020140;
    public static final int umeng_update_dialog_bg = 0x7f020141;
    public static final int umeng_update_title_bg = 0x7f020142;
    public static final int umeng_update_wifi_disable = 0x7f020143;
    /**
     * video at 0x7f020144 follows the umeng_ run because 'v' sorts after 'u'. The remaining
     * entries continue with names starting with v, w, x, y and z.
     */
    public static final int video = 0x7f020144;
    public static final int voice_rcd_hint = 0x7f020145;
    public static final int wallpaper = 0x7f020146;
    /**
     * The weme_ names run from 0x7f020147 to 0x7f020160. wheel_ and wm_ come after them because
     * 'h' and 'm' sort after 'e' in the second character.
     */
    public static final int weme_appfunctionset = 0x7f020147;
    public static final int weme_appfunctionset_clean = 0x7f020148;
    public static final int weme_checkmyflow_progressbar = 0x7f020149;
    public static final int weme_com_ll_selector = 0x7f02014a;
    public static final int weme_com_redbtn_selector = 0x7f02014b;
    public static final int weme_com_selector_ll = 0x7f02014c;
    public static final int weme_com_selector_orange = 0x7f02014d;
    public static final int weme_com_selector_purple = 0x7f02014e;
    public static final int weme_com_selector_red = 0x7f02014f;
    public static final int weme_function_set_one_rl_selector = 0x7f020150;
    public static final int weme_getdeposit_imageoff = 0x7f020151;
    public static final int weme_getdeposit_imageon = 0x7f020152;
    public static final int weme_input = 0x7f020153;
    public static final int weme_location_shape = 0x7f020154;
    public static final int weme_myaccount_balance = 0x7f020155;
    public static final int weme_myaccount_bill = 0x7f020156;
    public static final int weme_mylocation = 0x7f020157;
    public static final int weme_mylocation_fullview_btn = 0x7f020158;
    public static final int weme_mylocation_refresh = 0x7f020159;
    public static final int weme_mylocation_timerefresh = 0x7f02015a;
    public static final int weme_output = 0x7f02015b;
    public static final int weme_voice_no_play = 0x7f02015c;
    public static final int weme_voice_notepad_btn_on_off = 0x7f02015d;
    public static final int weme_voice_notepad_remark = 0x7f02015e;
    public static final int weme_voice_play = 0x7f02015f;
    public static final int weme_xw_star = 0x7f020160;
    public static final int wheel_bg = 0x7f020161;
    public static final int wheel_val = 0x7f020162;
    public static final int wm_about_one_explain = 0x7f020163;
    public static final int wm_about_one_feedback = 0x7f020164;
    public static final int wm_about_one_refresh = 0x7f020165;
    public static final int wm_about_one_refresh_white = 0x7f020166;
    public static final int wm_arrow_right = 0x7f020167;
    public static final int wm_gj_one_car = 0x7f020168;
    public static final int wm_gj_one_end_point = 0x7f020169;
    public static final int wm_gj_one_start_point = 0x7f02016a;
    public static final int wm_one_about = 0x7f02016b;
    public static final int wm_one_big_two_dimension_code = 0x7f02016c;
    public static final int wm_one_function_set = 0x7f02016d;
    public static final int wm_one_im_function_set_arrows = 0x7f02016e;
    public static final int wm_one_im_function_set_chose = 0x7f02016f;
    public static final int wm_one_im_function_set_no_chose = 0x7f020170;
    public static final int wm_one_subscription_news = 0x7f020171;
    public static final int wm_one_two_dimension_code = 0x7f020172;
    public static final int wm_one_user_head = 0x7f020173;
    public static final int xianxiafuwu = 0x7f020174;
    public static final int xingquaihao = 0x7f020175;
    public static final int xlistview_arrow = 0x7f020176;
    public static final int yingjijiuyuan = 0x7f020177;
    /**
     * Last entry, index 0x0178, or 376 in decimal. The table therefore holds 377 drawables with
     * indices 0 to 376 and no gaps. Adding or removing a name that sorts anywhere before this
     * point shifts every later value, so any stored or compiled-in copy of these numbers must be
     * rebuilt with the table.
     */
    public static final int zhubopindao_item_im = 0x7f020178;
}
