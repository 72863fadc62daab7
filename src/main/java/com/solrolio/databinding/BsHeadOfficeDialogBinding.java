/*
 * Binds the two cards of bs_head_office_dialog, one for creating a new project and one for picking
 * an existing one, under a ConstraintLayout root. inflate hands the new view to bind, which finds
 * both cards by id in order. If either is absent it throws, naming the first missing one, so a
 * returned binding always has both fields set.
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

import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;

/** Binding of bs_head_office_dialog.xml. */
public final class BsHeadOfficeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView createNewProjectCard;

    @NonNull
    public final MaterialCardView pickFromExistingCard;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     */
    private BsHeadOfficeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView createNewProjectCard,
            @NonNull MaterialCardView pickFromExistingCard) {
        this.rootView = rootView;
        this.createNewProjectCard = createNewProjectCard;
        this.pickFromExistingCard = pickFromExistingCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsHeadOfficeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsHeadOfficeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.bs_head_office_dialog, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then needs parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsHeadOfficeDialogBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break skips the constructor, and id still holds that lookup's id:
        // R.id.pickFromExistingCard when only the second card is absent.
        missingId: {
            id = R.id.createNewProjectCard;
            MaterialCardView createNewProjectCard = ViewBindings.findChildViewById(rootView, id);
            if (createNewProjectCard == null) {
                break missingId;
            }
            id = R.id.pickFromExistingCard;
            MaterialCardView pickFromExistingCard = ViewBindings.findChildViewById(rootView, id);
            if (pickFromExistingCard == null) {
                break missingId;
            }

            return new BsHeadOfficeDialogBinding((ConstraintLayout) rootView,
                    createNewProjectCard,
                    pickFromExistingCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the fixed prefix followed by the resource name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
