/*
 * Binding for a layout whose LinearLayout root has no children referenced by ID, so the binding
 * carries only the root. Instances come from inflate, which always routes through bind, or from
 * bind on an existing view.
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

public final class LibDialogDefaultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LibDialogDefaultEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_dialog_default_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogDefaultEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; the cast below throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LibDialogDefaultEmptyBinding((LinearLayout) rootView);
  }
}
