/*
 * Gives typed access to the activity_connected_device layout: a ConstraintLayout root with two
 * image views, two LinearLayoutCompat containers, two RelativeLayouts and two text views. The
 * inflate overloads produce the view tree and pass its root to bind. bind fetches the eight
 * children by id, in a set order, and builds the binding only when none is missing. Otherwise it
 * throws with the name of the first absent id. Fields are final, so the references never change
 * after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * bind is the only path to the private constructor, which is why every child field can be marked
 * non-null.
 */
public final class ActivityConnectedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayoutCompat ll;

  /**
   * ll and llEmpty are both required; bind fails if either is absent, whatever visibility the
   * screen gives them later.
   */
  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RelativeLayout rlBlackheadDevice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvSave;

  private ActivityConnectedDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSmall, @NonNull LinearLayoutCompat ll,
      @NonNull LinearLayoutCompat llEmpty, @NonNull RelativeLayout rlBlackheadDevice,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMachineName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSmall = ivSmall;
    this.ll = ll;
    this.llEmpty = llEmpty;
    this.rlBlackheadDevice = rlBlackheadDevice;
    this.rlTitle = rlTitle;
    this.tvMachineName = tvMachineName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent, so no layout parameters from a container and no automatic
    // adding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the tree unattached, and the check below decides whether
    // to add it.
    View root = inflater.inflate(R.layout.activity_connected_device, parent, false);
    // With this flag true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // If both ll_empty and tv_save are missing, this check fails first, so the message names
      // ll_empty and not tv_save.
      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_blackhead_device;
      // The declared type is RelativeLayout; a view of another class under rl_blackhead_device
      // makes this assignment throw a ClassCastException.
      RelativeLayout rlBlackheadDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackheadDevice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityConnectedDeviceBinding((ConstraintLayout) rootView, ivBack, ivSmall, ll,
          llEmpty, rlBlackheadDevice, rlTitle, tvMachineName, tvSave);
    }
    // id still holds the child that failed, and getResourceName turns it into text for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
