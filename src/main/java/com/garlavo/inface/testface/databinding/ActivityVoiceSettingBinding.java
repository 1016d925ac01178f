/*
 * Binds the voice-setting layout's switch checkbox, back icon and switch row. inflate builds the
 * tree detached and gives its root to bind. bind finds the three views by id and throws naming the
 * first one absent, so the private constructor only ever receives views that were found.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

/**
 * Binding for R.layout.activity_voice_setting.
 */
public final class ActivityVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSwitch;

  private ActivityVoiceSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSwitch,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSwitch) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.ivBack = ivBack;
    this.llSwitch = llSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind requires. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_switch;
      CheckBox cbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llSwitch is a LinearLayout inside the tree, separate from the LinearLayout root that
      // getRoot returns.
      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout. By this point cb_switch, iv_back and
      // ll_switch have all been found, in that order.
      return new ActivityVoiceSettingBinding((LinearLayout) rootView, cbSwitch, ivBack, llSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
