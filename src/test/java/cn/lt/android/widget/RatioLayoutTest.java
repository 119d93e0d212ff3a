package cn.lt.android.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;

import cn.lt.appstore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatioLayoutTest {

    private static RatioLayout inflate(String ratio, String mode) {
        return new RatioLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatio, ratio).addAttribute(R.attr.ratioMode, mode).build());
    }

    private static View child(RatioLayout layout, int width, int height) {
        View child = new View(layout.getContext());
        layout.addView(child, new LayoutParams(width, height));
        return child;
    }

    @Test
    public void heightBasedTakesTheWidthFromTheRatio() {
        RatioLayout layout = inflate("1.5", "heightBased");
        layout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(200, layout.getMeasuredHeight());
    }

    @Test
    public void widthBasedForcesChildrenToTheInnerSize() {
        RatioLayout layout = inflate("1.78", "widthBased");
        layout.setPadding(10, 5, 10, 5);
        View child = child(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.measure(MeasureSpec.makeMeasureSpec(356, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        assertEquals(200, layout.getMeasuredHeight());
        assertEquals(336, child.getMeasuredWidth());
        assertEquals(190, child.getMeasuredHeight());
    }

    @Test
    public void drivingSideNotExactMeasuresAsFrameLayout() {
        RatioLayout layout = inflate("2", "widthBased");
        child(layout, 50, 40);
        int atMost = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST);
        layout.measure(atMost, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        assertEquals(50, layout.getMeasuredWidth());
    }
}
