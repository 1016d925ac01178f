/*
 * Wraps a layout whose LinearLayout root exposes no child views by ID, so the root is the
 * binding's only reference. Both inflate overloads inflate the layout and end in bind, which can
 * also be called on its own.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavo.inface.testface.R;

public final class LibDialogDefaultErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LibDialogDefaultErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogDefaultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_dialog_default_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogDefaultErrorBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; a root of another type is not caught here and fails on
    // the LinearLayout cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LibDialogDefaultErrorBinding((LinearLayout) rootView);
  }
}
