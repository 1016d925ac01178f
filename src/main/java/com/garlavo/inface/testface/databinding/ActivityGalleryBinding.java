/*
 * Gives typed access to the gallery screen's views. inflate builds the layout and hands its root
 * to bind. bind finds the banner, both image views and the page-number text by id and passes them
 * to the private constructor. Every path ends in bind, so an instance exists only when all four
 * views were found; otherwise bind throws with the missing id's name.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.activity_gallery. banner is the raw com.youth.banner.Banner type.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvPageNumber;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull TextView tvPageNumber) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false, so it returns the layout's own root rather than
    // parent, which is what bind needs; parent still supplies layout params. When attachToParent
    // is true, the root is added below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break therefore leaves it on the first absent view,
    // checked in the order banner, iv_back, iv_more, tv_page_number, and only that view is named.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGalleryBinding((LinearLayout) rootView, banner, ivBack, ivMore,
          tvPageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
