/*
 * Gives typed access to the views of R.layout.activity_set_new_pwd. Either inflate overload builds
 * the view tree and hands it to bind. bind finds all thirteen required children by ID and passes
 * them, with the root, to the private constructor. The object keeps only final references fixed at
 * that point, read through the public fields and getRoot. A layout lacking any of the IDs makes
 * bind throw instead of returning a partly filled object.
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

public final class ActivitySetNewPwdBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its ConstraintLayout type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final ImageView imgEyeConfirm;

  @NonNull
  public final ImageView imgEyeNew;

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

  private ActivitySetNewPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etConfirmPass,
      @NonNull EditText etNewPass, @NonNull ImageView imgEyeConfirm, @NonNull ImageView imgEyeNew,
      @NonNull AppCompatImageView ivBack, @NonNull View linePhone, @NonNull View lineSms,
      @NonNull View lineView, @NonNull View lineView2, @NonNull TextView phoneHead,
      @NonNull TextView smsTxt, @NonNull TextView titleResetPwd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etConfirmPass = etConfirmPass;
    this.etNewPass = etNewPass;
    this.imgEyeConfirm = imgEyeConfirm;
    this.imgEyeNew = imgEyeNew;
    this.ivBack = ivBack;
    this.linePhone = linePhone;
    this.lineSms = lineSms;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.phoneHead = phoneHead;
    this.smsTxt = smsTxt;
    this.titleResetPwd = titleResetPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root, so layout_
    // attributes on the XML root element are not kept; the three-argument form avoids this when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root; passing
    // true would make inflate return parent, and bind would then search and cast the wrong view.
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPwdBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById is generic in its return type, so this assignment casts the found view
      // to AppCompatButton; a view with this ID but another class throws ClassCastException
      // instead of being reported as missing.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_confirm_pass;
      EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPass == null) {
        break missingId;
      }

      id = R.id.et_new_pass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.img_eye_confirm;
      ImageView imgEyeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeConfirm == null) {
        break missingId;
      }

      id = R.id.img_eye_new;
      ImageView imgEyeNew = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeNew == null) {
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

      return new ActivitySetNewPwdBinding((ConstraintLayout) rootView, btnNext, etConfirmPass,
          etNewPass, imgEyeConfirm, imgEyeNew, ivBack, linePhone, lineSms, lineView, lineView2,
          phoneHead, smsTxt, titleResetPwd);
    }
    // id keeps the value of the failed lookup. If btn_next and et_confirm_pass are found but
    // et_new_pass is not, id is R.id.et_new_pass, and getResourceName yields its
    // package:id/et_new_pass form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
