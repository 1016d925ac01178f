/*
 * Gives typed access to the course_fragment layout. Its LinearLayoutCompat root holds a
 * RecyclerView, a RoundedImageView from the makeramen library, an ImageView, four
 * LinearLayoutCompat containers and seventeen TextViews. inflate inflates the layout and passes
 * the root to bind. bind looks up all twenty-four ids one after another, in the order the fields
 * are declared, and passes them by position to the private constructor. The object holds only
 * final references to views in the tree it was built from.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavo.inface.testface.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView coureseList;

  /**
   * Typed as the library's RoundedImageView, so the layout must declare that class for ig_headimg.
   * A plain ImageView there would make the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView igHeadimg;

  @NonNull
  public final ImageView igNext;

  @NonNull
  public final LinearLayoutCompat llAllcourse;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llNorecordDate;

  @NonNull
  public final LinearLayoutCompat llPicRecord;

  @NonNull
  public final TextView recFordDay;

  /**
   * tvDesc1 through tvDesc9 map to tv_desc_1 through tv_desc_9. The field digit and the id suffix
   * must stay matched when ids are added or renumbered.
   */
  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvDesc6;

  @NonNull
  public final TextView tvDesc7;

  @NonNull
  public final TextView tvDesc8;

  @NonNull
  public final TextView tvDesc9;

  @NonNull
  public final TextView tvMyPlan;

  @NonNull
  public final TextView tvNikename;

  @NonNull
  public final TextView tvRetryTest;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final TextView tvSkinColor;

  @NonNull
  public final TextView tvSkinType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument after the root is taken by position, and seventeen of them are TextViews.
   * Reordering the parameters or the call arguments still compiles and silently attaches fields to
   * the wrong views.
   */
  private CourseFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView coureseList, @NonNull RoundedImageView igHeadimg,
      @NonNull ImageView igNext, @NonNull LinearLayoutCompat llAllcourse,
      @NonNull LinearLayoutCompat llDate, @NonNull LinearLayoutCompat llNorecordDate,
      @NonNull LinearLayoutCompat llPicRecord, @NonNull TextView recFordDay,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvDesc5, @NonNull TextView tvDesc6,
      @NonNull TextView tvDesc7, @NonNull TextView tvDesc8, @NonNull TextView tvDesc9,
      @NonNull TextView tvMyPlan, @NonNull TextView tvNikename, @NonNull TextView tvRetryTest,
      @NonNull TextView tvSensitivity, @NonNull TextView tvSkinColor, @NonNull TextView tvSkinType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coureseList = coureseList;
    this.igHeadimg = igHeadimg;
    this.igNext = igNext;
    this.llAllcourse = llAllcourse;
    this.llDate = llDate;
    this.llNorecordDate = llNorecordDate;
    this.llPicRecord = llPicRecord;
    this.recFordDay = recFordDay;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvDesc6 = tvDesc6;
    this.tvDesc7 = tvDesc7;
    this.tvDesc8 = tvDesc8;
    this.tvDesc9 = tvDesc9;
    this.tvMyPlan = tvMyPlan;
    this.tvNikename = tvNikename;
    this.tvRetryTest = tvRetryTest;
    this.tvSensitivity = tvSensitivity;
    this.tvSkinColor = tvSkinColor;
    this.tvSkinType = tvSkinType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the narrower LinearLayoutCompat type so callers can use the root without a cast; the
    // ViewBinding contract itself only asks for a View.
    return rootView;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as this layout's LinearLayoutCompat. With true, the inflater would
    // return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The twenty-four lookups run in sequence. Example: if tv_desc_5 is the first absent id, the
    // twelve lookups before it succeed, id is R.id.tv_desc_5 at the break, and no later id is
    // checked or reported.
    missingId: {
      id = R.id.courese_list;
      RecyclerView coureseList = ViewBindings.findChildViewById(rootView, id);
      if (coureseList == null) {
        break missingId;
      }

      id = R.id.ig_headimg;
      RoundedImageView igHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (igHeadimg == null) {
        break missingId;
      }

      id = R.id.ig_next;
      ImageView igNext = ViewBindings.findChildViewById(rootView, id);
      if (igNext == null) {
        break missingId;
      }

      id = R.id.ll_allcourse;
      LinearLayoutCompat llAllcourse = ViewBindings.findChildViewById(rootView, id);
      if (llAllcourse == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_norecord_date;
      LinearLayoutCompat llNorecordDate = ViewBindings.findChildViewById(rootView, id);
      if (llNorecordDate == null) {
        break missingId;
      }

      id = R.id.ll_pic_record;
      LinearLayoutCompat llPicRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPicRecord == null) {
        break missingId;
      }

      // recFord_day is the only id here with an upper-case letter; the R.id constant must match
      // the layout's id exactly, case included.
      id = R.id.recFord_day;
      TextView recFordDay = ViewBindings.findChildViewById(rootView, id);
      if (recFordDay == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_5;
      TextView tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_desc_6;
      TextView tvDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc6 == null) {
        break missingId;
      }

      id = R.id.tv_desc_7;
      TextView tvDesc7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc7 == null) {
        break missingId;
      }

      id = R.id.tv_desc_8;
      TextView tvDesc8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc8 == null) {
        break missingId;
      }

      id = R.id.tv_desc_9;
      TextView tvDesc9 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc9 == null) {
        break missingId;
      }

      id = R.id.tv_my_plan;
      TextView tvMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlan == null) {
        break missingId;
      }

      id = R.id.tv_nikename;
      TextView tvNikename = ViewBindings.findChildViewById(rootView, id);
      if (tvNikename == null) {
        break missingId;
      }

      id = R.id.tv_retry_test;
      TextView tvRetryTest = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryTest == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_skin_color;
      TextView tvSkinColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinColor == null) {
        break missingId;
      }

      id = R.id.tv_skin_type;
      TextView tvSkinType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat throws ClassCastException if bind receives a view of
      // another type.
      return new CourseFragmentBinding((LinearLayoutCompat) rootView, coureseList, igHeadimg,
          igNext, llAllcourse, llDate, llNorecordDate, llPicRecord, recFordDay, tvDesc1, tvDesc2,
          tvDesc3, tvDesc4, tvDesc5, tvDesc6, tvDesc7, tvDesc8, tvDesc9, tvMyPlan, tvNikename,
          tvRetryTest, tvSensitivity, tvSkinColor, tvSkinType, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so in the example above the message
    // ends in id/tv_desc_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
