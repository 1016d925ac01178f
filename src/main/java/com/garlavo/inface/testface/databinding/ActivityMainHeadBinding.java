/*
 * Binds the head layout R.layout.activity_main_head, whose root is a LinearLayoutCompat, to nine
 * typed child views. These are three ImageViews, three LinearLayoutCompat containers, two
 * TextViews and a ViewPager2. inflate builds the view tree and always passes it to bind. bind
 * looks the ids up in alphabetical order and throws on the first missing one, so every public
 * field of a returned instance is non-null. The fields are final and are never reassigned after
 * the private constructor runs.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavo.inface.testface.R;

public final class ActivityMainHeadBinding implements ViewBinding {
  /**
   * This holds the view that bind received, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView igCourse;

  @NonNull
  public final ImageView igDevice;

  @NonNull
  public final ImageView igMine;

  @NonNull
  public final LinearLayoutCompat llCourse;

  @NonNull
  public final LinearLayoutCompat llDevice;

  @NonNull
  public final LinearLayoutCompat llMefragment;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMine;

  /**
   * The view with id viewpager must be an actual ViewPager2. A different class there makes bind
   * throw ClassCastException on assignment.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this constructor, after every argument has been found.
   */
  private ActivityMainHeadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView igCourse, @NonNull ImageView igDevice, @NonNull ImageView igMine,
      @NonNull LinearLayoutCompat llCourse, @NonNull LinearLayoutCompat llDevice,
      @NonNull LinearLayoutCompat llMefragment, @NonNull TextView tvDevice,
      @NonNull TextView tvMine, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.igCourse = igCourse;
    this.igDevice = igDevice;
    this.igMine = igMine;
    this.llCourse = llCourse;
    this.llDevice = llDevice;
    this.llMefragment = llMefragment;
    this.tvDevice = tvDevice;
    this.tvMine = tvMine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached; the caller adds getRoot()
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main_head, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the exit path after the block knows which one
      // failed. For example, if ig_mine is missing, the lookups for ll_course through viewpager
      // are skipped.
      id = R.id.ig_course;
      ImageView igCourse = ViewBindings.findChildViewById(rootView, id);
      if (igCourse == null) {
        break missingId;
      }

      id = R.id.ig_device;
      ImageView igDevice = ViewBindings.findChildViewById(rootView, id);
      if (igDevice == null) {
        break missingId;
      }

      id = R.id.ig_mine;
      ImageView igMine = ViewBindings.findChildViewById(rootView, id);
      if (igMine == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayoutCompat llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayoutCompat llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_mefragment;
      LinearLayoutCompat llMefragment = ViewBindings.findChildViewById(rootView, id);
      if (llMefragment == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a tree whose root has another type
      // throws ClassCastException here.
      return new ActivityMainHeadBinding((LinearLayoutCompat) rootView, igCourse, igDevice, igMine,
          llCourse, llDevice, llMefragment, tvDevice, tvMine, viewpager);
    }
    // The failing id is resolved to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
