/*
 * Holds typed references to the LinearLayout root of R.layout.dialog_gender_choose and five
 * descendants: two image views, two LinearLayoutCompat containers and one text view. The
 * one-argument inflate delegates to the three-argument form, which inflates detached, optionally
 * attaches, then calls bind. bind can also be used on a tree inflated elsewhere, as long as it
 * came from this layout. Every field is final and assigned once, so the references do not change
 * after construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class DialogGenderChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoys;

  @NonNull
  public final ImageView ivGirls;

  @NonNull
  public final LinearLayoutCompat llBoys;

  @NonNull
  public final LinearLayoutCompat llGirls;

  @NonNull
  public final TextView tvCancel;

  private DialogGenderChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoys,
      @NonNull ImageView ivGirls, @NonNull LinearLayoutCompat llBoys,
      @NonNull LinearLayoutCompat llGirls, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivBoys = ivBoys;
    this.ivGirls = ivGirls;
    this.llBoys = llBoys;
    this.llGirls = llGirls;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets the parent size the root from its layout
    // attributes while keeping attachment optional; attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.dialog_gender_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Five ids are checked in a fixed order. A null result at any step skips the constructor, and
    // id still holds the failing resource, which the message then reports.
    missingId: {
      id = R.id.iv_boys;
      ImageView ivBoys = ViewBindings.findChildViewById(rootView, id);
      if (ivBoys == null) {
        break missingId;
      }

      id = R.id.iv_girls;
      ImageView ivGirls = ViewBindings.findChildViewById(rootView, id);
      if (ivGirls == null) {
        break missingId;
      }

      id = R.id.ll_boys;
      LinearLayoutCompat llBoys = ViewBindings.findChildViewById(rootView, id);
      if (llBoys == null) {
        break missingId;
      }

      id = R.id.ll_girls;
      LinearLayoutCompat llGirls = ViewBindings.findChildViewById(rootView, id);
      if (llGirls == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Succeeds only when the layout's root element really is a LinearLayout; otherwise the cast
      // throws before any binding is returned.
      return new DialogGenderChooseBinding((LinearLayout) rootView, ivBoys, ivGirls, llBoys, llGirls,
          tvCancel);
    }
    // Reached only through a break, so id is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
