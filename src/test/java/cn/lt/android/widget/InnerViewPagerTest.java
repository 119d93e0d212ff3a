/*
 * Checks when InnerViewPager tells its parent to keep out of a drag. Each case builds a new
 * three-page pager inside a Parent that records the last requestDisallowInterceptTouchEvent value.
 * It then sends a down event and one small move, and returns that recorded value.
 */
package cn.lt.android.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InnerViewPagerTest {

    /** Records what its child last asked of requestDisallowInterceptTouchEvent. */
    static class Parent extends FrameLayout {
        /**
         * Stays null until the child calls, so an assertEquals against true or false also fails
         * when the pager never asks.
         */
        Boolean disallow;

        Parent(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // There is no super call, so the request stops here and goes no further up.
            disallow = disallowIntercept;
        }
    }

    /** Drags by (dx, dy), below the pager's own paging slop, on the given page. */
    private static Boolean drag(int page, float dx, float dy) {
        Context context = RuntimeEnvironment.getApplication();
        Parent parent = new Parent(context);
        InnerViewPager pager = new InnerViewPager(context);
        parent.addView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(page);
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A negative dx moves the finger left, toward the next page; a positive dx moves it toward
        // the previous page.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        return parent.disallow;
    }

    @Test
    public void dragsGoToTheParentOnlyWhenVerticalOrOffAnEnd() {
        // A vertical drag, or a horizontal drag with no page in that direction, leaves the parent
        // free to intercept; a horizontal drag toward an existing page keeps the drag in the
        // pager.
        assertEquals(false, drag(1, 1, 6));
        assertEquals(true, drag(0, -6, 1));
        assertEquals(false, drag(0, 6, 1));
        assertEquals(false, drag(2, -6, 1));
        assertEquals(true, drag(2, 6, 1));
        assertEquals(true, drag(1, 6, 1));
    }
}
