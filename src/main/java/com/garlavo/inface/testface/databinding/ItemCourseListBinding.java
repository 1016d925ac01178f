/*
 * Wraps item_course_list, a LinearLayoutCompat root with the ImageView igPic and the TextViews
 * tvCourseTime and tvCourseTitle. inflate builds the tree and delegates to bind. bind resolves the
 * three children in order and never returns a partial binding.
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

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView igPic;
  
  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemCourseListBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView igPic,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.igPic = igPic;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; attachToRoot stays false so the
    // inflater returns the layout root for bind.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to that lookup.
    // Reaching the code after the block therefore always means a view is missing.
    missingId: {
      id = R.id.ig_pic;
      ImageView igPic = ViewBindings.findChildViewById(rootView, id);
      if (igPic == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      return new ItemCourseListBinding((LinearLayoutCompat) rootView, igPic, tvCourseTime, tvCourseTitle);
    }
    // For a missing tv_course_time, the message reads 'Missing required view with ID: ' followed
    // by the full resource name ending in id/tv_course_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
