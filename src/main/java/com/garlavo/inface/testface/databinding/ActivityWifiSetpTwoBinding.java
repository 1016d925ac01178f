/*
 * Binds the second wifi-step layout, which holds a button and a close icon. inflate creates the
 * tree unattached and passes its root to bind. bind looks up btn_to_wifi, then ic_close, and
 * either builds the binding or throws naming the first absent id.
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
 * Binding for R.layout.activity_wifi_setp_two.
 */
public final class ActivityWifiSetpTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnToWifi;

  @NonNull
  public final ImageView icClose;

  private ActivityWifiSetpTwoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnToWifi, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.btnToWifi = btnToWifi;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSetpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSetpTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind. When
    // attachToParent is true the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_wifi_setp_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSetpTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed; that id is then turned into a resource name
    // for the exception message.
    missingId: {
      id = R.id.btn_to_wifi;
      AppCompatButton btnToWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnToWifi == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else the cast throws ClassCastException.
      return new ActivityWifiSetpTwoBinding((LinearLayout) rootView, btnToWifi, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
