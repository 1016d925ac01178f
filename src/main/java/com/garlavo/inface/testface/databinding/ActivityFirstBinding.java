/*
 * Holds the seven views of the first layout: a close image, three LinearLayout rows, the tv_agree
 * text and two text views for user_agree and user_private. bind looks each id up in a fixed order
 * and returns a filled instance, or throws a NullPointerException naming the first id it could not
 * find. inflate with no parent returns an unattached root.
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

/**
 * Binding for R.layout.activity_first. tv_agree is the consent toggle; its selected state is read.
 */
public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as LinearLayout like ll_qq and ll_weixin; a view of another type under these ids throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView userAgree;

  @NonNull
  public final TextView userPrivate;

  private ActivityFirstBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llQq, @NonNull LinearLayout llWeixin,
      @NonNull TextView tvAgree, @NonNull TextView userAgree, @NonNull TextView userPrivate) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llPhone = llPhone;
    this.llQq = llQq;
    this.llWeixin = llWeixin;
    this.tvAgree = tvAgree;
    this.userAgree = userAgree;
    this.userPrivate = userPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the branch below adds the root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming that view; success returns from inside the
    // block.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.user_agree;
      TextView userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      id = R.id.user_private;
      TextView userPrivate = ViewBindings.findChildViewById(rootView, id);
      if (userPrivate == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast.
      return new ActivityFirstBinding((LinearLayout) rootView, imgClose, llPhone, llQq, llWeixin,
          tvAgree, userAgree, userPrivate);
    }
    // E.g. if ll_qq is absent, id holds R.id.ll_qq and the message names it as package:id/ll_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
