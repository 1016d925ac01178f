/*
 * Provides typed references into R.layout.dialog_login_select_image: a LinearLayout root plus four
 * TextViews. Callers inflate through either inflate overload or call bind on an existing root.
 * bind performs every child lookup before constructing anything, so a returned instance always has
 * all four fields non-null. getRoot returns the same root object that bind was given.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class DialogLoginSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoginSelectImgAlbums;

  @NonNull
  public final TextView tvLoginSelectImgCamera;

  @NonNull
  public final TextView tvSavePic;

  private DialogLoginSelectImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLoginSelectImgAlbums, @NonNull TextView tvLoginSelectImgCamera,
      @NonNull TextView tvSavePic) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLoginSelectImgAlbums = tvLoginSelectImgAlbums;
    this.tvLoginSelectImgCamera = tvLoginSelectImgCamera;
    this.tvSavePic = tvSavePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller owns placing getRoot() into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout parameters here; attachment is deferred to
    // the explicit addView so the returned root is the inflated view itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_login_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSelectImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Four lookups in a fixed order. For example, if tv_cancel and tv_login_select_img_albums are
    // found but tv_login_select_img_camera is null, control leaves the block with id set to
    // tv_login_select_img_camera and tv_save_pic is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_login_select_img_albums;
      TextView tvLoginSelectImgAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSelectImgAlbums == null) {
        break missingId;
      }

      id = R.id.tv_login_select_img_camera;
      TextView tvLoginSelectImgCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSelectImgCamera == null) {
        break missingId;
      }

      id = R.id.tv_save_pic;
      TextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout because getRoot is declared with that narrower type;
      // another root type throws ClassCastException.
      return new DialogLoginSelectImageBinding((LinearLayout) rootView, tvCancel,
          tvLoginSelectImgAlbums, tvLoginSelectImgCamera, tvSavePic);
    }
    // getResourceName converts the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
