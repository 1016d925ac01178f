/*
 * Binds a layout inflated straight into a caller-supplied parent, so the binding's root is that
 * parent rather than a view of its own. It exposes three ViewStubs, vb_empty, vb_error and
 * vb_loading, which callers can inflate later. Since the content joins the parent as soon as it is
 * inflated, only a two-argument inflate exists and the parent is required.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class LibDialogLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub vbEmpty;

  @NonNull
  public final ViewStub vbError;

  @NonNull
  public final ViewStub vbLoading;

  private LibDialogLayoutLoadingViewBinding(@NonNull View rootView, @NonNull ViewStub vbEmpty,
      @NonNull ViewStub vbError, @NonNull ViewStub vbLoading) {
    this.rootView = rootView;
    this.vbEmpty = vbEmpty;
    this.vbError = vbError;
    this.vbLoading = vbLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent at
    // once, so the returned view is not kept and bind searches parent instead.
    inflater.inflate(R.layout.lib_dialog_layout_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LibDialogLayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // An inflated ViewStub is replaced in the hierarchy, so calling bind after a stub was inflated
    // can miss it and throw.
    missingId: {
      id = R.id.vb_empty;
      ViewStub vbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vbEmpty == null) {
        break missingId;
      }

      id = R.id.vb_error;
      ViewStub vbError = ViewBindings.findChildViewById(rootView, id);
      if (vbError == null) {
        break missingId;
      }

      id = R.id.vb_loading;
      ViewStub vbLoading = ViewBindings.findChildViewById(rootView, id);
      if (vbLoading == null) {
        break missingId;
      }

      return new LibDialogLayoutLoadingViewBinding(rootView, vbEmpty, vbError, vbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
