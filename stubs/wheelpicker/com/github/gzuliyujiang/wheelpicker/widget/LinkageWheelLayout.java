// Stand-in for the gzuliyujiang WheelPicker library's LinkageWheelLayout in this project: three
// WheelViews side by side whose owner links them; it reports user changes to an
// OnLinkageSelectedListener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView first;
    private final WheelView second;
    private final WheelView third;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        first = new WheelView(context);
        second = new WheelView(context);
        third = new WheelView(context);
        for (WheelView wheel : new WheelView[]{first, second, third}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public WheelView getFirstWheelView() {
        return first;
    }

    public WheelView getSecondWheelView() {
        return second;
    }

    public WheelView getThirdWheelView() {
        return third;
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    /** Tells the listener which items are now selected (hidden wheels report null). */
    public void notifyLinkageSelected() {
        if (listener != null) {
            listener.onLinkageSelected(first.getCurrentItem(), second.getCurrentItem(),
                    third.getVisibility() == VISIBLE ? third.getCurrentItem() : null);
        }
    }
}
