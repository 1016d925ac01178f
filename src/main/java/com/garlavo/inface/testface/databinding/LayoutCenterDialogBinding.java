/*
 * Binds the layout_center_dialog layout. Its LinearLayout root holds the TextViews btnN, btnP,
 * message and title, the LinearLayouts buttonLayout, contentView, materialBackground and
 * messageContentView, and the ScrollView messageContentRoot. Callers use either inflate overload
 * or bind on an existing view, and in each case bind searches for all nine children in a fixed
 * order. Only when every lookup succeeds is the root cast and the binding built, so a caller never
 * holds a binding with an absent view.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class LayoutCenterDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnN;

  @NonNull
  public final TextView btnP;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout materialBackground;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView messageContentRoot;

  @NonNull
  public final LinearLayout messageContentView;

  @NonNull
  public final TextView title;

  private LayoutCenterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnN,
      @NonNull TextView btnP, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout contentView, @NonNull LinearLayout materialBackground,
      @NonNull TextView message, @NonNull ScrollView messageContentRoot,
      @NonNull LinearLayout messageContentView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnN = btnN;
    this.btnP = btnP;
    this.buttonLayout = buttonLayout;
    this.contentView = contentView;
    this.materialBackground = materialBackground;
    this.message = message;
    this.messageContentRoot = messageContentRoot;
    this.messageContentView = messageContentView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterDialogBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups share one exit, and each sets id first, so a break leaves id on the failing
    // view. With btn_n present but btn_p missing, the checks stop at btn_p and none of the
    // remaining seven views are searched.
    missingId: {
      id = R.id.btn_n;
      TextView btnN = ViewBindings.findChildViewById(rootView, id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_p;
      TextView btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      // The declared variable type fixes the expected class. If buttonLayout exists but is not a
      // LinearLayout, the unchecked generic return fails here with ClassCastException rather than
      // at the null check.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.material_background;
      LinearLayout materialBackground = ViewBindings.findChildViewById(rootView, id);
      if (materialBackground == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_content_root;
      ScrollView messageContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageContentRoot == null) {
        break missingId;
      }

      id = R.id.message_content_view;
      LinearLayout messageContentView = ViewBindings.findChildViewById(rootView, id);
      if (messageContentView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutCenterDialogBinding((LinearLayout) rootView, btnN, btnP, buttonLayout,
          contentView, materialBackground, message, messageContentRoot, messageContentView, title);
    }
    // getResourceName reads the name through the root's Resources, so the message shows the ID's
    // resource name rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
