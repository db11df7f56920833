/*
 * Only the two constructors are added, one for code and one for layout inflation, so paging
 * behaves exactly like ViewPager.
 */
package com.obnoria.vdodwndndvpn.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager behind the status tabs of WpMainActivity.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
