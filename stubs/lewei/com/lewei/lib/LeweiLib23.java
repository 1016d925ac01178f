// Stand-in for the Lewei Wi-Fi camera library (LeweiLib23) in this project: reports the camera's
// battery/ADC level, simulated from how long the phone has been on the camera's "UDU" hotspot.
package com.lewei.lib;

public class LeweiLib23 {
    private LeweiLib23() {
    }

    /** 0..100 while the phone is joined to the camera's Wi-Fi, -1 otherwise. */
    public static int getAdcSta() {
        return LWAPIManeger.getInstance().batteryLevel();
    }
}
