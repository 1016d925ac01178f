/*
 * Holds typed references into the upgrade progress layout, a ContentLoadingProgressBar and three
 * TextViews. Either inflate overload builds the view tree and hands it to bind, and bind can also
 * be called on a tree inflated elsewhere. bind checks the four children in a fixed order and
 * throws on the first missing one. All fields are final and set once in the private constructor.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * 升级使用的进度条
 */
public final class LayoutUpgradeProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbUpgradeProcess;

  @NonNull
  public final TextView tvDownlodeTitle;

  @NonNull
  public final TextView tvKbprocess;

  @NonNull
  public final TextView tvProcess;

  private LayoutUpgradeProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbUpgradeProcess, @NonNull TextView tvDownlodeTitle,
      @NonNull TextView tvKbprocess, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.pbUpgradeProcess = pbUpgradeProcess;
    this.tvDownlodeTitle = tvDownlodeTitle;
    this.tvKbprocess = tvKbprocess;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below, so the call returns the new root rather than parent, and bind always searches the
    // right tree.
    View root = inflater.inflate(R.layout.layout_upgrade_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeProcessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is pb_upgrade_process, tv_downlode_title, tv_kbprocess, tv_process; when
    // several are missing, only the first in this order is reported, because id is overwritten
    // just before each lookup.
    missingId: {
      id = R.id.pb_upgrade_process;
      ContentLoadingProgressBar pbUpgradeProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgradeProcess == null) {
        break missingId;
      }

      id = R.id.tv_downlode_title;
      TextView tvDownlodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownlodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_kbprocess;
      TextView tvKbprocess = ViewBindings.findChildViewById(rootView, id);
      if (tvKbprocess == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so the constructor never receives a
      // partial set.
      return new LayoutUpgradeProcessBinding((LinearLayout) rootView, pbUpgradeProcess,
          tvDownlodeTitle, tvKbprocess, tvProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
