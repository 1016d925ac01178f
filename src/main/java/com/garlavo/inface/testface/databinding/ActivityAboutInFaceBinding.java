/*
 * Holds typed references to the eleven required views of activity_about_in_face. inflate creates
 * the layout and passes its root to bind. bind searches for each view by ID in a fixed order and
 * either builds an instance holding all of them or throws naming the first ID it could not find.
 * Callers then reach the rows, title and version texts through the public final fields, and the
 * root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityAboutInFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igUpdateRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlEncourage;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TextView tvNewVer;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so the only way to get an instance is through bind, which first proves every view
   * exists.
   */
  private ActivityAboutInFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igUpdateRight, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlEncourage, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUpdate,
      @NonNull RelativeLayout rlUserAgreement, @NonNull TextView tvNewVer, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.igUpdateRight = igUpdateRight;
    this.ivBack = ivBack;
    this.rlEncourage = rlEncourage;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlTitle = rlTitle;
    this.rlUpdate = rlUpdate;
    this.rlUserAgreement = rlUserAgreement;
    this.tvNewVer = tvNewVer;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was given to bind on every call.
    return rootView;
  }

  @NonNull
  public static ActivityAboutInFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutInFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout root rather than the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_in_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutInFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // id is reassigned before every search, so when a lookup returns null and the block is left,
    // id still holds the ID that failed. Earlier successful lookups are simply discarded.
    missingId: {
      // Lookups follow alphabetical order of the ID names, the same order as the constructor
      // parameters.
      id = R.id.ig_update_right;
      ImageView igUpdateRight = ViewBindings.findChildViewById(rootView, id);
      if (igUpdateRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_encourage;
      RelativeLayout rlEncourage = ViewBindings.findChildViewById(rootView, id);
      if (rlEncourage == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      // In this layout rl_title is a RelativeLayout found directly, not an included layout with
      // its own binding.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      // tv_new_ver and tv_version_name are separate required TextViews, and both must be present
      // for binding to succeed.
      id = R.id.tv_new_ver;
      TextView tvNewVer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVer == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws if the layout root is
      // not a ConstraintLayout.
      return new ActivityAboutInFaceBinding((ConstraintLayout) rootView, igUpdateRight, ivBack,
          rlEncourage, rlPrivacyPolicy, rlTitle, rlUpdate, rlUserAgreement, tvNewVer, tvSave,
          tvTitle, tvVersionName);
    }
    // Example: with tv_save missing, the first eight lookups succeed, id equals R.id.tv_save at
    // the break, and the exception message names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
