/*
 * Holds the int ids of the color resources, all with package byte 0x7f and type byte 0x0a. The
 * entry indices run without gaps from 0x00 to 0x91, so there are 146 colors, and they follow the
 * ASCII order of the names, which puts names with an uppercase first letter ahead of all lowercase
 * ones. Each field is only a key: the color itself has to be resolved through the Resources of a
 * Context.
 */
package com.fenberex.app.weme;

/**
 * Final so it cannot be subclassed; the fields are compile-time constants that are copied into any
 * class reading them, so a changed id reaches such a class only after that class is rebuilt.
 */
public final class R$color {
    /**
     * Noteback, Text and ToDayText take entries 0, 1 and 2 ahead of black because uppercase
     * letters sort before lowercase; with consecutive sorted indices, any name inserted before
     * black pushes black and every later entry up by one.
     */
    public static final int Noteback=0x7f0a0000;
    public static final int Text=0x7f0a0001;
    public static final int ToDayText=0x7f0a0002;
    /**
     * 0x7f0a0003 is an id, not a color; used directly where an ARGB int is expected it would be
     * read with 0x7f as alpha, about half opaque, rather than as the color this entry resolves to.
     */
    public static final int black=0x7f0a0003;
    public static final int br0=0x7f0a0004;
    public static final int calendar_background=0x7f0a0005;
    public static final int calendar_zhe_day=0x7f0a0006;
    /**
     * The names are matched exactly as spelled, including channcel and backgroud, so references
     * must use those spellings.
     */
    public static final int channel_com_channcel_aptain_textColour=0x7f0a0007;
    public static final int channel_com_channcel_left_textColour=0x7f0a0008;
    public static final int channel_com_channcel_right_textColour=0x7f0a0009;
    public static final int channel_com_channcel_sex_city_textColour=0x7f0a000a;
    public static final int channel_com_channel_member_textColour=0x7f0a000b;
    /**
     * The _a and _b title backgrounds are separate adjacent entries, 0x0c and 0x0d, each resolved
     * on its own.
     */
    public static final int channel_com_channel_title_backgroud_a=0x7f0a000c;
    public static final int channel_com_channel_title_backgroud_b=0x7f0a000d;
    public static final int channel_com_master_backgroud=0x7f0a000e;
    public static final int channel_com_member_backgroud=0x7f0a000f;
    public static final int channel_create=0x7f0a0010;
    public static final int channel_home_one_bule=0x7f0a0011;
    public static final int channel_home_one_green=0x7f0a0012;
    public static final int channel_home_one_red=0x7f0a0013;
    public static final int channel_iattented=0x7f0a0014;
    public static final int channel_icreated=0x7f0a0015;
    public static final int channel_ijoined=0x7f0a0016;
    public static final int channel_mycreate_one_color=0x7f0a0017;
    public static final int channel_one_button_background_b=0x7f0a0018;
    public static final int channel_one_button_background_c=0x7f0a0019;
    public static final int channel_one_button_background_d=0x7f0a001a;
    public static final int channel_one_button_background_one=0x7f0a001b;
    public static final int channel_part_purple=0x7f0a001c;
    public static final int channel_terminalset=0x7f0a001d;
    public static final int channel_textcolors=0x7f0a001e;
    /**
     * The com_ names span 56 consecutive entries, 0x1f through 0x56, because no other name sorts
     * between them.
     */
    public static final int com_backgroud_gray=0x7f0a001f;
    public static final int com_backgroud_gray_f0=0x7f0a0020;
    public static final int com_black=0x7f0a0021;
    public static final int com_blue=0x7f0a0022;
    public static final int com_blue_dark=0x7f0a0023;
    public static final int com_blue_light=0x7f0a0024;
    /**
     * Within that span the com_font_ names take 22 entries, 0x25 through 0x3a; the numeric
     * suffixes sort as text, so com_font_yellow_200 (0x36) comes before com_font_yellow_60 (0x37).
     */
    public static final int com_font_ask_green=0x7f0a0025;
    public static final int com_font_black=0x7f0a0026;
    public static final int com_font_black_6=0x7f0a0027;
    public static final int com_font_blue=0x7f0a0028;
    public static final int com_font_blue_2=0x7f0a0029;
    public static final int com_font_blue_3=0x7f0a002a;
    public static final int com_font_blue_4=0x7f0a002b;
    public static final int com_font_gray=0x7f0a002c;
    public static final int com_font_green=0x7f0a002d;
    public static final int com_font_green_05=0x7f0a002e;
    public static final int com_font_red=0x7f0a002f;
    public static final int com_font_red_030=0x7f0a0030;
    public static final int com_font_txt_gray=0x7f0a0031;
    public static final int com_font_white_gray=0x7f0a0032;
    public static final int com_font_yellow=0x7f0a0033;
    public static final int com_font_yellow_00=0x7f0a0034;
    public static final int com_font_yellow_18=0x7f0a0035;
    public static final int com_font_yellow_200=0x7f0a0036;
    public static final int com_font_yellow_60=0x7f0a0037;
    public static final int com_font_yellow_92=0x7f0a0038;
    public static final int com_font_yellow_a00=0x7f0a0039;
    public static final int com_font_yellow_e4=0x7f0a003a;
    public static final int com_gray=0x7f0a003b;
    public static final int com_gray_53=0x7f0a003c;
    public static final int com_gray_d7=0x7f0a003d;
    public static final int com_gray_dark=0x7f0a003e;
    public static final int com_gray_ea=0x7f0a003f;
    public static final int com_gray_f1=0x7f0a0040;
    public static final int com_gray_light=0x7f0a0041;
    public static final int com_green=0x7f0a0042;
    public static final int com_green_light=0x7f0a0043;
    public static final int com_green_nor=0x7f0a0044;
    /**
     * The trailing 2 makes com_half_transparent2 a separate entry, 0x46, not a variant of
     * com_half_transparent at 0x45.
     */
    public static final int com_half_transparent=0x7f0a0045;
    public static final int com_half_transparent2=0x7f0a0046;
    public static final int com_line_bg=0x7f0a0047;
    public static final int com_line_gray=0x7f0a0048;
    public static final int com_orange=0x7f0a0049;
    public static final int com_orange_gray=0x7f0a004a;
    public static final int com_orange_light=0x7f0a004b;
    public static final int com_red=0x7f0a004c;
    public static final int com_red_dark=0x7f0a004d;
    public static final int com_title_backgroud=0x7f0a004e;
    public static final int com_title_lay_bg=0x7f0a004f;
    public static final int com_title_moddle_font_black=0x7f0a0050;
    public static final int com_title_modle_text=0x7f0a0051;
    public static final int com_transparent=0x7f0a0052;
    public static final int com_violet=0x7f0a0053;
    public static final int com_white=0x7f0a0054;
    public static final int com_white_gray=0x7f0a0055;
    public static final int com_yellow=0x7f0a0056;
    public static final int contents_text=0x7f0a0057;
    /**
     * Shares its name with the platform's android.R.color.darker_gray but has package byte 0x7f,
     * so it names this package's own resource; code that uses both must qualify which R class it
     * means. The same holds for black, white and transparent.
     */
    public static final int darker_gray=0x7f0a0058;
    public static final int dialog_com_gray_bg=0x7f0a0059;
    public static final int dialog_com_white_bg=0x7f0a005a;
    public static final int dialog_one_topline=0x7f0a005b;
    public static final int encode_view=0x7f0a005c;
    public static final int event_center=0x7f0a005d;
    public static final int forecast_point=0x7f0a005e;
    public static final int frame=0x7f0a005f;
    public static final int home_com_gray_bg=0x7f0a0060;
    public static final int home_com_white_bg=0x7f0a0061;
    public static final int login_black=0x7f0a0062;
    public static final int login_feedback=0x7f0a0063;
    public static final int login_yang_zheng_ma_bg=0x7f0a0064;
    public static final int main=0x7f0a0065;
    public static final int main_manage_title_text=0x7f0a0066;
    public static final int main_se=0x7f0a0067;
    public static final int my_guiji=0x7f0a0068;
    public static final int noMonth=0x7f0a0069;
    public static final int orchid=0x7f0a006a;
    public static final int possible_result_points=0x7f0a006b;
    /**
     * The rank_part_ names fill nine consecutive entries, 0x6c through 0x74.
     */
    public static final int rank_part_blue=0x7f0a006c;
    public static final int rank_part_dark_grey=0x7f0a006d;
    public static final int rank_part_gold=0x7f0a006e;
    public static final int rank_part_introduce_dark_grey=0x7f0a006f;
    public static final int rank_part_light_grey=0x7f0a0070;
    public static final int rank_part_line_grey=0x7f0a0071;
    public static final int rank_part_tab_dark_grey=0x7f0a0072;
    public static final int rank_part_tab_light_grey=0x7f0a0073;
    public static final int rank_part_text_grey=0x7f0a0074;
    public static final int result_points=0x7f0a0075;
    public static final int result_view=0x7f0a0076;
    public static final int selection=0x7f0a0077;
    public static final int tb_munion_item_force=0x7f0a0078;
    public static final int tempColor=0x7f0a0079;
    public static final int text_6=0x7f0a007a;
    public static final int text_7=0x7f0a007b;
    public static final int title_text=0x7f0a007c;
    public static final int title_text_6=0x7f0a007d;
    public static final int title_text_7=0x7f0a007e;
    /**
     * transparent at entry 0x7f and com_transparent at 0x52 are separate ids, each resolving to
     * its own resource value, so they are not interchangeable keys.
     */
    public static final int transparent=0x7f0a007f;
    public static final int viewfinder_laser=0x7f0a0080;
    public static final int viewfinder_mask=0x7f0a0081;
    /**
     * The weme_ names fill thirteen entries, 0x82 through 0x8e, and sort before white because e
     * comes before h.
     */
    public static final int weme_com_gray_bg=0x7f0a0082;
    public static final int weme_com_white_bg=0x7f0a0083;
    public static final int weme_feedback_one_commint_btn_bg=0x7f0a0084;
    public static final int weme_gj_one_end_point=0x7f0a0085;
    public static final int weme_location=0x7f0a0086;
    /**
     * The _normal and _pressed pair sits at adjacent entries 0x87 and 0x88 and is resolved as two
     * separate colors.
     */
    public static final int weme_moneydetail_purple_normal=0x7f0a0087;
    public static final int weme_moneydetail_purple_pressed=0x7f0a0088;
    public static final int weme_one_bound_imei_btn_bg=0x7f0a0089;
    public static final int weme_one_bound_imei_btn_text_color=0x7f0a008a;
    public static final int weme_one_no_bound_imei_btn_bg=0x7f0a008b;
    public static final int weme_one_unbound_imei_btn_text_color=0x7f0a008c;
    public static final int weme_xm_item_content_gray=0x7f0a008d;
    public static final int weme_xm_item_title_black=0x7f0a008e;
    public static final int white=0x7f0a008f;
    public static final int wm_feedback_one_common_question=0x7f0a0090;
    /**
     * The last and highest entry, 0x91 or 145, which gives 146 entries counting from 0.
     */
    public static final int wx_login_bg=0x7f0a0091;
}
