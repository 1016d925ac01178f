/*
 * Maps R.layout.activity_skin_condition to sixteen typed, final view fields under a
 * LinearLayoutCompat root. Both inflate overloads end in bind: the short one delegates to the long
 * one, which inflates the layout and calls bind. bind looks up each child by ID and builds the
 * object through the private constructor. Because bind either returns a fully populated binding or
 * throws, code holding an instance can use every field without null checks.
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

public final class ActivitySkinConditionBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, matching the cast in bind; getRoot returns it with that type so
   * no caller cast is needed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView igRight1;

  @NonNull
  public final ImageView igRight2;

  @NonNull
  public final ImageView igRight3;

  @NonNull
  public final ImageView igRight4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSensitivity;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWateroil;

  @NonNull
  public final RelativeLayout rlWrinkles;

  @NonNull
  public final TextView tvNextstep;

  @NonNull
  public final TextView tvRetest;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final TextView tvSkin;

  @NonNull
  public final TextView tvWateroil;

  @NonNull
  public final TextView tvWrinkles;

  /**
   * Parameter order must match the argument order of the single call in bind. Many parameters
   * share a type, so a swap there would compile but put views in the wrong fields.
   */
  private ActivitySkinConditionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView igRight1, @NonNull ImageView igRight2, @NonNull ImageView igRight3,
      @NonNull ImageView igRight4, @NonNull ImageView ivBack, @NonNull RelativeLayout rlSensitivity,
      @NonNull RelativeLayout rlSkin, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWateroil, @NonNull RelativeLayout rlWrinkles,
      @NonNull TextView tvNextstep, @NonNull TextView tvRetest, @NonNull TextView tvSensitivity,
      @NonNull TextView tvSkin, @NonNull TextView tvWateroil, @NonNull TextView tvWrinkles) {
    this.rootView = rootView;
    this.igRight1 = igRight1;
    this.igRight2 = igRight2;
    this.igRight3 = igRight3;
    this.igRight4 = igRight4;
    this.ivBack = ivBack;
    this.rlSensitivity = rlSensitivity;
    this.rlSkin = rlSkin;
    this.rlTitle = rlTitle;
    this.rlWateroil = rlWateroil;
    this.rlWrinkles = rlWrinkles;
    this.tvNextstep = tvNextstep;
    this.tvRetest = tvRetest;
    this.tvSensitivity = tvSensitivity;
    this.tvSkin = tvSkin;
    this.tvWateroil = tvWateroil;
    this.tvWrinkles = tvWrinkles;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach give a detached root whose XML layout_ attributes are not
    // applied, since LayoutInflater has no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root rather than
    // parent, which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_skin_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing ID throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySkinConditionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ig_right_1;
      // The generic return type makes this assignment a cast to ImageView; a view with ID
      // ig_right_1 of an unrelated class throws ClassCastException, not the missing-view error.
      ImageView igRight1 = ViewBindings.findChildViewById(rootView, id);
      if (igRight1 == null) {
        break missingId;
      }

      id = R.id.ig_right_2;
      ImageView igRight2 = ViewBindings.findChildViewById(rootView, id);
      if (igRight2 == null) {
        break missingId;
      }

      id = R.id.ig_right_3;
      ImageView igRight3 = ViewBindings.findChildViewById(rootView, id);
      if (igRight3 == null) {
        break missingId;
      }

      id = R.id.ig_right_4;
      ImageView igRight4 = ViewBindings.findChildViewById(rootView, id);
      if (igRight4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_sensitivity;
      RelativeLayout rlSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (rlSensitivity == null) {
        break missingId;
      }

      id = R.id.rl_skin;
      RelativeLayout rlSkin = ViewBindings.findChildViewById(rootView, id);
      if (rlSkin == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wateroil;
      RelativeLayout rlWateroil = ViewBindings.findChildViewById(rootView, id);
      if (rlWateroil == null) {
        break missingId;
      }

      id = R.id.rl_wrinkles;
      RelativeLayout rlWrinkles = ViewBindings.findChildViewById(rootView, id);
      if (rlWrinkles == null) {
        break missingId;
      }

      id = R.id.tv_nextstep;
      TextView tvNextstep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextstep == null) {
        break missingId;
      }

      id = R.id.tv_retest;
      TextView tvRetest = ViewBindings.findChildViewById(rootView, id);
      if (tvRetest == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_skin;
      TextView tvSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin == null) {
        break missingId;
      }

      id = R.id.tv_wateroil;
      TextView tvWateroil = ViewBindings.findChildViewById(rootView, id);
      if (tvWateroil == null) {
        break missingId;
      }

      id = R.id.tv_wrinkles;
      TextView tvWrinkles = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkles == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayoutCompat, even when all
      // sixteen children were found.
      return new ActivitySkinConditionBinding((LinearLayoutCompat) rootView, igRight1, igRight2,
          igRight3, igRight4, ivBack, rlSensitivity, rlSkin, rlTitle, rlWateroil, rlWrinkles,
          tvNextstep, tvRetest, tvSensitivity, tvSkin, tvWateroil, tvWrinkles);
    }
    // Example: if ig_right_1 and ig_right_2 are present but ig_right_3 is not, id is
    // R.id.ig_right_3 and the message ends with its package:id/ig_right_3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked exception, so nothing forces them to
    // handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
