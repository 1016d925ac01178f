/*
 * Binds the activity_record_video_photo layout, whose root is a LinearLayoutCompat, to typed
 * fields. inflate creates the tree and passes its root to bind. bind resolves the thirteen child
 * views by ID in a fixed order and constructs the binding only when all are present; otherwise it
 * throws, naming the first missing ID. The fields are final and set once.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityRecordVideoPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayoutCompat, so a layout
   * with a different top element fails at that cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final ImageView playCenterBg;

  @NonNull
  public final RelativeLayout playCenterRel;

  @NonNull
  public final TextView playRcTime;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final LinearLayoutCompat recordVideo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayoutCompat takePhoto;

  @NonNull
  public final TextView tvRecordVideo;

  @NonNull
  public final TextView tvTakePhoto;

  private ActivityRecordVideoPhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivQuestion, @NonNull LinearLayoutCompat ll,
      @NonNull LinearLayout llTips, @NonNull ImageView playCenterBg,
      @NonNull RelativeLayout playCenterRel, @NonNull TextView playRcTime,
      @NonNull ImageView playView, @NonNull LinearLayoutCompat recordVideo,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayoutCompat takePhoto,
      @NonNull TextView tvRecordVideo, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQuestion = ivQuestion;
    this.ll = ll;
    this.llTips = llTips;
    this.playCenterBg = playCenterBg;
    this.playCenterRel = playCenterRel;
    this.playRcTime = playRcTime;
    this.playView = playView;
    this.recordVideo = recordVideo;
    this.rlTitle = rlTitle;
    this.takePhoto = takePhoto;
    this.tvRecordVideo = tvRecordVideo;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds or sets it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout root itself; the optional
    // parent is used only to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_record_video_photo, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoPhotoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the error path below it names the view whose lookup just
    // returned null.
    int id;
    // Any failed lookup jumps past the return to the code after this block. Example: if play_view
    // is missing, the first seven lookups succeed, id is R.id.play_view, and the exception message
    // names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.play_center_bg;
      ImageView playCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (playCenterBg == null) {
        break missingId;
      }

      id = R.id.play_center_rel;
      RelativeLayout playCenterRel = ViewBindings.findChildViewById(rootView, id);
      if (playCenterRel == null) {
        break missingId;
      }

      id = R.id.play_rc_time;
      TextView playRcTime = ViewBindings.findChildViewById(rootView, id);
      if (playRcTime == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.record_video;
      LinearLayoutCompat recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.take_photo;
      LinearLayoutCompat takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tv_record_video;
      TextView tvRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVideo == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups pass, so a wrong root type surfaces
      // here as a ClassCastException rather than as a missing-ID error.
      return new ActivityRecordVideoPhotoBinding((LinearLayoutCompat) rootView, ivBack, ivQuestion,
          ll, llTips, playCenterBg, playCenterRel, playRcTime, playView, recordVideo, rlTitle,
          takePhoto, tvRecordVideo, tvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout missing any bound view breaks immediately rather than
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
