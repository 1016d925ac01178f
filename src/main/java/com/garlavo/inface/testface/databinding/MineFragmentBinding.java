/*
 * Typed view references for the mine fragment layout: a ConstraintLayout root holding three image
 * views, a TextView, a LinearLayoutCompat and eight LinearLayouts. Callers obtain it through
 * inflate, which builds the tree and routes it to bind, or through bind on a tree inflated
 * elsewhere. bind resolves thirteen child IDs in a fixed order and aborts on the first missing
 * one, so the private constructor only ever receives a complete set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 我的界面
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind, so the layout's root element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGender;

  /**
   * RoundedImageView comes from the makeramen library; the lookup is generic, so the view under
   * iv_head must be that class or a subclass or the assignment fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAboutInface;

  @NonNull
  public final LinearLayout llAdvice;

  @NonNull
  public final LinearLayout llCourseRecord;

  @NonNull
  public final LinearLayout llDevicePic;

  /**
   * Unlike the rows, this container is a LinearLayoutCompat, so declaring it as a plain
   * LinearLayout in the layout would fail the same implicit cast.
   */
  @NonNull
  public final LinearLayoutCompat llHeadView;

  @NonNull
  public final LinearLayout llLeastUse;

  @NonNull
  public final LinearLayout llMyCourse;

  @NonNull
  public final LinearLayout llMyDevice;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGender,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llAboutInface, @NonNull LinearLayout llAdvice,
      @NonNull LinearLayout llCourseRecord, @NonNull LinearLayout llDevicePic,
      @NonNull LinearLayoutCompat llHeadView, @NonNull LinearLayout llLeastUse,
      @NonNull LinearLayout llMyCourse, @NonNull LinearLayout llMyDevice,
      @NonNull LinearLayout llRecord, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.llAboutInface = llAboutInface;
    this.llAdvice = llAdvice;
    this.llCourseRecord = llCourseRecord;
    this.llDevicePic = llDevicePic;
    this.llHeadView = llHeadView;
    this.llLeastUse = llLeastUse;
    this.llMyCourse = llMyCourse;
    this.llMyDevice = llMyDevice;
    this.llRecord = llRecord;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so this call always returns the new root, which is
    // what bind must search.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen lookups sets id first, so the break leaves id naming the first null; if
    // both ll_advice and ll_record were absent, only ll_advice would be reported.
    missingId: {
      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_about_inface;
      LinearLayout llAboutInface = ViewBindings.findChildViewById(rootView, id);
      if (llAboutInface == null) {
        break missingId;
      }

      id = R.id.ll_advice;
      LinearLayout llAdvice = ViewBindings.findChildViewById(rootView, id);
      if (llAdvice == null) {
        break missingId;
      }

      id = R.id.ll_course_record;
      LinearLayout llCourseRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCourseRecord == null) {
        break missingId;
      }

      id = R.id.ll_device_pic;
      LinearLayout llDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (llDevicePic == null) {
        break missingId;
      }

      id = R.id.ll_head_view;
      LinearLayoutCompat llHeadView = ViewBindings.findChildViewById(rootView, id);
      if (llHeadView == null) {
        break missingId;
      }

      id = R.id.ll_least_use;
      LinearLayout llLeastUse = ViewBindings.findChildViewById(rootView, id);
      if (llLeastUse == null) {
        break missingId;
      }

      id = R.id.ll_my_course;
      LinearLayout llMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (llMyCourse == null) {
        break missingId;
      }

      id = R.id.ll_my_device;
      LinearLayout llMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (llMyDevice == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new MineFragmentBinding((ConstraintLayout) rootView, ivGender, ivHead, ivSetting,
          llAboutInface, llAdvice, llCourseRecord, llDevicePic, llHeadView, llLeastUse, llMyCourse,
          llMyDevice, llRecord, tvNickName);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message ends in,
    // for example, id/tv_nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
