/*
 * Binds the activity_course_complete layout, a LinearLayoutCompat root with an image view, a
 * RelativeLayout and two text views, to final typed fields. Either inflate overload inflates the
 * resource and calls bind. bind checks the four child ids in order and creates the binding only if
 * all are found, else it throws naming the first missing one.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * Instances are made only by bind through the private constructor, so all four child fields are
 * set and non-null.
 */
public final class ActivityCourseCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSelfNumber;

  private ActivityCourseCompleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvReturn,
      @NonNull TextView tvSelfNumber) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvReturn = tvReturn;
    this.tvSelfNumber = tvSelfNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_complete, parent, false);
    // Attaching is done here, not by the inflater; a true flag with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // For example, if tv_return and tv_self_number are both missing, the break happens here, and
      // tv_return is the name reported.
      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_self_number;
      TextView tvSelfNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNumber == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayoutCompat and throws a
      // ClassCastException otherwise.
      return new ActivityCourseCompleteBinding((LinearLayoutCompat) rootView, ivBack, rlTitle,
          tvReturn, tvSelfNumber);
    }
    // Reached only through a break, so the resource name in the message is the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
