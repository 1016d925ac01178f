/*
 * Gives typed access to a dialog layout whose RelativeLayout root holds two LinearLayout
 * containers and a TextView. Callers get an instance from inflate, which always routes through
 * bind, or from bind on an already inflated tree. bind looks up the three children in order and
 * either returns a fully populated binding or throws, so the constructor never receives a partial
 * set.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class LibUiLayoutDialogDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHavemsg;

  @NonNull
  public final TextView txtOnlytitle;

  private LibUiLayoutDialogDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHavemsg,
      @NonNull TextView txtOnlytitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutHavemsg = layoutHavemsg;
    this.txtOnlytitle = txtOnlytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUiLayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUiLayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, which bind needs; with true it would
    // return parent, so attaching is done by the addView below.
    View root = inflater.inflate(R.layout.lib_ui_layout_dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUiLayoutDialogDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so the exception below names exactly the view that
    // failed; a layout lacking layout_havemsg gives a message ending in id/layout_havemsg.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_havemsg;
      LinearLayout layoutHavemsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutHavemsg == null) {
        break missingId;
      }

      id = R.id.txt_onlytitle;
      TextView txtOnlytitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlytitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after the lookups, so a root of another type
      // fails with ClassCastException, not the missing-view exception.
      return new LibUiLayoutDialogDefaultBinding((RelativeLayout) rootView, layoutContent,
          layoutHavemsg, txtOnlytitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
