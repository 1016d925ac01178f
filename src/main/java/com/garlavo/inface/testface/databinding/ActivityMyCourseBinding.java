/*
 * Binds R.layout.activity_my_course to four required child views under a LinearLayoutCompat root:
 * a RecyclerView, a back ImageView, a LinearLayoutCompat named llempty and a RelativeLayout title
 * bar. inflate builds the tree and hands it to bind. bind checks courese_list, iv_back, llempty
 * and rl_title in that order and throws on the first missing one. A returned instance therefore
 * has all four fields set and they never change.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityMyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field name follows the id courese_list as spelled in the layout. Renaming the id changes
   * this field name too.
   */
  @NonNull
  public final RecyclerView coureseList;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is bound from id llempty and must be a LinearLayoutCompat, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llempty;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityMyCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView coureseList, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llempty, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.coureseList = coureseList;
    this.ivBack = ivBack;
    this.llempty = llempty;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind. addView below handles attaching, and
    // it throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the first missing id is reported. For example, if courese_list is absent, the other
      // three are not checked.
      id = R.id.courese_list;
      RecyclerView coureseList = ViewBindings.findChildViewById(rootView, id);
      if (coureseList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llempty;
      LinearLayoutCompat llempty = ViewBindings.findChildViewById(rootView, id);
      if (llempty == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The root cast fails if the layout
      // root is not a LinearLayoutCompat.
      return new ActivityMyCourseBinding((LinearLayoutCompat) rootView, coureseList, ivBack, llempty,
          rlTitle);
    }
    // The id is mapped to its full resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
