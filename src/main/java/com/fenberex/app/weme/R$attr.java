/*
 * Holds the int ids of the XML attributes declared by this package, all with type byte 0x01 under
 * package byte 0x7f. The entry indices 0x00 through 0x35 are each used exactly once, so the 54
 * attributes never share an id. Unlike the other id tables, the indices do not follow the
 * alphabetical order of the names: autoScaleTextViewStyle is entry 0 while activeColor, listed
 * first, is entry 2.
 */
package com.fenberex.app.weme;

/**
 * Final so no subclass can add members; every field is a compile-time constant, so a class that
 * reads one keeps the value it was built with until that class is rebuilt.
 */
public final class R$attr {
    /**
     * activeColor, inactiveColor, inactiveType, activeType and activeRadius sit at entries 2, 3,
     * 7, 8 and 0x0a, so sorting these ids does not group names that share a prefix.
     */
    public static final int activeColor=0x7f010002;
    public static final int activeRadius=0x7f01000a;
    public static final int activeType=0x7f010008;
    public static final int autoScaleTextViewStyle=0x7f010000;
    public static final int barColor=0x7f010013;
    public static final int barLength=0x7f01001b;
    public static final int barWidth=0x7f01001a;
    public static final int centered=0x7f010005;
    public static final int circleColor=0x7f010018;
    public static final int circleColors=0x7f010033;
    public static final int circleSeparation=0x7f010009;
    public static final int contourColor=0x7f01001c;
    public static final int contourSize=0x7f01001d;
    public static final int delayMillis=0x7f010017;
    public static final int effect=0x7f01000b;
    public static final int fadeOut=0x7f010006;
    public static final int inactiveColor=0x7f010003;
    public static final int inactiveType=0x7f010007;
    public static final int max_velocity=0x7f01000f;
    public static final int minTextSize=0x7f010001;
    public static final int only_animate_fling=0x7f01000d;
    public static final int only_animate_new_items=0x7f01000c;
    /**
     * The ptr attributes fill one contiguous block, 0x1e through 0x30, nineteen entries with no
     * other attribute between them.
     */
    public static final int ptrAdapterViewBackground=0x7f01002e;
    public static final int ptrAnimationStyle=0x7f01002a;
    public static final int ptrDrawable=0x7f010024;
    public static final int ptrDrawableBottom=0x7f010030;
    public static final int ptrDrawableEnd=0x7f010026;
    public static final int ptrDrawableStart=0x7f010025;
    public static final int ptrDrawableTop=0x7f01002f;
    public static final int ptrHeaderBackground=0x7f01001f;
    public static final int ptrHeaderSubTextColor=0x7f010021;
    public static final int ptrHeaderTextAppearance=0x7f010028;
    public static final int ptrHeaderTextColor=0x7f010020;
    public static final int ptrListViewExtrasEnabled=0x7f01002c;
    public static final int ptrMode=0x7f010022;
    public static final int ptrOverScroll=0x7f010027;
    public static final int ptrRefreshableViewBackground=0x7f01001e;
    public static final int ptrRotateDrawableWhilePulling=0x7f01002d;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01002b;
    public static final int ptrShowIndicator=0x7f010023;
    public static final int ptrSubHeaderTextAppearance=0x7f010029;
    /**
     * radius, radius5 and radiuss are three distinct attributes with ids 0x19, 0x04 and 0x31; a
     * lookup with one id never returns the value set for another.
     */
    public static final int radius=0x7f010019;
    public static final int radius5=0x7f010004;
    public static final int radiuss=0x7f010031;
    public static final int rimColor=0x7f010014;
    public static final int rimWidth=0x7f010015;
    public static final int ringColor=0x7f010034;
    public static final int sidebuffer=0x7f010035;
    public static final int simulate_grid_with_list=0x7f01000e;
    public static final int spinSpeed=0x7f010016;
    public static final int strokeWidth=0x7f010032;
    public static final int text=0x7f010010;
    public static final int textColor=0x7f010011;
    public static final int textSize=0x7f010012;
}
