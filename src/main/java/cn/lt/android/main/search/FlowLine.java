/*
 * Packs measured children into one row of a FlowLayout and later positions them there. A caller
 * asks canAddView, then calls addView, which keeps usedWidth and lineHeight current. Once the row
 * is full, layoutLine or layoutLastLine places each child from left to right, starting at the
 * given corner.
 */
package cn.lt.android.main.search;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a FlowLayout: children side by side, spaceX apart, no wider than lineWidth.
 */
public class FlowLine {
    private final List<View> views = new ArrayList<View>();
    private final int lineWidth;
    private final int spaceX;
    /**
     * Sum of the added children's measured widths, plus one spaceX between each pair.
     */
    private int usedWidth;
    // The tallest child's measured height.
    public int lineHeight;

    public FlowLine(int lineWidth, int spaceX, Context context) {
        this.lineWidth = lineWidth;
        this.spaceX = spaceX;
    }

    /**
     * An empty row takes any child; otherwise the child must fit with spaceX before it.
     */
    public boolean canAddView(View child) {
        // The empty case lets a child wider than lineWidth still take a row of its own.
        return views.isEmpty() || usedWidth + spaceX + child.getMeasuredWidth() <= lineWidth;
    }

    public void addView(View child) {
        if (!views.isEmpty()) {
            usedWidth += spaceX;
        }
        usedWidth += child.getMeasuredWidth();
        lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        views.add(child);
    }

    /**
     * Spreads the leftover width evenly over the children, so that the row ends at lineWidth.
     */
    public void layoutLine(int left, int top) {
        layoutLastLine(left, top, false);
    }

    /**
     * With isLast the children keep their measured widths; otherwise as layoutLine.
     */
    public void layoutLastLine(int left, int top, boolean isLast) {
        int spare = isLast ? 0 : lineWidth - usedWidth;
        int count = views.size();
        for (int i = 0; i < count; i++) {
            View child = views.get(i);
            int height = child.getMeasuredHeight();
            // Splits spare in integer steps so that the parts add up exactly: with spare 7 and two
            // children, the first gets 3 extra and the second gets 4.
            int width = child.getMeasuredWidth() + spare * (i + 1) / count - spare * i / count;
            if (width != child.getMeasuredWidth()) {
                // Only children whose width changed are measured again, with both sides exact, so
                // that they draw at the stretched size.
                child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            child.layout(left, top, left + width, top + height);
            left += width + spaceX;
        }
    }
}
