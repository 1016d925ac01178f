/*
 * Binds the three required child views of R.layout.activity_all_course and its LinearLayoutCompat
 * root. inflate creates the tree and calls bind, which looks up each id in order and throws on the
 * first absent view, so a returned object has every field set.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityAllCourseBinding implements ViewBinding {
    /**
     * The layout's root must be a LinearLayoutCompat, because bind casts it to that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The view with id courese_list must be a RecyclerView or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView coureseList;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    private ActivityAllCourseBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView coureseList, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlTitle) {
        this.rootView = rootView;
        this.coureseList = coureseList;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; a non-null parent still
        // provides its layout params.
        View root = inflater.inflate(R.layout.activity_all_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for courese_list, iv_back and rl_title in that order.
     */
    @NonNull
    public static ActivityAllCourseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Example: if courese_list is missing, the block exits here with id equal to
            // R.id.courese_list, and the other two views are never looked up.
            id = R.id.courese_list;
            RecyclerView coureseList = ViewBindings.findChildViewById(rootView, id);
            if (coureseList == null) {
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

            // Only reached when all three views exist; the cast throws ClassCastException for a
            // root of another type.
            return new ActivityAllCourseBinding((LinearLayoutCompat) rootView, coureseList, ivBack,
                    rlTitle);
        }
        // The failing id becomes a package:id/name string that names the view in the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
