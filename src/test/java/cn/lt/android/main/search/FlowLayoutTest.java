/*
 * Checks FlowLayout's setData, measuring, layout and clicks under Robolectric. The helpers build
 * titled beans and size the layout so that exactly two words fit in a row. Each expected edge can
 * then be worked out from one child's measured size and the spacing passed to setData.
 */
package cn.lt.android.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import cn.lt.android.entity.HotSearchBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    private static List<HotSearchBean> words(int count) {
        List<HotSearchBean> beans = new ArrayList<HotSearchBean>();
        for (int i = 0; i < count; i++) {
            HotSearchBean bean = new HotSearchBean();
            bean.setTitle("word" + i);
            beans.add(bean);
        }
        return beans;
    }

    /** Sets data, then measures and lays out with two words to a row and 7 px left over. */
    private static FlowLayout twoPerRow(List<HotSearchBean> beans) {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        layout.setPadding(5, 5, 5, 5);
        layout.setData(beans, 10, 6);
        // This first pass at a wide, exact width gives the children their measured sizes; child
        // 0's width cw is then taken for every child.
        layout.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        // The inner width is 2 * cw + 17: two children and one spaceX of 10 leave 7 spare, while a
        // third child would need cw + 10 more.
        int width = 2 * layout.getChildAt(0).getMeasuredWidth() + 10 + 7 + 10;
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        layout.layout(0, 0, width, layout.getMeasuredHeight());
        return layout;
    }

    @Test
    public void setDataAddsStyledWordsThatWrapIntoRows() {
        List<HotSearchBean> beans = words(5);
        FlowLayout layout = twoPerRow(beans);
        assertEquals(5, layout.getChildCount());
        for (int i = 0; i < 5; i++) {
            TextView tv = (TextView) layout.getChildAt(i);
            assertEquals(beans.get(i).getTitle(), tv.getText().toString());
            assertEquals(Color.WHITE, tv.getCurrentTextColor());
            assertNotNull(tv.getBackground());
        }
        // Row one spreads its 7 spare px as 3 and 4. Child 0 spans 5 to cw + 8, and child 1 starts
        // after spaceX at cw + 18 and ends at 2 * cw + 22, which is width - 5.
        int ch = layout.getChildAt(0).getMeasuredHeight();
        // Three rows, two gaps of spaceY, and the padding.
        assertEquals(3 * ch + 2 * 6 + 10, layout.getMeasuredHeight());
        // A full row spreads its leftover 7 px and ends at the inner right edge.
        assertEquals(layout.getWidth() - 5, layout.getChildAt(1).getRight());
        assertEquals(5 + ch + 6, layout.getChildAt(2).getTop());
        // The last row keeps the measured width.
        View last = layout.getChildAt(4);
        assertEquals(5 + 2 * (ch + 6), last.getTop());
        // The width is 2 * cw + 27, so this value is cw: the lone child in the last row gets no
        // spare.
        assertEquals((layout.getWidth() - 27) / 2, last.getWidth());
    }

    @Test
    public void wordsNeedingAFifthRowAreInNoRow() {
        // Ten words would need five rows, but the expected height counts only four, so words 8 and
        // 9 are measured but never placed.
        FlowLayout layout = twoPerRow(words(10));
        int ch = layout.getChildAt(0).getMeasuredHeight();
        assertEquals(4 * ch + 3 * 6 + 10, layout.getMeasuredHeight());
        assertEquals(5 + 3 * (ch + 6), layout.getChildAt(7).getTop());
        // A view that was never laid out keeps a right edge of 0.
        assertEquals(0, layout.getChildAt(8).getRight());
    }

    @Test
    public void tappingAWordHandsItsBeanToTheListener() {
        List<HotSearchBean> beans = words(3);
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        // There is no measure or layout here, because clicks only need the children that setData
        // adds.
        layout.setData(beans, 10, 10);
        // No listener yet: a tap does nothing.
        layout.getChildAt(0).performClick();
        final List<HotSearchBean> picked = new ArrayList<HotSearchBean>();
        layout.setOnItemClickListener(new FlowLayout.ItemClickListener() {
            @Override
            public void onClick(HotSearchBean item) {
                picked.add(item);
            }
        });
        layout.getChildAt(1).performClick();
        assertEquals(1, picked.size());
        // The same instance arrives, because each view's listener holds the bean it was built
        // with.
        assertSame(beans.get(1), picked.get(0));
    }
}
