/*
 * Binds the password-verification layout: a next button, phone and password inputs, an eye icon, a
 * phone-clear icon and a back icon. inflate creates the tree unattached and forwards its root to
 * bind. bind resolves all six ids in turn and builds the binding only if none is missing. Callers
 * keep the binding and read views from its final fields; getRoot returns the LinearLayout to
 * install as content.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * Binding for R.layout.activity_verification_pwd.
 */
public final class ActivityVerificationPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgEyePass;

  @NonNull
  public final ImageView imgPhoneClear;

  @NonNull
  public final ImageView ivBack;

  private ActivityVerificationPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etPass, @NonNull EditText etPhone,
      @NonNull ImageView imgEyePass, @NonNull ImageView imgPhoneClear, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.imgEyePass = imgEyePass;
    this.imgPhoneClear = imgPhoneClear;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root instead of parent, so bind
    // receives the right view; parent only supplies layout params. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_verification_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_next, et_pass, et_phone, img_eye_pass, img_phone_clear, iv_back. The first
    // null breaks out with id still set to that view. For example, a layout without img_eye_pass
    // throws naming it, even if later ids are also absent.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_eye_pass;
      ImageView imgEyePass = ViewBindings.findChildViewById(rootView, id);
      if (imgEyePass == null) {
        break missingId;
      }

      id = R.id.img_phone_clear;
      ImageView imgPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityVerificationPwdBinding((LinearLayout) rootView, btnNext, etPass, etPhone,
          imgEyePass, imgPhoneClear, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
