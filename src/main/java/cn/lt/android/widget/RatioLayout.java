package cn.lt.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.lt.appstore.R;

/**
 * Sizes itself so that width / height equals aspectRatio, driven by whichever side ratioMode
 * names.
 */
public class RatioLayout extends FrameLayout {

    public static final int WIDTH_BASED = 0;
    public static final int HEIGHT_BASED = 1;

    public float aspectRatio = 1.0F;
    public int ratioMode = WIDTH_BASED;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //check if a ratio is set in the layout xml file
        //默认按照宽高比1：1显示
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        // Values are read by their index in the RatioLayout styleable. The defaults are 1:1 and
        // width-based.
        aspectRatio = a.getFloat(R.styleable.RatioLayout_aspectRatio, 1.0F);
        ratioMode = a.getInt(R.styleable.RatioLayout_ratioMode, WIDTH_BASED);

        a.recycle();
    }

    //获取该控件的宽度高度和模式
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY && ratioMode == WIDTH_BASED) {
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 300 with ratio 1.5 gives 300 / 1.5 + 0.5 = 200.5, so the height
            // is 200.
            int heightSpecSize = (int) (widthSpecSize / aspectRatio + 0.5F);
            int realWidth = widthSpecSize - getPaddingLeft() - getPaddingRight();
            int realHeight = heightSpecSize - getPaddingTop() - getPaddingBottom();
            // measureChildren skips GONE children; the others are forced to the inner size left
            // after padding.
            measureChildren(
                    MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.EXACTLY && ratioMode == HEIGHT_BASED) {
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // For example, height 200 with ratio 1.5 gives 300.5, so the width is 300.
            int widthSpecSize = (int) (heightSpecSize * aspectRatio + 0.5F);
            int realWidth = widthSpecSize - getPaddingLeft() - getPaddingRight();
            int realHeight = heightSpecSize - getPaddingTop() - getPaddingBottom();
            measureChildren(
                    MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        } else {
            // If the driving side is not EXACTLY, for example wrap_content, the ratio is ignored
            // and FrameLayout measures as usual.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    // measureChildren calls this for each child that is not GONE. The inner size is handed on as
    // it is, so the padding comes off once and every child, wrap_content too, is forced to it.
    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
    }
}
