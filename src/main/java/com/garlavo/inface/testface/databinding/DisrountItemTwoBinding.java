/*
 * Binds the disrount_item_two layout, whose root is a LinearLayoutCompat, to typed fields so
 * callers reach its tvCreateTime TextView without repeated lookups. Both inflate overloads end in
 * bind, which resolves the single child and wraps it together with the root.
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

public final class DisrountItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final TextView tvCreateTime;

  private DisrountItemTwoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat item, @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.item = item;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DisrountItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisrountItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while the parent still supplies layout params. Attaching, when asked, is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.disrount_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisrountItemTwoBinding bind(@NonNull View rootView) {
    // The root itself becomes the item field, so item and getRoot() return the same object. This
    // cast runs before the lookup, so a root of another type fails with ClassCastException before
    // any missing child is reported.
    LinearLayoutCompat item = (LinearLayoutCompat) rootView;

    TextView tvCreateTime = ViewBindings.findChildViewById(rootView, R.id.tv_create_time);
    if (tvCreateTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_create_time)));
    }

    return new DisrountItemTwoBinding((LinearLayoutCompat) rootView, item, tvCreateTime);
  }
}
