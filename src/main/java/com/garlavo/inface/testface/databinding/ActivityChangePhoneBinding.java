/*
 * Holds typed references to the views of the activity_change_phone layout: a root ConstraintLayout
 * and ten children, among them an edit text, a button and a CountdownTextView. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one that is absent.
 * Otherwise it passes them all to the private constructor. Every field is final and set once, so a
 * binding stays tied to the single tree it was built from.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;
import com.garlavo.inface.testface.util.CountdownTextView;

/**
 * Only bind calls the private constructor, so any instance has passed the check that all ten child
 * ids resolved to views.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineSms;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvChangeTips;

  @NonNull
  public final TextView tvPhoneShow;

  @NonNull
  public final TextView tvPhoneStop;

  @NonNull
  public final TextView tvPhoneTip;

  /**
   * Because this field is typed as the app's CountdownTextView, the view under tv_send_smsCode
   * must be of that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CountdownTextView tvSendSmsCode;

  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etSmsCode, @NonNull ImageView ivBack,
      @NonNull View lineSms, @NonNull RelativeLayout rlTitle, @NonNull TextView tvChangeTips,
      @NonNull TextView tvPhoneShow, @NonNull TextView tvPhoneStop, @NonNull TextView tvPhoneTip,
      @NonNull CountdownTextView tvSendSmsCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.lineSms = lineSms;
    this.rlTitle = rlTitle;
    this.tvChangeTips = tvChangeTips;
    this.tvPhoneShow = tvPhoneShow;
    this.tvPhoneStop = tvPhoneStop;
    this.tvPhoneTip = tvPhoneTip;
    this.tvSendSmsCode = tvSendSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not built for any container, and false
    // is required here because there is nothing to add the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can build layout parameters for
    // that parent while the add step stays below, under this method's control.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_smsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_sms;
      View lineSms = ViewBindings.findChildViewById(rootView, id);
      if (lineSms == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_tips;
      TextView tvChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTips == null) {
        break missingId;
      }

      id = R.id.tv_phone_show;
      TextView tvPhoneShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneShow == null) {
        break missingId;
      }

      id = R.id.tv_phone_stop;
      TextView tvPhoneStop = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStop == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_send_smsCode;
      CountdownTextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned views; the cast throws a
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, btnNext, etSmsCode,
          ivBack, lineSms, rlTitle, tvChangeTips, tvPhoneShow, tvPhoneStop, tvPhoneTip,
          tvSendSmsCode);
    }
    // The numeric id left by the failed step becomes a resource name for the message. If
    // et_smsCode and tv_phone_tip are both absent, et_smsCode is checked first, so only its name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
