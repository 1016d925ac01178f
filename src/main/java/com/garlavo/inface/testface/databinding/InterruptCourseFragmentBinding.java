/*
 * Binds interrupt_course_fragment, a LinearLayoutCompat root with the TextViews tvComeon and
 * tvExit, to final fields. bind resolves them in that order and either returns a complete binding
 * or throws, naming the first one it could not find.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;

public final class InterruptCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvComeon;

  @NonNull
  public final TextView tvExit;

  private InterruptCourseFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvComeon, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.tvComeon = tvComeon;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InterruptCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterruptCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the call
    // still returns the inflated root instead of parent.
    View root = inflater.inflate(R.layout.interrupt_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterruptCourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right view.
      // Reordering a lookup without its id assignment would misname the missing child.
      id = R.id.tv_comeon;
      TextView tvComeon = ViewBindings.findChildViewById(rootView, id);
      if (tvComeon == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast only after both children are
      // found.
      return new InterruptCourseFragmentBinding((LinearLayoutCompat) rootView, tvComeon, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
