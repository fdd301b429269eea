/*
 * Holds the int ids of the animation resources; each id packs the app package byte 0x7f, the type
 * byte 0x04 and an entry index, so 0x7f040003 is entry 3.
 */
package com.fenberex.app.weme;

public final class R$anim {
    public static final int fade_in=0x7f040000;
    public static final int push_bottom_in_1=0x7f040001;
    public static final int push_left_in=0x7f040002;
    public static final int push_left_out=0x7f040003;
    public static final int push_right_in=0x7f040004;
    public static final int push_right_out=0x7f040005;
    public static final int slide_in_from_bottom=0x7f040006;
    public static final int slide_in_from_top=0x7f040007;
    public static final int slide_out_to_bottom=0x7f040008;
    public static final int slide_out_to_top=0x7f040009;
}
