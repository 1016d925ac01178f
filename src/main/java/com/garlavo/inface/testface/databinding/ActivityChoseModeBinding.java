/*
 * Binds the activity_chose_mode layout, a LinearLayoutCompat root with two text views, two image
 * views and a RelativeLayout, to typed final fields. The inflate overloads create the tree and
 * delegate to bind. bind either returns a binding with every child present or throws naming the
 * first missing one.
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
 * Instances come only from bind, through the private constructor, so all five child fields are
 * non-null once built.
 */
public final class ActivityChoseModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnAistart;

  @NonNull
  public final TextView btnCustomstart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityChoseModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnAistart, @NonNull TextView btnCustomstart, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.btnAistart = btnAistart;
    this.btnCustomstart = btnCustomstart;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseModeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument one with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chose_mode, parent, false);
    // The root is added by hand only when asked; with attachToParent true, parent must not be
    // null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The checks run in the order written. If both iv_menu and rl_title are missing, the break
      // happens at iv_menu, and that name is reported.
      id = R.id.btn_aistart;
      TextView btnAistart = ViewBindings.findChildViewById(rootView, id);
      if (btnAistart == null) {
        break missingId;
      }

      id = R.id.btn_customstart;
      TextView btnCustomstart = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomstart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException after all
      // lookups have passed.
      return new ActivityChoseModeBinding((LinearLayoutCompat) rootView, btnAistart, btnCustomstart,
          ivBack, ivMenu, rlTitle);
    }
    // getResourceName turns the id still held in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
