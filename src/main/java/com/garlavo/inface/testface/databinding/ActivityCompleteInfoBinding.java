/*
 * Binds the activity_complete_info layout: a ConstraintLayout root holding a button, an edit text,
 * a RoundedImageView, two image views, three text views and a nested ConstraintLayout. inflate
 * creates the tree from the resource and delegates to bind. bind resolves nine child ids one after
 * another and stops at the first miss, so a built binding always has all nine views. Nothing here
 * sets text, images or listeners; it only holds references.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is private and used only by bind, so instances cannot be built with null or
 * partial views.
 */
public final class ActivityCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBeginInFace;

  /**
   * A separate ConstraintLayout from the root; it is the child with id cons, while the root is the
   * view passed to bind.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final ImageView ivFemale;

  /**
   * The RoundedImageView comes from the makeramen library, so the view under iv_head must be that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final TextView tvFemaleName;

  @NonNull
  public final TextView tvMaleName;

  @NonNull
  public final TextView tvTitle;

  private ActivityCompleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBeginInFace, @NonNull ConstraintLayout cons,
      @NonNull AppCompatEditText etNickName, @NonNull ImageView ivFemale,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivMale, @NonNull TextView tvFemaleName,
      @NonNull TextView tvMaleName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBeginInFace = btnBeginInFace;
    this.cons = cons;
    this.etNickName = etNickName;
    this.ivFemale = ivFemale;
    this.ivHead = ivHead;
    this.ivMale = ivMale;
    this.tvFemaleName = tvFemaleName;
    this.tvMaleName = tvMaleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflate with no parent and attachToParent false, which returns a tree
    // not yet placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can build fitting layout parameters;
    // the root is never attached by this call.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The lookups follow this fixed sequence. For example, if iv_head and tv_title are both
      // missing, the block breaks at iv_head, the fifth check, and that id is reported.
      id = R.id.btn_begin_in_face;
      AppCompatButton btnBeginInFace = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginInFace == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.tv_female_name;
      TextView tvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleName == null) {
        break missingId;
      }

      id = R.id.tv_male_name;
      TextView tvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout, or the cast here throws, even though all nine
      // children were found.
      return new ActivityCompleteInfoBinding((ConstraintLayout) rootView, btnBeginInFace, cons,
          etNickName, ivFemale, ivHead, ivMale, tvFemaleName, tvMaleName, tvTitle);
    }
    // The id kept from the failed step becomes a resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
