/*
 * Holds typed references to the sixteen required views of activity_account_safe. inflate creates
 * the layout and passes its root to bind. bind searches for each ID in alphabetical order, stops
 * at the first one not found and throws with its resource name; otherwise it returns an instance
 * whose public fields are all non-null. Callers reach the phone, password, QQ and WeChat rows and
 * their texts through these fields.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * igRight1 to igRight4 are four separate ImageViews, each bound from its own ID ig_right_1 to
   * ig_right_4.
   */
  @NonNull
  public final ImageView igRight1;

  @NonNull
  public final ImageView igRight2;

  @NonNull
  public final ImageView igRight3;

  @NonNull
  public final ImageView igRight4;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayoutCompat, so bind's lookup for ll_account assigns the found view to that
   * type.
   */
  @NonNull
  public final LinearLayoutCompat llAccount;

  @NonNull
  public final RelativeLayout rlPhonenum;

  @NonNull
  public final RelativeLayout rlPwdLogin;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvQqacount;

  @NonNull
  public final TextView tvWxaccount;

  @NonNull
  public final TextView tvWxqqtitle;

  /**
   * Private, so an instance exists only after bind has found all sixteen views.
   */
  private ActivityAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igRight1, @NonNull ImageView igRight2, @NonNull ImageView igRight3,
      @NonNull ImageView igRight4, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llAccount, @NonNull RelativeLayout rlPhonenum,
      @NonNull RelativeLayout rlPwdLogin, @NonNull RelativeLayout rlQq,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlWx, @NonNull TextView tvPhonenum,
      @NonNull TextView tvPwd, @NonNull TextView tvQqacount, @NonNull TextView tvWxaccount,
      @NonNull TextView tvWxqqtitle) {
    this.rootView = rootView;
    this.igRight1 = igRight1;
    this.igRight2 = igRight2;
    this.igRight3 = igRight3;
    this.igRight4 = igRight4;
    this.ivBack = ivBack;
    this.llAccount = llAccount;
    this.rlPhonenum = rlPhonenum;
    this.rlPwdLogin = rlPwdLogin;
    this.rlQq = rlQq;
    this.rlTitle = rlTitle;
    this.rlWx = rlWx;
    this.tvPhonenum = tvPhonenum;
    this.tvPwd = tvPwd;
    this.tvQqacount = tvQqacount;
    this.tvWxaccount = tvWxaccount;
    this.tvWxqqtitle = tvWxqqtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, is what bind sees. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Every step assigns id before searching, so leaving the block keeps the ID of the first view
    // that was not found. Views found before that point are discarded.
    missingId: {
      // Order is alphabetical by ID name: the four ig_right IDs first, then iv_back, the ll and rl
      // rows, and the tv texts last.
      id = R.id.ig_right_1;
      ImageView igRight1 = ViewBindings.findChildViewById(rootView, id);
      if (igRight1 == null) {
        break missingId;
      }

      id = R.id.ig_right_2;
      ImageView igRight2 = ViewBindings.findChildViewById(rootView, id);
      if (igRight2 == null) {
        break missingId;
      }

      id = R.id.ig_right_3;
      ImageView igRight3 = ViewBindings.findChildViewById(rootView, id);
      if (igRight3 == null) {
        break missingId;
      }

      id = R.id.ig_right_4;
      ImageView igRight4 = ViewBindings.findChildViewById(rootView, id);
      if (igRight4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ll_account is looked up as a LinearLayoutCompat, matching the field type.
      id = R.id.ll_account;
      LinearLayoutCompat llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.rl_phonenum;
      RelativeLayout rlPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (rlPhonenum == null) {
        break missingId;
      }

      id = R.id.rl_pwd_login;
      RelativeLayout rlPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlPwdLogin == null) {
        break missingId;
      }

      // rl_qq and rl_wx are independent required rows; a layout lacking either one fails binding.
      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_qqacount;
      TextView tvQqacount = ViewBindings.findChildViewById(rootView, id);
      if (tvQqacount == null) {
        break missingId;
      }

      id = R.id.tv_wxaccount;
      TextView tvWxaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxaccount == null) {
        break missingId;
      }

      // tv_wxqqtitle is the last lookup, so reaching the return below means all sixteen IDs
      // resolved.
      id = R.id.tv_wxqqtitle;
      TextView tvWxqqtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxqqtitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityAccountSafeBinding((ConstraintLayout) rootView, igRight1, igRight2,
          igRight3, igRight4, ivBack, llAccount, rlPhonenum, rlPwdLogin, rlQq, rlTitle, rlWx,
          tvPhonenum, tvPwd, tvQqacount, tvWxaccount, tvWxqqtitle);
    }
    // Example: with rl_pwd_login missing, seven lookups succeed, id holds R.id.rl_pwd_login at the
    // break, and the message ends with its full name in the form package:id/rl_pwd_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
