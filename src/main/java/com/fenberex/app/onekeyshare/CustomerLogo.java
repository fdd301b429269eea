/*
 * Plain holder for a custom share entry's click handler, label and two logo bitmaps.
 */
package com.fenberex.app.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {

    public View.OnClickListener listener;
    public String label;
    public Bitmap enableLogo;
    public Bitmap disableLogo;
    
}
