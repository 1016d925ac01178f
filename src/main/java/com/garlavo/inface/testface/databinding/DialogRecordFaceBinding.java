/*
 * Binds the tree inflated from R.layout.dialog_record_face, whose root is a RelativeLayout, to
 * four typed final fields: one ImageView, one LinearLayoutCompat and two TextViews. inflate
 * creates the hierarchy and hands its root to bind. bind walks the required ids in order and
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * it could not find.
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

public final class DialogRecordFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final LinearLayoutCompat llCenterBg;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMine;

  private DialogRecordFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView igClose,
      @NonNull LinearLayoutCompat llCenterBg, @NonNull TextView tvFriend,
      @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.igClose = igClose;
    this.llCenterBg = llCenterBg;
    this.tvFriend = tvFriend;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the root is added manually only when requested; a null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.dialog_record_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordFaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out of this labelled block, skipping the constructor call at
    // its end. The order ig_close, ll_center_bg, tv_friend, tv_mine decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.ig_close;
      ImageView igClose = ViewBindings.findChildViewById(rootView, id);
      if (igClose == null) {
        break missingId;
      }

      id = R.id.ll_center_bg;
      LinearLayoutCompat llCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (llCenterBg == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the declared type of rootView and getRoot, and fails with
      // ClassCastException for any other root.
      return new DialogRecordFaceBinding((RelativeLayout) rootView, igClose, llCenterBg, tvFriend,
          tvMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
