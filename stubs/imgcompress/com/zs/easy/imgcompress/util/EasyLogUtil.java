// Stand-in for the EasyImgCompress library's EasyLogUtil in this project: thin wrapper over
// android.util.Log (tag "EasyImgCompress" for i()).
package com.zs.easy.imgcompress.util;

import android.util.Log;

public final class EasyLogUtil {
    private static final String TAG = "EasyImgCompress";

    private EasyLogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
