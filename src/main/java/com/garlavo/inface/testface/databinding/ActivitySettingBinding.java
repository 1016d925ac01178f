/*
 * Binds R.layout.activity_setting to typed fields. inflate builds the tree, then bind fetches nine
 * required children by ID, in field order, and passes them with the ConstraintLayout root to the
 * private constructor. Fields are final and set once, so a binding stays tied to the tree it was
 * made from. If any ID is absent, bind throws and no object is returned.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llAccount;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout rlAccountSafe;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMemorySize;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llAccount, @NonNull ImageView next,
      @NonNull RelativeLayout rlAccountSafe, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlExit, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMemorySize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAccount = llAccount;
    this.next = next;
    this.rlAccountSafe = rlAccountSafe;
    this.rlClearCache = rlClearCache;
    this.rlExit = rlExit;
    this.rlSetting = rlSetting;
    this.rlTitle = rlTitle;
    this.tvMemorySize = tvMemorySize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and the root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check; the root is added with the LayoutParams that inflate built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // break missingId skips the constructor call and lands on the throw below, with id still
    // holding the ID whose lookup returned null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayoutCompat llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      // The lookup order only decides which ID is named when several are missing: with both next
      // and rl_exit absent, next is checked first and is the one reported.
      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_account_safe;
      RelativeLayout rlAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSafe == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_exit;
      RelativeLayout rlExit = ViewBindings.findChildViewById(rootView, id);
      if (rlExit == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_memory_size;
      TextView tvMemorySize = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorySize == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException even after all nine children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, ivBack, llAccount, next,
          rlAccountSafe, rlClearCache, rlExit, rlSetting, rlTitle, tvMemorySize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
