/*
 * Holds typed references to the views of activity_about_device. inflate builds the layout and
 * hands its root to bind. bind looks up six required child views by ID, wraps the included title
 * view in its own CommonTitleLayoutBinding, and throws if any view is missing, so every public
 * field is non-null once an instance exists.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class ActivityAboutDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igDevice;

  @NonNull
  public final LinearLayout llQuestionOne;

  @NonNull
  public final LinearLayout llQuestionThree;

  @NonNull
  public final LinearLayout llQuestionTwo;

  @NonNull
  public final CommonTitleLayoutBinding rlTitle;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAboutDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igDevice, @NonNull LinearLayout llQuestionOne,
      @NonNull LinearLayout llQuestionThree, @NonNull LinearLayout llQuestionTwo,
      @NonNull CommonTitleLayoutBinding rlTitle, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.igDevice = igDevice;
    this.llQuestionOne = llQuestionOne;
    this.llQuestionThree = llQuestionThree;
    this.llQuestionTwo = llQuestionTwo;
    this.rlTitle = rlTitle;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, and attaches separately
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view.
    // Lookups run in alphabetical order of ID name, which is why ll_question_three is checked
    // before ll_question_two.
    missingId: {
      id = R.id.ig_device;
      ImageView igDevice = ViewBindings.findChildViewById(rootView, id);
      if (igDevice == null) {
        break missingId;
      }

      id = R.id.ll_question_one;
      LinearLayout llQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionOne == null) {
        break missingId;
      }

      id = R.id.ll_question_three;
      LinearLayout llQuestionThree = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionThree == null) {
        break missingId;
      }

      id = R.id.ll_question_two;
      LinearLayout llQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTwo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // rl_title is an included layout, so it is found as a plain View and then wrapped through
      // CommonTitleLayoutBinding.bind.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      CommonTitleLayoutBinding binding_rlTitle = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityAboutDeviceBinding((ConstraintLayout) rootView, igDevice, llQuestionOne,
          llQuestionThree, llQuestionTwo, binding_rlTitle, tvDeviceName);
    }
    // Example: if ll_question_two is absent, the message ends with that ID's full resource name in
    // the form package:id/ll_question_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
