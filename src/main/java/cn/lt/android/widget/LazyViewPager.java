/*
 * Adds nothing to ViewPager beyond its code and XML-inflation constructors, so its behaviour is
 * ViewPager's.
 */
package cn.lt.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager that the app's pagers build on.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
