/*
 * Gives typed access to the item_aimodelist layout: a LinearLayoutCompat root carrying the
 * ImageViews igLine and igTitle and the TextViews tvDesc and tvTitleTime. Whether created through
 * inflate or through bind on an existing view, every field is resolved by bind. bind checks all
 * four children in declaration order before building the binding.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ItemAimodelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView igLine;

  @NonNull
  public final ImageView igTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitleTime;

  private ItemAimodelistBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView igLine,
                                @NonNull ImageView igTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.igLine = igLine;
    this.igTitle = igTitle;
    this.tvDesc = tvDesc;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAimodelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The result is a detached tree
    // whose root getRoot() returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAimodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aimodelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAimodelistBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the shared throw below. For a layout missing both tv_desc and
    // tv_title_time, id ends at tv_desc and the later lookup is skipped.
    missingId: {
      id = R.id.ig_line;
      ImageView igLine = ViewBindings.findChildViewById(rootView, id);
      if (igLine == null) {
        break missingId;
      }

      id = R.id.ig_title;
      ImageView igTitle = ViewBindings.findChildViewById(rootView, id);
      if (igTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // All four children are non-null at this point, which is what lets the fields carry
      // @NonNull.
      return new ItemAimodelistBinding((LinearLayoutCompat) rootView, igLine, igTitle,
          tvDesc, tvTitleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
