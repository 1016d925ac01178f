/*
 * Binding for the footer layout; its ConstraintLayout root is the only reference kept, as no child
 * views are looked up. inflate builds the tree and passes it to bind, which can also take a view
 * inflated elsewhere.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavo.inface.testface.R;

public final class PicVeoFootviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PicVeoFootviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicVeoFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicVeoFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pic_veo_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicVeoFootviewBinding bind(@NonNull View rootView) {
    // The null check is the only validation here; a root that is not a ConstraintLayout makes the
    // cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PicVeoFootviewBinding((ConstraintLayout) rootView);
  }
}
