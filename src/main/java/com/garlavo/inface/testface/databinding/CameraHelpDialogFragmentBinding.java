/*
 * Binds the camera_help_dialog_fragment layout to typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up the ig_close ImageView and the ll_center_bg
 * LinearLayoutCompat by id, and either wraps them with the RelativeLayout root or throws naming
 * the first id it could not find. Once built, the object only holds these references and returns
 * the root through getRoot, so callers read the fields instead of searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class CameraHelpDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final LinearLayoutCompat llCenterBg;

  private CameraHelpDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView igClose, @NonNull LinearLayoutCompat llCenterBg) {
    this.rootView = rootView;
    this.igClose = igClose;
    this.llCenterBg = llCenterBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraHelpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraHelpDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the layout's own top view, which bind needs to cast;
    // the parent is still passed so the root gets layout params from it. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.camera_help_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraHelpDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ig_close;
      ImageView igClose = ViewBindings.findChildViewById(rootView, id);
      if (igClose == null) {
        break missingId;
      }

      id = R.id.ll_center_bg;
      LinearLayoutCompat llCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (llCenterBg == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if it is given a view whose
      // type is not RelativeLayout.
      return new CameraHelpDialogFragmentBinding((RelativeLayout) rootView, igClose, llCenterBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
