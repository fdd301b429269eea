/*
 * Holds the int ids of the array resources, type byte 0x09, entries 0 through 3.
 */
package com.fenberex.app.weme;

public final class R$array {
    public static final int channels_10=0x7f090000;
    public static final int channels_11=0x7f090001;
    public static final int country_codes=0x7f090002;
    public static final int mall_ordergoodlist_ordertype=0x7f090003;
}
