/*
 * Holds the profile edit layout's EditText, back image and two text views, all found under a
 * LinearLayout root. bind tries et_profile, iv_back, tv_count and tv_save in order and stops at
 * the first absent one with a NullPointerException; inflate builds the tree first and then calls
 * bind.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * Binding for R.layout.activity_edit_profile.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, once every view has been found.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etProfile,
      @NonNull ImageView ivBack, @NonNull TextView tvCount, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etProfile = etProfile;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; attachToParent adds the root afterwards
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the missing view.
    missingId: {
      id = R.id.et_profile;
      // A null here means the layout lacks et_profile.
      EditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Cast to LinearLayout: another root type throws ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, etProfile, ivBack, tvCount,
          tvSave);
    }
    // getResourceName gives the full name, e.g. package:id/tv_save for a missing tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
