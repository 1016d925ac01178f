// Stand-in for the gzuliyujiang WheelView library's WheelView in this project: an
// android.widget.NumberPicker showing a list of items (labels from formatItem).
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> items = Collections.emptyList();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); // no keyboard editing
    }

    /** Shows the items (an empty list shows one blank row) and selects the given index. */
    public void setData(List<?> data, int selectedIndex) {
        items = data == null ? Collections.emptyList() : data;
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = formatItem(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.max(0, Math.min(selectedIndex, labels.length - 1)));
        setWrapSelectorWheel(false);
    }

    /** The item under the wheel, or null when the wheel is empty. */
    public Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }

    /** Text shown for an item: its toString() (entity names, numbers), "" for null. */
    public String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }
}
