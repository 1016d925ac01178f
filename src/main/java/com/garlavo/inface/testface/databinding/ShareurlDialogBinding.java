/*
 * Typed holder for the views of the shareurl_dialog layout, whose root is a ConstraintLayout.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves eight child views by ID in a fixed order and constructs the
 * holder only when all are found. As a result, the public fields are non-null for the life of the
 * instance.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ShareurlDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class at that ID passes the lookup, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View viewline;

  private ShareurlDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCircle,
      @NonNull LinearLayoutCompat llItem, @NonNull LinearLayout llQq, @NonNull LinearLayout llWeibo,
      @NonNull LinearLayout llWeixin, @NonNull LinearLayout llZone, @NonNull TextView tvTitle,
      @NonNull View viewline) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llItem = llItem;
    this.llQq = llQq;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llZone = llZone;
    this.tvTitle = tvTitle;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareurlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareurlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout, not the parent, is returned and bound;
    // the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.shareurl_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareurlDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each search, so the first failed lookup leaves its own ID there. Example:
    // if ll_circle and ll_item are found but ll_qq is not, the break happens with id equal to
    // R.id.ll_qq, and ll_weibo through viewline are never looked up.
    missingId: {
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayoutCompat llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_zone;
      LinearLayout llZone = ViewBindings.findChildViewById(rootView, id);
      if (llZone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, not
      // with the missing-ID message.
      return new ShareurlDialogBinding((ConstraintLayout) rootView, llCircle, llItem, llQq, llWeibo,
          llWeixin, llZone, tvTitle, viewline);
    }
    // Only a break reaches this line, so id holds the ID that was missing, reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
