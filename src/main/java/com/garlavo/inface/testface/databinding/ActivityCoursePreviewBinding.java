/*
 * Finds and holds the eleven views of the course preview layout below a LinearLayout root. inflate
 * builds the view tree and passes it to bind, which looks up each id in a fixed order and builds
 * the holder only when all are found; otherwise it throws with the name of the first missing id.
 * Every field is therefore set and final once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * Binding for R.layout.activity_course_preview.
 */
public final class ActivityCoursePreviewBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igCoursePic;

  @NonNull
  public final ImageView ivBack;

  /**
   * This binding sets no adapter on the list.
   */
  @NonNull
  public final RecyclerView tipRecycler;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvSkinCount;

  /**
   * Field names are the ids in camel case: tv_skin_device_1 becomes tvSkinDevice1.
   */
  @NonNull
  public final TextView tvSkinDevice1;

  @NonNull
  public final TextView tvSkinDevice2;

  @NonNull
  public final TextView tvStartSkin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCoursePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView igCoursePic, @NonNull ImageView ivBack, @NonNull RecyclerView tipRecycler,
      @NonNull TextView tvPeopleNum, @NonNull TextView tvSkinCount, @NonNull TextView tvSkinDevice1,
      @NonNull TextView tvSkinDevice2, @NonNull TextView tvStartSkin, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.igCoursePic = igCoursePic;
    this.ivBack = ivBack;
    this.tipRecycler = tipRecycler;
    this.tvPeopleNum = tvPeopleNum;
    this.tvSkinCount = tvSkinCount;
    this.tvSkinDevice1 = tvSkinDevice1;
    this.tvSkinDevice2 = tvSkinDevice2;
    this.tvStartSkin = tvStartSkin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent can only shape the layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_course_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails breaks out of this block with id still naming that view, skipping the
    // constructor.
    missingId: {
      // Lookups run in this order, so with several views absent the first one here is the one
      // reported.
      id = R.id.ig_course_pic;
      ImageView igCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (igCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tip_recycler;
      RecyclerView tipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipRecycler == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_skin_count;
      TextView tvSkinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinCount == null) {
        break missingId;
      }

      id = R.id.tv_skin_device_1;
      TextView tvSkinDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinDevice1 == null) {
        break missingId;
      }

      id = R.id.tv_skin_device_2;
      TextView tvSkinDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinDevice2 == null) {
        break missingId;
      }

      id = R.id.tv_start_skin;
      TextView tvStartSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSkin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityCoursePreviewBinding((LinearLayout) rootView, igCoursePic, ivBack,
          tipRecycler, tvPeopleNum, tvSkinCount, tvSkinDevice1, tvSkinDevice2, tvStartSkin, tvTime,
          tvTitle, tvType);
    }
    // E.g. with tv_time absent, id is R.id.tv_time and the message ends in the full resource name,
    // such as package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
