/*
 * Binds the twelve required child views of R.layout.activity_advice_back, along with its
 * ConstraintLayout root, to final public fields. The inflate overloads create the tree and
 * delegate to bind. bind checks each id in turn and throws on the first one that is absent, so a
 * returned object always has every field set. Nothing is stored beyond the view references.
 */
package com.garlavo.inface.testface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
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

public final class ActivityAdviceBackBinding implements ViewBinding {
    /**
     * The root must be a ConstraintLayout, because bind casts it to that type when it builds the
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etAdviceBack;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llTitle;

    /**
     * Declared as GridView, so the view with id pic_recycler must be a GridView or a subclass; any
     * other view type there makes bind throw ClassCastException.
     */
    @NonNull
    public final GridView picRecycler;

    @NonNull
    public final RelativeLayout rlInput;

    @NonNull
    public final RelativeLayout rlQuestionType;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvQuestionType;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTextnum;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle1;

    /**
     * Only bind calls this constructor, once every lookup has returned a non-null view.
     */
    private ActivityAdviceBackBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etAdviceBack, @NonNull ImageView ivBack,
            @NonNull LinearLayoutCompat llTitle, @NonNull GridView picRecycler,
            @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlQuestionType,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvQuestionType,
            @NonNull TextView tvSave, @NonNull TextView tvTextnum, @NonNull TextView tvTip,
            @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.etAdviceBack = etAdviceBack;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.picRecycler = picRecycler;
        this.rlInput = rlInput;
        this.rlQuestionType = rlQuestionType;
        this.rlTitle = rlTitle;
        this.tvQuestionType = tvQuestionType;
        this.tvSave = tvSave;
        this.tvTextnum = tvTextnum;
        this.tvTip = tvTip;
        this.tvTitle1 = tvTitle1;
    }

    /**
     * Returns the same root that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller decides where the root goes.
     */
    @NonNull
    public static ActivityAdviceBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdviceBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted, so the returned view is the layout root;
        // a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_advice_back, parent, false);
        // Needs a non-null parent when the flag is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the twelve ids in the order below; only descendants of rootView are searched.
     */
    @NonNull
    public static ActivityAdviceBackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking this labeled block skips the return, and the code after it reads id, which
        // still holds the id of the lookup that failed.
        missingId: {
            // Example: if et_advice_back is present but iv_back is missing, the break happens with
            // id equal to R.id.iv_back, and the error message names iv_back.
            id = R.id.et_advice_back;
            EditText etAdviceBack = ViewBindings.findChildViewById(rootView, id);
            if (etAdviceBack == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.pic_recycler;
            GridView picRecycler = ViewBindings.findChildViewById(rootView, id);
            if (picRecycler == null) {
                break missingId;
            }

            id = R.id.rl_input;
            RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
            if (rlInput == null) {
                break missingId;
            }

            id = R.id.rl_question_type;
            RelativeLayout rlQuestionType = ViewBindings.findChildViewById(rootView, id);
            if (rlQuestionType == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_question_type;
            TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionType == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_textnum;
            TextView tvTextnum = ViewBindings.findChildViewById(rootView, id);
            if (tvTextnum == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeed; a root of any other type than
            // ConstraintLayout throws ClassCastException at this cast.
            return new ActivityAdviceBackBinding((ConstraintLayout) rootView, etAdviceBack, ivBack,
                    llTitle, picRecycler, rlInput, rlQuestionType, rlTitle, tvQuestionType, tvSave,
                    tvTextnum, tvTip, tvTitle1);
        }
        // Converts the failing numeric id into its package:id/name form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view ends in this NullPointerException; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
