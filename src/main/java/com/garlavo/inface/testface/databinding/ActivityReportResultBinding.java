/*
 * Binds the activity_report_result layout, including its WebView, to typed fields. inflate builds
 * the tree and hands its root to bind. bind looks up seven required child views by ID in order and
 * constructs the binding only if all exist; otherwise it throws with the first missing ID.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityReportResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat ll;

  /**
   * The layout's result_web element must be a WebView, since bind assigns the lookup result to
   * this type.
   */
  @NonNull
  public final WebView resultWeb;

  @NonNull
  public final RelativeLayout rlBlackheadDevice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityReportResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayoutCompat ll, @NonNull WebView resultWeb,
      @NonNull RelativeLayout rlBlackheadDevice, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ll = ll;
    this.resultWeb = resultWeb;
    this.rlBlackheadDevice = rlBlackheadDevice;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root, not parent; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.activity_report_result, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportResultBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rl_blackhead_device is absent, the first four lookups succeed and id holds
    // R.id.rl_blackhead_device. The check then breaks out, and the exception names that ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.result_web;
      WebView resultWeb = ViewBindings.findChildViewById(rootView, id);
      if (resultWeb == null) {
        break missingId;
      }

      id = R.id.rl_blackhead_device;
      RelativeLayout rlBlackheadDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackheadDevice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a ConstraintLayout for this
      // cast.
      return new ActivityReportResultBinding((ConstraintLayout) rootView, ivBack, ivShare, ll,
          resultWeb, rlBlackheadDevice, rlTitle, tvTitle);
    }
    // Converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
