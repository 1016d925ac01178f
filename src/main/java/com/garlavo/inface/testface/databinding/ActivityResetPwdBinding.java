/*
 * Binds the activity_reset_pwd layout to thirteen typed view fields. inflate builds the tree and
 * hands the root to bind. bind resolves each child by ID in a fixed order, constructing the
 * binding only when every one is found and otherwise throwing with the first missing ID's name.
 * The fields are final, so a binding stays tied to one view tree.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to ConstraintLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgPhoneClear;

  @NonNull
  public final AppCompatImageView ivBack;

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
  public final TextView titleResetPwd;

  /**
   * Typed as the app's CountdownTextView, so the tv_send_smsCode element must be that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final CountdownTextView tvSendSmsCode;

  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull ImageView imgPhoneClear, @NonNull AppCompatImageView ivBack,
      @NonNull View linePhone, @NonNull View lineSms, @NonNull View lineView,
      @NonNull View lineView2, @NonNull TextView phoneHead, @NonNull TextView smsTxt,
      @NonNull TextView titleResetPwd, @NonNull CountdownTextView tvSendSmsCode) {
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
    this.titleResetPwd = titleResetPwd;
    this.tvSendSmsCode = tvSendSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the layout root itself; parent only
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once the block is left early, it holds the ID that was not
    // found.
    int id;
    // Each null result breaks out to the error path. Example: with line_sms missing, six lookups
    // succeed, id is R.id.line_sms, and the exception reports it. Checking stops there, so it
    // would report line_sms even if title_reset_pwd were also missing.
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

      id = R.id.title_reset_pwd;
      TextView titleResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (titleResetPwd == null) {
        break missingId;
      }

      id = R.id.tv_send_smsCode;
      CountdownTextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      // Built only after all thirteen lookups pass, with rootView cast here to the root type.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, btnNext, etPhone, etSmsCode,
          imgPhoneClear, ivBack, linePhone, lineSms, lineView, lineView2, phoneHead, smsTxt,
          titleResetPwd, tvSendSmsCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time surfaces a layout missing any bound view immediately instead of at the
    // field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
