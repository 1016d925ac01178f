/*
 * Ties the inflated login layout to thirteen typed child views and exposes them as public final
 * fields. An instance is obtained in one of two ways. The inflate methods first build the tree
 * from R.layout.activity_login_phone and then call bind. Alternatively, bind can be called alone
 * on a tree that already exists. bind checks each required id in a fixed order and throws at the
 * first one that is absent, so an instance only exists when every field is non-null. The private
 * constructor sets all fields once.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;
import com.garlavo.inface.testface.util.CountdownTextView;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  /**
   * This is the same object that was handed to bind, cast to ConstraintLayout, and getRoot returns
   * it so the whole tree can be attached or shown.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnNext;

  public final EditText etPhone;

  public final EditText etSmsCode;

  public final ImageView imgPhoneClear;

  public final AppCompatImageView ivBack;

  public final View linePhone;

  public final View lineSms;

  public final View lineView;

  public final View lineView2;

  public final TextView phoneHead;

  public final TextView smsTxt;

  public final TextView titlePhone;

  /**
   * The field is typed as CountdownTextView, so bind fails with ClassCastException if the view
   * carrying tv_send_smsCode is any other class.
   */
  public final CountdownTextView tvSendSmsCode;

  /**
   * The constructor is private, so instances come only through bind, which has already checked
   * that no argument is null.
   */
  private ActivityLoginPhoneBinding(ConstraintLayout rootView, AppCompatButton btnNext,
      EditText etPhone, EditText etSmsCode, ImageView imgPhoneClear, AppCompatImageView ivBack,
      View linePhone, View lineSms, View lineView, View lineView2, TextView phoneHead,
      TextView smsTxt, TextView titlePhone, CountdownTextView tvSendSmsCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.imgPhoneClear = imgPhoneClear;
    this.ivBack = ivBack;
    this.linePhone = linePhone;
    this.lineSms = lineSms;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.phoneHead = phoneHead;
    this.smsTxt = smsTxt;
    this.titlePhone = titlePhone;
    this.tvSendSmsCode = tvSendSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value as the layout root rather than the
    // parent. Otherwise bind would look up children of, and cast, the parent instead.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException. A
    // null parent is only usable with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the ids in alphabetical order, and id is updated before each one. For
      // example, if both et_phone and sms_txt are absent, the message names et_phone and sms_txt
      // is never looked up.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_smsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.img_phone_clear;
      ImageView imgPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.line_sms;
      View lineSms = ViewBindings.findChildViewById(rootView, id);
      if (lineSms == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.phone_head;
      TextView phoneHead = ViewBindings.findChildViewById(rootView, id);
      if (phoneHead == null) {
        break missingId;
      }

      id = R.id.sms_txt;
      TextView smsTxt = ViewBindings.findChildViewById(rootView, id);
      if (smsTxt == null) {
        break missingId;
      }

      id = R.id.title_phone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.tv_send_smsCode;
      CountdownTextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups found a view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, btnNext, etPhone, etSmsCode,
          imgPhoneClear, ivBack, linePhone, lineSms, lineView, lineView2, phoneHead, smsTxt,
          titlePhone, tvSendSmsCode);
    }
    // The numeric id is turned back into its full resource name, for example
    // com.garlavo.inface.testface:id/et_phone, so the message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, so callers never receive an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
