/*
 * Binding for a layout whose root is itself a ProgressBar, so it holds the same view twice: as
 * root and as seekbar. inflate builds the view and passes it to bind, which also accepts a view
 * inflated elsewhere.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavo.inface.testface.R;

public final class SeekbarItemBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar seekbar;

  private SeekbarItemBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar seekbar) {
    this.rootView = rootView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seekbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made because the root is the bar itself; both casts apply to the same object,
    // so rootView and seekbar are identical and a non-ProgressBar root fails here.
    ProgressBar seekbar = (ProgressBar) rootView;

    return new SeekbarItemBinding((ProgressBar) rootView, seekbar);
  }
}
