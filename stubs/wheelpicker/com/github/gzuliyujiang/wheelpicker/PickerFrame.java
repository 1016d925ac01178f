// Part of the stand-in for the gzuliyujiang WheelPicker library in this project: lays out a
// picker dialog at the bottom of the screen: a bar with "取消", a title and "确定" above the wheels.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a picker dialog pinned to the bottom of the screen: a white column with a bar of cancel,
 * a centred title and confirm, then the wheels at full width. Confirm runs the callback, then
 * dismisses. install returns the title view, which starts empty.
 */
final class PickerFrame {
    private PickerFrame() {
    }

    /** Sets the dialog's content to bar + wheels and returns the title TextView. */
    static TextView install(Dialog dialog, View wheels, Runnable onConfirm) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        android.content.Context ctx = dialog.getContext();
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(ctx, "取消", pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(ctx);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        TextView ok = button(ctx, "确定", pad);
        ok.setOnClickListener(v -> {
            onConfirm.run();
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return title;
    }

    private static TextView button(android.content.Context ctx, String text, int pad) {
        TextView b = new TextView(ctx);
        b.setText(text);
        b.setTextSize(16);
        b.setTextColor(0xFF0081FF);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }
}
