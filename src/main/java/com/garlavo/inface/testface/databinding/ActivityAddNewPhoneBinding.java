/*
 * Holds direct references to the thirteen child views of R.layout.activity_add_new_phone plus its
 * root, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind, or a caller can call bind directly on a tree that is already
 * inflated. bind resolves every required id under the root and either returns a fully populated
 * object or throws, so no field is ever left null. The object holds only these final references.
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

public final class ActivityAddNewPhoneBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so the
     * layout's top element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final ImageView imgPhoneClear;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View linePhone;

    @NonNull
    public final View lineSms;

    @NonNull
    public final View lineView;

    @NonNull
    public final View lineView2;

    @NonNull
    public final TextView phoneHead;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView smsTxt;

    /**
     * The view under R.id.tv_send_smsCode must be a CountdownTextView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CountdownTextView tvSendSmsCode;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityAddNewPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull EditText etPhone,
            @NonNull EditText etSmsCode, @NonNull ImageView imgPhoneClear,
            @NonNull ImageView ivBack, @NonNull View linePhone, @NonNull View lineSms,
            @NonNull View lineView, @NonNull View lineView2, @NonNull TextView phoneHead,
            @NonNull RelativeLayout rlTitle, @NonNull TextView smsTxt,
            @NonNull CountdownTextView tvSendSmsCode) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.imgPhoneClear = imgPhoneClear;
        this.ivBack = ivBack;
        this.linePhone = linePhone;
        this.lineSms = lineSms;
        this.lineView = lineView;
        this.lineView2 = lineView2;
        this.phoneHead = phoneHead;
        this.rlTitle = rlTitle;
        this.smsTxt = smsTxt;
        this.tvSendSmsCode = tvSendSmsCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree gets no parent and is not attached
     * anywhere, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityAddNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: parent, if given, is still used to build the root's
        // layout params, and attaching happens separately below so that inflate returns the
        // layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_add_new_phone, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view among the descendants of rootView in a fixed order and stops at
     * the first one that is not found.
     */
    @NonNull
    public static ActivityAddNewPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, while id still
        // holds the id that failed, so one error path below serves all thirteen lookups.
        missingId: {
            // Example: if btn_next is found but et_phone is not, id equals R.id.et_phone at the
            // break, the error names et_phone, and the views after it are never looked up.
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_smsCode;
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.img_phone_clear;
            ImageView imgPhoneClear = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoneClear == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.line_phone;
            View linePhone = ViewBindings.findChildViewById(rootView, id);
            if (linePhone == null) {
                break missingId;
            }

            id = R.id.line_sms;
            View lineSms = ViewBindings.findChildViewById(rootView, id);
            if (lineSms == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.line_view2;
            View lineView2 = ViewBindings.findChildViewById(rootView, id);
            if (lineView2 == null) {
                break missingId;
            }

            id = R.id.phone_head;
            TextView phoneHead = ViewBindings.findChildViewById(rootView, id);
            if (phoneHead == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.sms_txt;
            TextView smsTxt = ViewBindings.findChildViewById(rootView, id);
            if (smsTxt == null) {
                break missingId;
            }

            id = R.id.tv_send_smsCode;
            CountdownTextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSmsCode == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityAddNewPhoneBinding((ConstraintLayout) rootView, btnNext, etPhone,
                    etSmsCode, imgPhoneClear, ivBack, linePhone, lineSms, lineView, lineView2,
                    phoneHead, rlTitle, smsTxt, tvSendSmsCode);
        }
        // getResourceName turns the numeric id into a readable package:id/name string, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here, and the caller never receives a
        // partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
