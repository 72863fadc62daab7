/*
 * Binds view_project_details_header to a ConstraintLayout root and nine typed children: five
 * AppCompatImageView fields and four MaterialTextView fields. inflate builds the tree from the
 * layout and calls bind, the only method that checks the ids. The private constructor just stores
 * what bind found. Every field is final, so a binding stays fixed to one view tree.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of view_project_details_header.xml, the header of ProjectDetailsHeaderView. */
public final class ViewProjectDetailsHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so another root type fails
     * with ClassCastException, but only after all nine lookups have succeeded.
     */
    @NonNull private final ConstraintLayout rootView;
    /**
     * All nine fields are non-null once bind returns, because any absent view makes bind throw
     * instead of constructing the binding.
     */
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final AppCompatImageView pinProjectIV;
    @NonNull public final AppCompatImageView editProjectIV;
    @NonNull public final AppCompatImageView shareIV;
    @NonNull public final AppCompatImageView projectTypeIV;
    @NonNull public final MaterialTextView detailText;
    @NonNull public final MaterialTextView projectAddressTV;
    @NonNull public final MaterialTextView projectJobCodeTV;
    @NonNull public final MaterialTextView statusProjectTV;

    private ViewProjectDetailsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView pinProjectIV, @NonNull AppCompatImageView editProjectIV, @NonNull AppCompatImageView shareIV, @NonNull AppCompatImageView projectTypeIV, @NonNull MaterialTextView detailText, @NonNull MaterialTextView projectAddressTV, @NonNull MaterialTextView projectJobCodeTV, @NonNull MaterialTextView statusProjectTV) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.pinProjectIV = pinProjectIV;
        this.editProjectIV = editProjectIV;
        this.shareIV = shareIV;
        this.projectTypeIV = projectTypeIV;
        this.detailText = detailText;
        this.projectAddressTV = projectAddressTV;
        this.projectJobCodeTV = projectJobCodeTV;
        this.statusProjectTV = statusProjectTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is passed for layout params with attachToRoot false, so the inflater returns the
     * root rather than parent. addView attaches it only when attachToParent is true, and parent
     * must then be non-null.
     */
    @NonNull
    public static ViewProjectDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_project_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProjectDetailsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and then breaks out on null, so the throw after the block
        // reports the first absent view in this order: backButton, pinProjectIV, editProjectIV,
        // shareIV, projectTypeIV, detailText, projectAddressTV, projectJobCodeTV, statusProjectTV.
        // If only shareIV and statusProjectTV are missing, the message names shareIV and the later
        // lookups never run.
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.pinProjectIV;
            AppCompatImageView pinProjectIV = ViewBindings.findChildViewById(rootView, id);
            if (pinProjectIV == null) {
                break missingId;
            }
            id = R.id.editProjectIV;
            AppCompatImageView editProjectIV = ViewBindings.findChildViewById(rootView, id);
            if (editProjectIV == null) {
                break missingId;
            }
            id = R.id.shareIV;
            AppCompatImageView shareIV = ViewBindings.findChildViewById(rootView, id);
            if (shareIV == null) {
                break missingId;
            }
            id = R.id.projectTypeIV;
            AppCompatImageView projectTypeIV = ViewBindings.findChildViewById(rootView, id);
            if (projectTypeIV == null) {
                break missingId;
            }
            // From here on, the lookups return text views. The lookup is unchecked, so a view
            // under one of these ids that is not a MaterialTextView fails with ClassCastException
            // at the assignment.
            id = R.id.detailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.projectAddressTV;
            MaterialTextView projectAddressTV = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressTV == null) {
                break missingId;
            }
            id = R.id.projectJobCodeTV;
            MaterialTextView projectJobCodeTV = ViewBindings.findChildViewById(rootView, id);
            if (projectJobCodeTV == null) {
                break missingId;
            }
            id = R.id.statusProjectTV;
            MaterialTextView statusProjectTV = ViewBindings.findChildViewById(rootView, id);
            if (statusProjectTV == null) {
                break missingId;
            }
            return new ViewProjectDetailsHeaderBinding((ConstraintLayout) rootView, backButton, pinProjectIV, editProjectIV, shareIV, projectTypeIV, detailText, projectAddressTV, projectJobCodeTV, statusProjectTV);
        }
        // Reached only through a break, with id holding the failed lookup's id. getResourceName
        // makes that id readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
