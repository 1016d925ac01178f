/*
 * Wraps the fragment_photos layout: a ConstraintLayout root holding the RecyclerView mGridView,
 * the LinearLayoutCompat llNoimage, the RelativeLayout mBottomly and the TextViews mDirCount and
 * mDirName. inflate produces the view tree and hands it to bind. bind resolves the five children
 * in a fixed order and builds the binding only if all are present; otherwise it throws, naming the
 * first absent ID.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class FragmentPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNoimage;

  @NonNull
  public final RelativeLayout mBottomly;

  @NonNull
  public final TextView mDirCount;

  @NonNull
  public final TextView mDirName;

  @NonNull
  public final RecyclerView mGridView;

  private FragmentPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNoimage, @NonNull RelativeLayout mBottomly,
      @NonNull TextView mDirCount, @NonNull TextView mDirName, @NonNull RecyclerView mGridView) {
    this.rootView = rootView;
    this.llNoimage = llNoimage;
    this.mBottomly = mBottomly;
    this.mDirCount = mDirCount;
    this.mDirName = mDirName;
    this.mGridView = mGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and each assigns id before searching, so the break
    // leaves id on the failing one. If both mDirCount and mGridView were missing, only mDirCount
    // is reported, since the block stops at the first gap.
    missingId: {
      id = R.id.ll_noimage;
      LinearLayoutCompat llNoimage = ViewBindings.findChildViewById(rootView, id);
      if (llNoimage == null) {
        break missingId;
      }

      id = R.id.mBottomly;
      RelativeLayout mBottomly = ViewBindings.findChildViewById(rootView, id);
      if (mBottomly == null) {
        break missingId;
      }

      id = R.id.mDirCount;
      TextView mDirCount = ViewBindings.findChildViewById(rootView, id);
      if (mDirCount == null) {
        break missingId;
      }

      id = R.id.mDirName;
      TextView mDirName = ViewBindings.findChildViewById(rootView, id);
      if (mDirName == null) {
        break missingId;
      }

      id = R.id.mGridView;
      RecyclerView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      return new FragmentPhotosBinding((ConstraintLayout) rootView, llNoimage, mBottomly,
          mDirCount, mDirName, mGridView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, so
    // callers see which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
