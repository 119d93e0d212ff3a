/*
 * Lays out child views left to right in wrapped rows, capped at four rows, and sizes itself to fit
 * them. onMeasure rebuilds the list of FlowLine rows on each pass, starting a new row when the
 * current one rejects a child. onLayout then places those same rows top to bottom, so it relies on
 * onMeasure having run first. setData fills the layout with one styled TextView per HotSearchBean.
 */
package cn.lt.android.main.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lt.android.entity.HotSearchBean;
import cn.lt.android.util.DensityUtil;
import cn.lt.android.util.LogUtils;
import cn.lt.appstore.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    private FlowLine currentLine;
    private boolean ml;
    ItemClickListener itemClickListener;
    private List<FlowLine> lines = new ArrayList<FlowLine>();
    private int spaceX = 10;
    private int spaceY = 10;
    public Context mContext;

    interface ItemClickListener {
        void onClick(HotSearchBean item);
    }

    public FlowLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public void setSpace(int spaceX, int spaceY) {
        this.spaceX = spaceX;
        this.spaceY = spaceY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt from scratch on each measure pass; without clearing, a second pass
        // would append rows that hold the same children again.
        this.lines.clear();
        this.currentLine = null;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width a row may fill. spaceX is read here, so a setSpace call only affects rows built on
        // the next measure pass.
        int lineWidth = width - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();
        for (int m = 0; m < childCount; m++) {
            View child = this.getChildAt(m);
            // GONE children take no row space. Once four rows exist, children are still admitted,
            // but they can only go into the fourth row.
            if (child.getVisibility() != View.GONE && this.lines.size() <= 4) {
                if (this.lines.size() > 4) {
                    break;
                }
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (this.currentLine == null) {
                    this.currentLine = new FlowLine(lineWidth, this.spaceX, mContext);
                    this.lines.add(this.currentLine);
                    this.currentLine.addView(child);
                } else if (this.currentLine.canAddView(child)) {
                    this.currentLine.addView(child);
                } else {
                    int lineNum = this.lines.size();
                    // 热词最多显示四行
                    if (lineNum == 4) {
                        // Stopping here also leaves every later child unmeasured and outside any
                        // row, so onLayout never positions it.
                        break;
                    }
                    this.currentLine = new FlowLine(lineWidth, this.spaceX, mContext);
                    LogUtils.i("FlowLayout", "mLines:" + lineNum);
                    this.lines.add(this.currentLine);
                    this.currentLine.addView(child);
                }
            }
        }

        // Height example: three rows of 30px with spaceY 10 give 30+10+30+10+30 = 110, since a gap
        // is added only before rows after the first.
        float heightTotal = 0;
        for (int m = 0; m < this.lines.size(); m++) {
            heightTotal += this.lines.get(m).lineHeight;
            if (m != 0) {
                heightTotal += this.spaceY;
            }
        }
        // Adding 0.5 rounds the float total to the nearest pixel. The width is the spec size as
        // given, whatever its mode.
        this.setMeasuredDimension(width, (int) (getPaddingTop() + heightTotal + getPaddingBottom() + 0.5F));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int i = 0;
        while (i < this.lines.size()) {
            FlowLine line;
            if (i != this.lines.size() - 1) {
                line = this.lines.get(i);
                line.layoutLine(left, top);
                top = line.lineHeight + this.spaceY + top;
            } else {
                line = this.lines.get(i);
                // The final row is placed through layoutLastLine with the flag true, not through
                // layoutLine.
                line.layoutLastLine(left, top, true);
                top = line.lineHeight + this.spaceY + top;
            }
            i++;
        }
    }

    public void setData(List<HotSearchBean> hotSearchItems, int hSpace,
                        int vSpace) {
        // Children are appended, not replaced: calling setData twice keeps the earlier TextViews
        // and adds a second set.
        for (int i = 0; i < hotSearchItems.size(); i++) {
            TextView tv = new TextView(mContext);
            final HotSearchBean bean = hotSearchItems.get(i);
            tv.setText(bean.getTitle());
            tv.setTextSize(14);
            tv.setSingleLine(true);
            // Each label is one line of at most seven ems, cut with an ellipsis at the end, with
            // 8dp side and 4dp vertical padding.
            tv.setMaxEms(7);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextColor(Color.WHITE);
            int px8 = DensityUtil.dip2px(mContext, 8.0F);
            int px4 = DensityUtil.dip2px(mContext, 4.0F);
            tv.setPadding(px8, px4, px8, px4);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_hot_tv);
            tv.setOnClickListener(new HotSearchClickListener(this, bean));
            addView(tv);
        }
        this.setSpace(hSpace, vSpace);

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
