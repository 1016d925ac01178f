/*
 * Binds R.layout.dialog_share, the largest of these layouts, to twelve typed final fields under a
 * ConstraintLayout root. The fields are a plain View, eight LinearLayouts, two LinearLayoutCompats
 * and a TextView. inflate creates the tree and passes its root to bind. bind resolves every id in
 * sequence and constructs the binding only after all twelve are found. Each field is final and
 * non-null once construction completes. A single missing id aborts the whole bind with a
 * NullPointerException that names it, and ids later in the sequence go unchecked. Adding a view to
 * this binding means adding a field, a constructor parameter and assignment, and a lookup step
 * inside the labelled block.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the plain View type, so the element with id line may be any widget class without
   * breaking the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * llItem and llItem2 are LinearLayoutCompat while the other ll fields are LinearLayout; the
   * generic lookup result is cast at assignment, so a mismatch in the layout throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final LinearLayoutCompat llItem2;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final TextView tvTitle;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llDelete, @NonNull LinearLayoutCompat llItem,
      @NonNull LinearLayoutCompat llItem2, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llZone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llCancel = llCancel;
    this.llCircle = llCircle;
    this.llDelete = llDelete;
    this.llItem = llItem;
    this.llItem2 = llItem2;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llZone = llZone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attachment happens only through the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Twelve lookups share this block, and each null breaks out before the constructor. For
    // example, if line, ll_cancel and ll_circle resolve but ll_delete does not, the exception
    // names ll_delete and the remaining eight are never looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayoutCompat llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayoutCompat llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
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

      // Arguments are passed positionally and must stay in the same order as the constructor
      // parameters, because several share the type LinearLayout and a swap would still compile.
      return new DialogShareBinding((ConstraintLayout) rootView, line, llCancel, llCircle, llDelete,
          llItem, llItem2, llQq, llSave, llWeibo, llWeixin, llZone, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
