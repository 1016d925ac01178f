/*
 * Binds R.layout.activity_personal_info to twenty required child views under a LinearLayoutCompat
 * root. These are ImageViews, a RoundedImageView, a plain View, TextViews, RelativeLayouts and two
 * LinearLayoutCompat rows. inflate builds the tree from that layout and passes it to bind; bind
 * can also be used directly on an existing tree. bind looks up every id in alphabetical order and
 * throws on the first one it cannot find, so a returned binding never has a null field. Fields are
 * final and are assigned only by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field uses RoundedImageView from the com.makeramen library, so the view with id iv_head
   * must be of that class. A plain ImageView makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivNext3;

  @NonNull
  public final ImageView ivNext4;

  /**
   * This is declared as a plain View, so any view class carrying id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlBirth;

  /**
   * Despite the rl prefix, this field and rlNickName are LinearLayoutCompat. The views under
   * rl_introduce and rl_nick_name must have that class, not RelativeLayout.
   */
  @NonNull
  public final LinearLayoutCompat rlIntroduce;

  @NonNull
  public final LinearLayoutCompat rlNickName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * bind passes the twenty views in the same order as the parameters. Adding a view means changing
   * the fields, this signature and the bind call together.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivHead, @NonNull ImageView ivNext,
      @NonNull ImageView ivNext1, @NonNull ImageView ivNext2, @NonNull ImageView ivNext3,
      @NonNull ImageView ivNext4, @NonNull View line, @NonNull TextView nickName,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlBirth,
      @NonNull LinearLayoutCompat rlIntroduce, @NonNull LinearLayoutCompat rlNickName,
      @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlTitle, @NonNull TextView tvArea,
      @NonNull TextView tvBirth, @NonNull TextView tvIntroduce, @NonNull TextView tvSave,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivNext = ivNext;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.ivNext3 = ivNext3;
    this.ivNext4 = ivNext4;
    this.line = line;
    this.nickName = nickName;
    this.rlArea = rlArea;
    this.rlBirth = rlBirth;
    this.rlIntroduce = rlIntroduce;
    this.rlNickName = rlNickName;
    this.rlSex = rlSex;
    this.rlTitle = rlTitle;
    this.tvArea = tvArea;
    this.tvBirth = tvBirth;
    this.tvIntroduce = tvIntroduce;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs to search and cast.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are searched alphabetically, from iv_back to tv_sex, and id is updated first each
      // time. For example, if both nick_name and tv_sex are missing, the message names nick_name
      // and the remaining eleven lookups are skipped.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The five arrow images iv_next through iv_next4 each have their own id and are each
      // required. Removing any one from the layout makes bind throw.
      id = R.id.iv_next1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.iv_next3;
      ImageView ivNext3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext3 == null) {
        break missingId;
      }

      id = R.id.iv_next4;
      ImageView ivNext4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext4 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_birth;
      RelativeLayout rlBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlBirth == null) {
        break missingId;
      }

      id = R.id.rl_introduce;
      LinearLayoutCompat rlIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      LinearLayoutCompat rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups found a view. The root cast throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityPersonalInfoBinding((LinearLayoutCompat) rootView, ivBack, ivHead, ivNext,
          ivNext1, ivNext2, ivNext3, ivNext4, line, nickName, rlArea, rlBirth, rlIntroduce,
          rlNickName, rlSex, rlTitle, tvArea, tvBirth, tvIntroduce, tvSave, tvSex);
    }
    // getResourceName gives the full name of the first missing id, for example
    // com.garlavo.inface.testface:id/nick_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
