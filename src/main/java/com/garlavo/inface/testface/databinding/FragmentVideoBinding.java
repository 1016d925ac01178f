/*
 * Exposes the RecyclerView gridVideo and the LinearLayoutCompat llNovideo from the fragment_video
 * layout, which is rooted at a ConstraintLayout. The static inflate overloads build the view tree
 * and pass its root to bind. bind must find both children before it returns a binding.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridVideo;

  @NonNull
  public final LinearLayoutCompat llNovideo;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridVideo, @NonNull LinearLayoutCompat llNovideo) {
    this.rootView = rootView;
    this.gridVideo = gridVideo;
    this.llNovideo = llNovideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // Adding the view here rather than through the inflater keeps root as the layout's own view.
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child: if grid_video is missing, ll_novideo is never
    // searched and id stays on grid_video for the message.
    missingId: {
      id = R.id.grid_video;
      RecyclerView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.ll_novideo;
      LinearLayoutCompat llNovideo = ViewBindings.findChildViewById(rootView, id);
      if (llNovideo == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, gridVideo, llNovideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
