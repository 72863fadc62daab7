/*
 * Gives typed, non-null access to the views of the dialog_confirm_overlapping layout. A binding
 * comes from inflate, which builds the tree, or from bind on a tree that already exists. bind
 * looks up each required child by id and creates the binding only when every one is found. If any
 * is missing, it throws with the name of the first missing id, so no field is ever null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_confirm_overlapping.xml. */
public final class DialogConfirmOverlappingBinding implements ViewBinding {
    /**
     * Returned as is by getRoot; private so the root cannot be replaced.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    /**
     * footerDescriptionTV and headerDescriptionTV share a type and sit next to each other in every
     * list here. Check that both the constructor and the call in bind keep them in this order.
     */
    @NonNull
    public final MaterialTextView footerDescriptionTV;

    @NonNull
    public final MaterialTextView headerDescriptionTV;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton yesBtn;

    /**
     * Private, so only bind creates instances, each with all views present.
     */
    private DialogConfirmOverlappingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelBtn,
            @NonNull MaterialTextView footerDescriptionTV,
            @NonNull MaterialTextView headerDescriptionTV,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton yesBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.footerDescriptionTV = footerDescriptionTV;
        this.headerDescriptionTV = headerDescriptionTV;
        this.titleText = titleText;
        this.yesBtn = yesBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmOverlappingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and the tree
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmOverlappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the result is always the layout root. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.dialog_confirm_overlapping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmOverlappingBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to that view's id. The order of lookups
        // therefore decides which missing id is reported first.
        missingId: {
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.footerDescriptionTV;
            MaterialTextView footerDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (footerDescriptionTV == null) {
                break missingId;
            }
            id = R.id.headerDescriptionTV;
            MaterialTextView headerDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (headerDescriptionTV == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.yesBtn;
            MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, id);
            if (yesBtn == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw, even after every child
            // was found.
            return new DialogConfirmOverlappingBinding((ConstraintLayout) rootView,
                    cancelBtn,
                    footerDescriptionTV,
                    headerDescriptionTV,
                    titleText,
                    yesBtn);
        }
        // Looks up the resource name of the missing id, for example one ending in
        // id/headerDescriptionTV, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
