/*
 * Typed binding for R.layout.dialog_record_failed, whose root is itself a LinearLayoutCompat
 * containing another LinearLayoutCompat and two TextViews. Both inflate forms converge on bind,
 * which resolves the three required children and then calls the private constructor. No binding is
 * returned unless every lookup succeeds; a miss produces a NullPointerException carrying the id's
 * resource name.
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

public final class DialogRecordFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llCenterBg;

  @NonNull
  public final TextView tvErrmsg;

  @NonNull
  public final TextView tvRetry;

  private DialogRecordFailedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCenterBg, @NonNull TextView tvErrmsg,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llCenterBg = llCenterBg;
    this.tvErrmsg = tvErrmsg;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation; whether the root joins it is
    // decided solely by attachToParent, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordFailedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups proceed ll_center_bg, tv_errmsg, tv_retry. The first null leaves the block with id
    // still pointing at that resource.
    missingId: {
      id = R.id.ll_center_bg;
      LinearLayoutCompat llCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (llCenterBg == null) {
        break missingId;
      }

      id = R.id.tv_errmsg;
      TextView tvErrmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrmsg == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat rather than a plain LinearLayout, so the layout's
      // root element must be that class or a subclass.
      return new DialogRecordFailedBinding((LinearLayoutCompat) rootView, llCenterBg, tvErrmsg,
          tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
