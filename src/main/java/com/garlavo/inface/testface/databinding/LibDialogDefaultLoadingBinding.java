/*
 * Binding whose only reference is a RelativeLayout root, because the layout declares no child
 * views with IDs. Creation follows the usual path: inflate builds the tree and passes it to bind,
 * or bind is called on an existing view.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavo.inface.testface.R;

public final class LibDialogDefaultLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LibDialogDefaultLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_dialog_default_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogDefaultLoadingBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView; the cast below then requires the root
    // element to be a RelativeLayout, else a ClassCastException is thrown.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LibDialogDefaultLoadingBinding((RelativeLayout) rootView);
  }
}
