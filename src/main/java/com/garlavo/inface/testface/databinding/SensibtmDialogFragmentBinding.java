/*
 * Typed holder for the views of the sensibtm_dialog_fragment layout, whose root is a
 * LinearLayoutCompat. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or by calling bind on a tree already inflated from that layout. bind looks up
 * fourteen child views by ID in a fixed order and constructs the holder only when every one is
 * found. Because of that, the public fields are never null once an instance exists, and they stay
 * valid as long as the caller keeps the view tree.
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

public final class SensibtmDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot so the ViewBinding contract
   * hands back the concrete LinearLayoutCompat type.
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
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private SensibtmDialogFragmentBinding(@NonNull LinearLayoutCompat rootView,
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
  public static SensibtmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensibtmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater returns the parent instead of
    // the inflated layout, and bind would then search and cast the wrong view. Passing parent
    // still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.sensibtm_dialog_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensibtmDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if the four check images resolve but ig_close does not, the
    // break at the igClose check leaves id equal to R.id.ig_close, and the message names that view
    // even if tv_commit is also absent.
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

      // The cast assumes the layout root is a LinearLayoutCompat; a root of another type fails
      // here with a ClassCastException rather than with the missing-ID message.
      return new SensibtmDialogFragmentBinding((LinearLayoutCompat) rootView, igCheckSkin1,
          igCheckSkin2, igCheckSkin3, igCheckSkin4, igClose, rlSkin1, rlSkin2, rlSkin3, rlSkin4,
          tvCommit, tvSkin1, tvSkin2, tvSkin3, tvSkin4);
    }
    // Reached only through a break, so id is the first ID in lookup order that was not found;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
