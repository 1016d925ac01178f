/*
 * Binds the ten required child views of R.layout.activity_camera_record and its RelativeLayout
 * root to final public fields. Callers get an instance from inflate, which inflates the layout and
 * forwards the root to bind, or from bind on a tree they already hold. bind looks up the ids one
 * by one under the root and throws at the first absent view, so a returned binding never has a
 * null field. The class keeps no other state.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.camera2.CameraPreview;
import com.garlavo.inface.testface.R;

public final class ActivityCameraRecordBinding implements ViewBinding {
    /**
     * The layout's top element must be a RelativeLayout, since bind casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view under camera_preview must be a CameraPreview or a subclass; a view of any other
     * type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CameraPreview cameraPreview;

    @NonNull
    public final ImageButton captureImageButton;

    @NonNull
    public final ImageView igBack;

    @NonNull
    public final ImageView igPicShow;

    @NonNull
    public final LinearLayoutCompat llHelp;

    @NonNull
    public final LinearLayoutCompat llSwitch;

    @NonNull
    public final LinearLayoutCompat llTitle;

    @NonNull
    public final LinearLayoutCompat llshow;

    @NonNull
    public final TextView tvCameraing;

    /**
     * Typed as plain View, so any view type under viewtop is accepted.
     */
    @NonNull
    public final View viewtop;

    /**
     * Private: every argument comes from a successful lookup in bind.
     */
    private ActivityCameraRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull CameraPreview cameraPreview, @NonNull ImageButton captureImageButton,
            @NonNull ImageView igBack, @NonNull ImageView igPicShow,
            @NonNull LinearLayoutCompat llHelp, @NonNull LinearLayoutCompat llSwitch,
            @NonNull LinearLayoutCompat llTitle, @NonNull LinearLayoutCompat llshow,
            @NonNull TextView tvCameraing, @NonNull View viewtop) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.captureImageButton = captureImageButton;
        this.igBack = igBack;
        this.igPicShow = igPicShow;
        this.llHelp = llHelp;
        this.llSwitch = llSwitch;
        this.llTitle = llTitle;
        this.llshow = llshow;
        this.tvCameraing = tvCameraing;
        this.viewtop = viewtop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null it supplies the root's layout params even if attachToParent is
     * false.
     */
    @NonNull
    public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so this call returns the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.activity_camera_record, parent, false);
        // The parent must be non-null when this flag is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the ten ids in the order below among rootView's descendants; the order decides
     * which missing view is reported first.
     */
    @NonNull
    public static ActivityCameraRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves this block with id set to the failing lookup and skips the return, so
        // one error path covers all ten views.
        missingId: {
            // Example: if camera_preview is missing, the break happens here with id equal to
            // R.id.camera_preview, and none of the other nine views are looked up.
            id = R.id.camera_preview;
            CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.capture_image_button;
            ImageButton captureImageButton = ViewBindings.findChildViewById(rootView, id);
            if (captureImageButton == null) {
                break missingId;
            }

            id = R.id.ig_back;
            ImageView igBack = ViewBindings.findChildViewById(rootView, id);
            if (igBack == null) {
                break missingId;
            }

            id = R.id.ig_pic_show;
            ImageView igPicShow = ViewBindings.findChildViewById(rootView, id);
            if (igPicShow == null) {
                break missingId;
            }

            id = R.id.ll_help;
            LinearLayoutCompat llHelp = ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.llshow;
            LinearLayoutCompat llshow = ViewBindings.findChildViewById(rootView, id);
            if (llshow == null) {
                break missingId;
            }

            id = R.id.tv_cameraing;
            TextView tvCameraing = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraing == null) {
                break missingId;
            }

            // Last lookup; if viewtop is absent, the nine views already found are discarded and
            // the error names viewtop.
            id = R.id.viewtop;
            View viewtop = ViewBindings.findChildViewById(rootView, id);
            if (viewtop == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException at this cast.
            return new ActivityCameraRecordBinding((RelativeLayout) rootView, cameraPreview,
                    captureImageButton, igBack, igPicShow, llHelp, llSwitch, llTitle, llshow,
                    tvCameraing, viewtop);
        }
        // Maps the failing numeric id to its package:id/name string so that the exception names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
