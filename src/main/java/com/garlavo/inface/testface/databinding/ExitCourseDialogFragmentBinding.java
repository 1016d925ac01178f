/*
 * Holds the two TextViews of the exit_course_dialog_fragment layout, tvCancle and tvExit, under a
 * LinearLayoutCompat root. Callers either inflate or bind; either way bind looks up each child,
 * and the binding is built only when both are found.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ExitCourseDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvExit;

  private ExitCourseDialogFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCancle, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitCourseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitCourseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; passing a
    // parent still lets the root take its layout params.
    View root = inflater.inflate(R.layout.exit_course_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitCourseDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of this block leaves it naming the
    // first missing view. With tv_cancle present and tv_exit absent, the message names tv_exit.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new ExitCourseDialogFragmentBinding((LinearLayoutCompat) rootView, tvCancle, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
