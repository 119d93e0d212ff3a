/*
 * Checks how RatioLayout sizes itself from its aspectRatio and ratioMode attributes. Each case
 * builds a layout from an attribute set, adds ImageView children with the given layout params and
 * measures once. The measured sizes are then compared with numbers worked out from the ratio and
 * the padding.
 */
package cn.lt.android.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import cn.lt.appstore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatioLayoutTest {

    private static RatioLayout inflate(String ratio, String mode) {
        // The mode is passed as its enum name string, the same way an XML attribute would give it.
        return new RatioLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatio, ratio).addAttribute(R.attr.ratioMode, mode).build());
    }

    private static View child(RatioLayout layout, int width, int height) {
        View child = new ImageView(layout.getContext());
        layout.addView(child, new LayoutParams(width, height));
        return child;
    }

    @Test
    public void heightBasedTakesTheWidthFromTheRatio() {
        RatioLayout layout = inflate("1.5", "heightBased");
        layout.setPadding(10, 5, 10, 5);
        View child = child(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        // An exact height of 200 times 1.5 gives a width of 300. The child gets 300 minus 20 of
        // horizontal padding and 200 minus 10 of vertical padding, even though it asked for wrap
        // content.
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(200, layout.getMeasuredHeight());
        assertEquals(280, child.getMeasuredWidth());
        assertEquals(190, child.getMeasuredHeight());
    }

    @Test
    public void widthBasedForcesChildrenToTheInnerSize() {
        RatioLayout layout = inflate("1.78", "widthBased");
        layout.setPadding(10, 5, 10, 5);
        View child = child(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View wrapped = child(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.measure(MeasureSpec.makeMeasureSpec(356, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        // 356 / 1.78 = 200, so the inner size is 336 by 190, and the wrap-content child is forced
        // to that size as well.
        assertEquals(200, layout.getMeasuredHeight());
        assertEquals(336, child.getMeasuredWidth());
        assertEquals(190, child.getMeasuredHeight());
        assertEquals(336, wrapped.getMeasuredWidth());
        assertEquals(190, wrapped.getMeasuredHeight());
    }

    @Test
    public void drivingSideNotExactMeasuresAsFrameLayout() {
        RatioLayout layout = inflate("2", "widthBased");
        child(layout, 50, 40);
        int atMost = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST);
        layout.measure(atMost, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        // An AT_MOST width does not drive the ratio, so the layout wraps its 50 px child the way a
        // FrameLayout would.
        assertEquals(50, layout.getMeasuredWidth());
    }
}
