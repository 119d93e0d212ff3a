/*
 * Decides on each move of a touch whether the parent may intercept it. The pager keeps horizontal
 * swipes that can still change its page, while vertical drags and swipes past its first or last
 * page go to the parent. The start point is saved on ACTION_DOWN and compared with each
 * ACTION_MOVE. Every event is then passed on unchanged to LazyViewPager.
 */
package cn.lt.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.lt.android.util.LogUtils;

/**
 * @desc: 内部自定义的viewpager
 */
public class InnerViewPager extends LazyViewPager {
    public static final String TAG = InnerViewPager.class.getSimpleName();
    /**
     * Raw screen coordinates of the down event, so the reference point does not shift if the
     * parent scrolls this view during the gesture.
     */
    private float downX;
    private float downY;

    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerViewPager(Context context) {
        super(context);
    }

    /**
     * 1. 当手指竖直上下滑动：直接让父控件拦截即可
     * 2. 当手指水平左右滑动的情况：
     * ----2.1 当当前在第一张页面，从左往右滑动:直接让父控件拦截即可
     * ----2.2 当当前在第一张页面，从右往左滑动:不让父控件拦截
     * ----2.3 当当前在最后一张页面，从右往左滑动:直接让父控件拦截即可
     * ----2.4 当当前在最后一张页面，从左往右滑动:不让父控件拦截
     * ----2.5 当当前不第一张也不是最后一张页面:不让父控件拦截
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.i(TAG, "InnerViewPager-->ACTION_DOWN");
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.i(TAG, "InnerViewPager-->ACTION_MOVE");
                float moveX = ev.getRawX();
                float moveY = ev.getRawY();
                //X 、Y坐标的偏移量
                int distanceX = (int) (moveX - downX + 0.5F);
                // A negative distanceX means the finger has moved left since the down event.
                int distanceY = (int) (moveY - downY + 0.5F);
                int absDistanceX = Math.abs(distanceX);
                int absDistanceY = Math.abs(distanceY);
                // Ties count as vertical: a move of 20px in x and 20px in y lets the parent
                // intercept.
                boolean isHorizontal = absDistanceX > absDistanceY;
                if (isHorizontal) {
                    int currentItem = getCurrentItem();
                    // With a single page only this branch is taken, since currentItem 0 then also
                    // equals count - 1.
                    if (currentItem == 0) {
                        if (distanceX < 0) {
                            LogUtils.i(TAG, "第一个点-往左滑动-自己处理");
                            // On the first page a leftward drag can reach the next page, so the
                            // parent is told not to intercept.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            LogUtils.i(TAG, "第一个点-往右滑动-父容器处理");
                        }
                    } else if (currentItem == getAdapter().getCount() - 1) {
                        // 当从左往右滑动，不让父容器拦截，由ViewPager自己响应事件
                        if (distanceX < 0) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            LogUtils.i(TAG, "最后一个点-往左滑动-父容器处理");
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            LogUtils.i(TAG, "最后一个点-往右滑动-自己处理");
                        }
                    } else {
                        // Between the ends both directions have a page to go to, so the pager
                        // keeps the drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        LogUtils.i(TAG, "中间的点-自己处理");
                    }

                } else {
                    // 竖直滚动，交给父容器来处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                    LogUtils.i(TAG, "垂直滚动-父容器处理");
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // The flag only shapes the parent's later interception; the event itself always goes on to
        // LazyViewPager.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Both overrides only delegate, so all decisions about the parent live in dispatchTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
