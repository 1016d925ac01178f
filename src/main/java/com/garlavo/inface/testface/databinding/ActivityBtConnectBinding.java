/*
 * Holds typed references to the five required child views of R.layout.activity_bt_connect and to
 * its LinearLayoutCompat root. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves each id in a fixed order, returns a complete object when all are present, and
 * throws a NullPointerException naming the first missing one.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityBtConnectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as TextView, so the view under btn_started can be a TextView or any subclass, such as
     * a Button.
     */
    @NonNull
    public final TextView btnStarted;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    private ActivityBtConnectBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView btnStarted, @NonNull ImageView iv, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnStarted = btnStarted;
        this.iv = iv;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach; the caller places getRoot() itself.
     */
    @NonNull
    public static ActivityBtConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBtConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when the parent is given.
        View root = inflater.inflate(R.layout.activity_bt_connect, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_started, iv, iv_back, rl_title and tv_title under rootView, stopping at the
     * first one that returns null.
     */
    @NonNull
    public static ActivityBtConnectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each null result breaks to the error path with id still set to the id just tried;
            // for example, a missing rl_title leaves id equal to R.id.rl_title.
            id = R.id.btn_started;
            TextView btnStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnStarted == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only when all five views were found; a root that is not a LinearLayoutCompat
            // throws ClassCastException here.
            return new ActivityBtConnectBinding((LinearLayoutCompat) rootView, btnStarted, iv,
                    ivBack, rlTitle, tvTitle);
        }
        // getResourceName gives the readable name of the failing id for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
