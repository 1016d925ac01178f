/*
 * Gives typed access to the three required child views of R.layout.activity_ai_mode and to its
 * RelativeLayout root. Both inflate overloads build the tree and hand it to bind, which either
 * fills every field or throws on the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityAiModeBinding implements ViewBinding {
    /**
     * bind casts the layout's root to RelativeLayout, so the top element must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvStartSkin;

    /**
     * Only bind creates instances, after all three views have been found.
     */
    private ActivityAiModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView recycler, @NonNull TextView tvStartSkin) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recycler = recycler;
        this.tvStartSkin = tvStartSkin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    @NonNull
    public static ActivityAiModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root is returned; attaching is done below only
        // when asked.
        View root = inflater.inflate(R.layout.activity_ai_mode, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_back, recycler, then tv_start_skin among rootView's descendants; the first one
     * missing is reported.
     */
    @NonNull
    public static ActivityAiModeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id keeps the value of the failing lookup after the break, and the error path uses it.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_start_skin;
            TextView tvStartSkin = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSkin == null) {
                break missingId;
            }

            // Reached only if all three lookups succeed; a root that is not a RelativeLayout fails
            // this cast with ClassCastException.
            return new ActivityAiModeBinding((RelativeLayout) rootView, ivBack, recycler,
                    tvStartSkin);
        }
        // Builds the package:id/name string of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
