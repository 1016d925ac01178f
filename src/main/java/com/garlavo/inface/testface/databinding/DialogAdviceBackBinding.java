/*
 * Gives typed access to the view tree inflated from R.layout.dialog_advice_back: a LinearLayout
 * root and four TextViews, each found once and kept in a final field. Both inflate overloads lead
 * into bind. bind resolves every child id and builds the instance through the private constructor.
 * getRoot hands the root back for the caller to display. If any expected id is absent, bind stops
 * with a NullPointerException that names it.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class DialogAdviceBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBug;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvOther;

  private DialogAdviceBackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBug,
      @NonNull TextView tvCancel, @NonNull TextView tvFeature, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.tvBug = tvBug;
    this.tvCancel = tvCancel;
    this.tvFeature = tvFeature;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdviceBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so a non-null parent only supplies layout
   * parameters, and the root is added by hand afterwards; passing true therefore requires a
   * non-null parent.
   */
  @NonNull
  public static DialogAdviceBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_advice_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdviceBackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and the first null jumps straight to the throw below. For example,
    // if tv_bug is found but tv_cancel is not, the message names tv_cancel and tv_feature and
    // tv_other are never checked.
    missingId: {
      id = R.id.tv_bug;
      TextView tvBug = ViewBindings.findChildViewById(rootView, id);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a different root type would
      // fail here with ClassCastException.
      return new DialogAdviceBackBinding((LinearLayout) rootView, tvBug, tvCancel, tvFeature,
          tvOther);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
