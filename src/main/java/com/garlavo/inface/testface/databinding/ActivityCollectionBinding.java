/*
 * Wraps the activity_collection layout in typed fields: a LinearLayoutCompat root, a TabLayout, a
 * ViewPager, a title bar, a text view and a nested LinearLayoutCompat. inflate builds the tree and
 * calls bind. bind finds each of the six children by id, then calls the private constructor. This
 * class only holds the views; it does not connect the TabLayout to the ViewPager or set any
 * adapter.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garlavo.inface.testface.R;

/**
 * Each field is final and filled once by the private constructor, which only bind reaches after
 * every lookup succeeds.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field is distinct from rootView even though both have the same type; it is the child
   * found under R.id.ll.
   */
  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSave;

  private ActivityCollectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat ll,
      @NonNull ViewPager mainViewPager, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tablayout, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ll = ll;
    this.mainViewPager = mainViewPager;
    this.rlTitle = rlTitle;
    this.tablayout = tablayout;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is a detached tree whose root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching, if requested, happens in the next step
    // through addView.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // A missing ViewPager under main_view_pager stops here, before the tablayout lookup, so the
      // exception then names main_view_pager.
      id = R.id.main_view_pager;
      ViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // If the view at this id is not a TabLayout, the assignment throws a ClassCastException
      // rather than taking the missing-view path.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayoutCompat; every one of the six children
      // has been checked non-null by this point.
      return new ActivityCollectionBinding((LinearLayoutCompat) rootView, ivBack, ll, mainViewPager,
          rlTitle, tablayout, tvSave);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
