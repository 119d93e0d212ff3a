/*
 * Forwards a tap on one word's view to the FlowLayout's item listener, along with the bean bound
 * at construction. The listener field is read at tap time, so a listener set after the views exist
 * still receives taps.
 */
package cn.lt.android.main.search;

import android.view.View;

import cn.lt.android.entity.HotSearchBean;

/**
 * Hands the tapped word's bean to the FlowLayout's item click listener, if one is set.
 */
public class HotSearchClickListener implements View.OnClickListener {
    private final FlowLayout flowLayout;
    private final HotSearchBean bean;

    public HotSearchClickListener(FlowLayout flowLayout, HotSearchBean bean) {
        this.flowLayout = flowLayout;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (flowLayout.itemClickListener != null) {
            flowLayout.itemClickListener.onClick(bean);
        }
    }
}
