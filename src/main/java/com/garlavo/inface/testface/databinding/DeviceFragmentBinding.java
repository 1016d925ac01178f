/*
 * Wraps the device_fragment layout as final public fields: a LinearLayout root with two nested
 * LinearLayouts (btn_connected and ll_connect_mr), one ImageView and four TextViews. Callers get
 * an instance only from inflate or bind. inflate inflates the layout and forwards the root to
 * bind, which checks the seven ids in field order and throws on the first one missing. The root
 * and all seven children are fixed at construction and stay tied to that one view tree.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class DeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, as is llConnectMr. The layout element for btn_connected must be a
   * LinearLayout or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnConnected;

  @NonNull
  public final ImageView imgMachine;

  @NonNull
  public final LinearLayout llConnectMr;

  @NonNull
  public final TextView tvConnectMr;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four TextView parameters sit side by side, so the compiler would not catch an order slip among
   * tvConnectMr, tvConnected, tvDetail and tvTitle.
   */
  private DeviceFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnConnected,
      @NonNull ImageView imgMachine, @NonNull LinearLayout llConnectMr,
      @NonNull TextView tvConnectMr, @NonNull TextView tvConnected, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnected = btnConnected;
    this.imgMachine = imgMachine;
    this.llConnectMr = llConnectMr;
    this.tvConnectMr = tvConnectMr;
    this.tvConnected = tvConnected;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout have no container to resolve
    // against, so the caller sets layout params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment, parent, false);
    if (attachToParent) {
      // Runs only after inflation has finished, and it is the only place parent is dereferenced,
      // so a null parent fails only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with btn_connected, img_machine and ll_connect_mr present but tv_connect_mr absent,
    // the fourth lookup returns null and id stays R.id.tv_connect_mr. The exception names that id,
    // and tv_connected and the later ids are not checked.
    missingId: {
      id = R.id.btn_connected;
      LinearLayout btnConnected = ViewBindings.findChildViewById(rootView, id);
      if (btnConnected == null) {
        break missingId;
      }

      id = R.id.img_machine;
      ImageView imgMachine = ViewBindings.findChildViewById(rootView, id);
      if (imgMachine == null) {
        break missingId;
      }

      id = R.id.ll_connect_mr;
      LinearLayout llConnectMr = ViewBindings.findChildViewById(rootView, id);
      if (llConnectMr == null) {
        break missingId;
      }

      id = R.id.tv_connect_mr;
      TextView tvConnectMr = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMr == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeviceFragmentBinding((LinearLayout) rootView, btnConnected, imgMachine,
          llConnectMr, tvConnectMr, tvConnected, tvDetail, tvTitle);
    }
    // NullPointerException is used only for a missing view. A failure of the root cast or of a
    // typed lookup shows up instead as ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
