/*
 * Typed holder for the views of the skin_btmdialogfragment layout, whose root is a
 * LinearLayoutCompat. inflate creates the layout and passes its root to bind, or a caller can bind
 * a tree inflated from this layout directly. bind finds fourteen child views by ID in a fixed
 * order and creates the holder only when none is missing. This means every public field is
 * non-null for as long as the instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class SkinBtmdialogfragmentBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot with its concrete LinearLayoutCompat type to
   * satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView igCheckSkin1;

  @NonNull
  public final ImageView igCheckSkin2;

  @NonNull
  public final ImageView igCheckSkin3;

  @NonNull
  public final ImageView igCheckSkin4;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final RelativeLayout rlSkin1;

  @NonNull
  public final RelativeLayout rlSkin2;

  @NonNull
  public final RelativeLayout rlSkin3;

  @NonNull
  public final RelativeLayout rlSkin4;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSkin1;

  @NonNull
  public final TextView tvSkin2;

  @NonNull
  public final TextView tvSkin3;

  @NonNull
  public final TextView tvSkin4;

  /**
   * Private, so the null checks in bind are the only path to an instance.
   */
  private SkinBtmdialogfragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView igCheckSkin1, @NonNull ImageView igCheckSkin2,
      @NonNull ImageView igCheckSkin3, @NonNull ImageView igCheckSkin4, @NonNull ImageView igClose,
      @NonNull RelativeLayout rlSkin1, @NonNull RelativeLayout rlSkin2,
      @NonNull RelativeLayout rlSkin3, @NonNull RelativeLayout rlSkin4, @NonNull TextView tvCommit,
      @NonNull TextView tvSkin1, @NonNull TextView tvSkin2, @NonNull TextView tvSkin3,
      @NonNull TextView tvSkin4) {
    this.rootView = rootView;
    this.igCheckSkin1 = igCheckSkin1;
    this.igCheckSkin2 = igCheckSkin2;
    this.igCheckSkin3 = igCheckSkin3;
    this.igCheckSkin4 = igCheckSkin4;
    this.igClose = igClose;
    this.rlSkin1 = rlSkin1;
    this.rlSkin2 = rlSkin2;
    this.rlSkin3 = rlSkin3;
    this.rlSkin4 = rlSkin4;
    this.tvCommit = tvCommit;
    this.tvSkin1 = tvSkin1;
    this.tvSkin2 = tvSkin2;
    this.tvSkin3 = tvSkin3;
    this.tvSkin4 = tvSkin4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinBtmdialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinBtmdialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated layout rather than the parent,
    // which is the view bind needs to search and cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.skin_btmdialogfragment, parent, false);
    // attachToParent set to true requires a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinBtmdialogfragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup records its ID in id first, so the break leaves the failing ID behind. Example:
    // if rl_skin_1 and rl_skin_2 are found but rl_skin_3 is not, id is R.id.rl_skin_3 at the
    // break, and the views after it in the order are never searched for.
    missingId: {
      id = R.id.ig_check_skin_1;
      ImageView igCheckSkin1 = ViewBindings.findChildViewById(rootView, id);
      if (igCheckSkin1 == null) {
        break missingId;
      }

      id = R.id.ig_check_skin_2;
      ImageView igCheckSkin2 = ViewBindings.findChildViewById(rootView, id);
      if (igCheckSkin2 == null) {
        break missingId;
      }

      id = R.id.ig_check_skin_3;
      ImageView igCheckSkin3 = ViewBindings.findChildViewById(rootView, id);
      if (igCheckSkin3 == null) {
        break missingId;
      }

      id = R.id.ig_check_skin_4;
      ImageView igCheckSkin4 = ViewBindings.findChildViewById(rootView, id);
      if (igCheckSkin4 == null) {
        break missingId;
      }

      id = R.id.ig_close;
      ImageView igClose = ViewBindings.findChildViewById(rootView, id);
      if (igClose == null) {
        break missingId;
      }

      id = R.id.rl_skin_1;
      RelativeLayout rlSkin1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSkin1 == null) {
        break missingId;
      }

      id = R.id.rl_skin_2;
      RelativeLayout rlSkin2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSkin2 == null) {
        break missingId;
      }

      id = R.id.rl_skin_3;
      RelativeLayout rlSkin3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSkin3 == null) {
        break missingId;
      }

      id = R.id.rl_skin_4;
      RelativeLayout rlSkin4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSkin4 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_skin_1;
      TextView tvSkin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin1 == null) {
        break missingId;
      }

      id = R.id.tv_skin_2;
      TextView tvSkin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin2 == null) {
        break missingId;
      }

      id = R.id.tv_skin_3;
      TextView tvSkin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin3 == null) {
        break missingId;
      }

      id = R.id.tv_skin_4;
      TextView tvSkin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin4 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws a ClassCastException
      // here instead of the missing-view message.
      return new SkinBtmdialogfragmentBinding((LinearLayoutCompat) rootView, igCheckSkin1,
          igCheckSkin2, igCheckSkin3, igCheckSkin4, igClose, rlSkin1, rlSkin2, rlSkin3, rlSkin4,
          tvCommit, tvSkin1, tvSkin2, tvSkin3, tvSkin4);
    }
    // Reached only via a break; the resource name of the first missing ID, in package:type/entry
    // form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
