/*
 * Gives typed access to the children of the updateversion layout so callers need no id lookups of
 * their own. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds all nine required children by id in a fixed order and constructs the binding
 * only once every one is present. When a child is absent, bind throws a NullPointerException
 * naming the first missing id, so a layout that drops or renames a view fails at bind time rather
 * than on later use. Every field is final and set once in the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class UpdateversionBinding implements ViewBinding {
  /**
   * Kept apart from the public child fields; getRoot returns it, typed as the layout's root
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpdateTop;

  @NonNull
  public final LinearLayout llForceUpdate;

  @NonNull
  public final LinearLayoutCompat llNotip;

  @NonNull
  public final LinearLayout llRecommendUpdate;

  @NonNull
  public final NestedScrollView ntDescribe;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvNextUpdate;

  @NonNull
  public final TextView tvNowUpdate;

  @NonNull
  public final TextView tvVersion;

  private UpdateversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpdateTop, @NonNull LinearLayout llForceUpdate,
      @NonNull LinearLayoutCompat llNotip, @NonNull LinearLayout llRecommendUpdate,
      @NonNull NestedScrollView ntDescribe, @NonNull TextView tvDescribe,
      @NonNull TextView tvNextUpdate, @NonNull TextView tvNowUpdate, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clUpdateTop = clUpdateTop;
    this.llForceUpdate = llForceUpdate;
    this.llNotip = llNotip;
    this.llRecommendUpdate = llRecommendUpdate;
    this.ntDescribe = ntDescribe;
    this.tvDescribe = tvDescribe;
    this.tvNextUpdate = tvNextUpdate;
    this.tvNowUpdate = tvNowUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateversionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent to resolve its layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent still lets the parent supply layout
    // parameters, while attaching is done separately below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.updateversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateversionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after any break it still holds the id of the view that
      // was not found.
      id = R.id.cl_update_top;
      ConstraintLayout clUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateTop == null) {
        break missingId;
      }

      id = R.id.ll_force_update;
      LinearLayout llForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llForceUpdate == null) {
        break missingId;
      }

      id = R.id.ll_notip;
      LinearLayoutCompat llNotip = ViewBindings.findChildViewById(rootView, id);
      if (llNotip == null) {
        break missingId;
      }

      id = R.id.ll_recommend_update;
      LinearLayout llRecommendUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendUpdate == null) {
        break missingId;
      }

      id = R.id.nt_describe;
      NestedScrollView ntDescribe = ViewBindings.findChildViewById(rootView, id);
      if (ntDescribe == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_next_update;
      TextView tvNextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUpdate == null) {
        break missingId;
      }

      id = R.id.tv_now_update;
      TextView tvNowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNowUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException here, after all children were found.
      return new UpdateversionBinding((ConstraintLayout) rootView, clUpdateTop, llForceUpdate,
          llNotip, llRecommendUpdate, ntDescribe, tvDescribe, tvNextUpdate, tvNowUpdate, tvVersion);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:id/tv_version, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
