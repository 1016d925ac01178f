/*
 * Exposes the views of R.layout.activity_start_course, among them a VideoView, a RecyclerView and
 * three ImageButtons, as eleven final fields under a LinearLayoutCompat root. Either inflate
 * overload builds the tree and calls bind. bind looks up each child by ID in field order and hands
 * them all to the private constructor; a layout missing any ID yields an exception instead of an
 * object. The binding only holds references: it sets no adapter, video source or listener.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityStartCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayoutCompat, the same class bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton igNext;

  @NonNull
  public final ImageButton igPlayPause;

  @NonNull
  public final ImageButton igPre;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView simpleVideoBg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoIntroduce;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final VideoView videoview;

  /**
   * Argument order in bind must follow this parameter order; the three ImageButton, two ImageView
   * and three TextView parameters could be swapped without a compile error.
   */
  private ActivityStartCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton igNext, @NonNull ImageButton igPlayPause, @NonNull ImageButton igPre,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView simpleVideoBg, @NonNull TextView tvTime,
      @NonNull TextView tvVideoIntroduce, @NonNull TextView tvVideoTitle,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.igNext = igNext;
    this.igPlayPause = igPlayPause;
    this.igPre = igPre;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.rlTitle = rlTitle;
    this.simpleVideoBg = simpleVideoBg;
    this.tvTime = tvTime;
    this.tvVideoIntroduce = tvVideoIntroduce;
    this.tvVideoTitle = tvVideoTitle;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself, which bind needs. parent,
    // when given, only supplies LayoutParams here; the root is added to it by the addView below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartCourseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ig_next;
      ImageButton igNext = ViewBindings.findChildViewById(rootView, id);
      if (igNext == null) {
        break missingId;
      }

      id = R.id.ig_play_pause;
      ImageButton igPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (igPlayPause == null) {
        break missingId;
      }

      id = R.id.ig_pre;
      ImageButton igPre = ViewBindings.findChildViewById(rootView, id);
      if (igPre == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The generic lookup casts to RecyclerView on assignment, so a view with this ID but another
      // class throws ClassCastException rather than the missing-view error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.simple_video_bg;
      ImageView simpleVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (simpleVideoBg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_introduce;
      TextView tvVideoIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException, even after
      // all eleven lookups succeeded.
      return new ActivityStartCourseBinding((LinearLayoutCompat) rootView, igNext, igPlayPause,
          igPre, ivBack, recycler, rlTitle, simpleVideoBg, tvTime, tvVideoIntroduce, tvVideoTitle,
          videoview);
    }
    // Example: if the three ImageButtons, iv_back and recycler are found but rl_title is not, id
    // is R.id.rl_title and the message names it in package:id/rl_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
