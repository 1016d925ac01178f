/*
 * Binds the first wifi-step layout: a start button and a back icon. Either inflate overload builds
 * the tree detached and ends in bind. bind resolves btn_started, then iv_back, and throws naming
 * the first id not found, so a returned binding always holds both views.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * Binding for R.layout.activity_wifi_step_one.
 */
public final class ActivityWifiStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStarted;

  @NonNull
  public final ImageView ivBack;

  private ActivityWifiStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStarted, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnStarted = btnStarted;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent, and bind must receive
    // that root. Attaching happens by addView below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiStepOneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names exactly the view
    // that was not found.
    missingId: {
      id = R.id.btn_started;
      AppCompatButton btnStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnStarted == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new ActivityWifiStepOneBinding((LinearLayout) rootView, btnStarted, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
