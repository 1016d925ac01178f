/*
 * Binds the activity_pwd_sms_code_login layout to typed fields so callers reach its views without
 * their own lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds every required child by ID in a fixed order and only then calls the private constructor.
 * Callers inflate or bind, show getRoot(), and then read the public final fields, which never
 * change after construction.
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

/**
 * No field on a returned instance is null, because the constructor is private and bind calls it
 * only after every lookup has succeeded.
 */
public final class ActivityPwdSmsCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final ImageView imgPhoneClear;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineSms;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView phoneHead;

  @NonNull
  public final TextView smsTxt;

  @NonNull
  public final TextView tvLoginTips;

  /**
   * The tv_send_smsCode element must be the app's CountdownTextView class, since bind assigns the
   * lookup result straight to this type.
   */
  @NonNull
  public final CountdownTextView tvSendSmsCode;

  @NonNull
  public final TextView verifyCode;

  private ActivityPwdSmsCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull ImageView eye, @NonNull TextView forgetPwd, @NonNull ImageView imgPhoneClear,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLogo, @NonNull View linePhone,
      @NonNull View lineSms, @NonNull View lineView, @NonNull View lineView2,
      @NonNull TextView phoneHead, @NonNull TextView smsTxt, @NonNull TextView tvLoginTips,
      @NonNull CountdownTextView tvSendSmsCode, @NonNull TextView verifyCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.eye = eye;
    this.forgetPwd = forgetPwd;
    this.imgPhoneClear = imgPhoneClear;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.linePhone = linePhone;
    this.lineSms = lineSms;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.phoneHead = phoneHead;
    this.smsTxt = smsTxt;
    this.tvLoginTips = tvLoginTips;
    this.tvSendSmsCode = tvSendSmsCode;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdSmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root without parent layout params and
    // adds it nowhere. Placement is left to the caller, for example setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdSmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. parent is still passed so the root's XML layout params are built for it.
    View root = inflater.inflate(R.layout.activity_pwd_sms_code_login, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdSmsCodeLoginBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a failed lookup leaves the block it holds
    // exactly the missing ID.
    int id;
    // A null lookup breaks out of this block to the error path, and only passing every check
    // reaches the return. Because the checks run in this order, only the first missing view is
    // reported.
    missingId: {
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

      // Example: if the layout lacks et_smsCode, btn_next and et_phone resolve and id becomes
      // R.id.et_smsCode. This lookup returns null, and the exception names that ID even if later
      // views are missing too.
      id = R.id.et_smsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_send_smsCode;
      CountdownTextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.verify_code;
      TextView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      return new ActivityPwdSmsCodeLoginBinding((ConstraintLayout) rootView, btnNext, etPhone,
          etSmsCode, eye, forgetPwd, imgPhoneClear, ivBack, ivLogo, linePhone, lineSms, lineView,
          lineView2, phoneHead, smsTxt, tvLoginTips, tvSendSmsCode, verifyCode);
    }
    // getResourceName turns the numeric ID into the readable package:type/entry form, so the
    // message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
