// Stand-in for the gzuliyujiang WheelPicker library's OnLinkageSelectedListener in this project:
// called whenever the user turns one of the linked wheels, with the item now under each wheel
// (null for a wheel that is hidden or empty).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
