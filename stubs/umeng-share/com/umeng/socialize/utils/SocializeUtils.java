// Stand-in for the Umeng share SDK's SocializeUtils in this project: shows / dismisses a (possibly
// null) dialog without crashing when its activity is finishing or already gone.
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class SocializeUtils {
    private SocializeUtils() {
    }

    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing() || !ownerAlive(dialog)) {
            return;
        }
        try {
            dialog.show();
        } catch (RuntimeException ignored) { // e.g. WindowManager.BadTokenException
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException ignored) { // window already detached
        }
    }

    private static boolean ownerAlive(Dialog dialog) {
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return !(c instanceof Activity) || !(((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }
}
