/*
 * Gives typed access to fragment_company_qr_code: under a ConstraintLayout root it binds an image
 * button, a title, two MaterialButtons, an image view and two divider views. inflate builds the
 * tree and calls bind, which looks up seven ids and throws at the first missing one. Four fields
 * are read from ids with other names, so bind is where the field-to-id mapping lives.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_company_qr_code.xml. */
public final class FragmentCompanyQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Read from R.id.backButton, not from an id named after the field.
     */
    @NonNull
    public final AppCompatImageButton backBtnCard;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * doneButton comes from R.id.primaryButton and inviteEmployeeButton from R.id.secondaryButton.
     * Renaming either id in the layout means editing bind, not these fields.
     */
    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final MaterialButton inviteEmployeeButton;

    /**
     * Read from R.id.iconImage, so searching the layout for the field name finds nothing.
     */
    @NonNull
    public final AppCompatImageView qrCodeImageView;

    /**
     * Typed as plain View, so a widget of any class with this id passes the type check.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Public, so a caller can build the holder from views it already has. That path skips every
     * existence and type check that bind performs.
     */
    public FragmentCompanyQrCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backBtnCard,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton doneButton,
            @NonNull MaterialButton inviteEmployeeButton,
            @NonNull AppCompatImageView qrCodeImageView,
            @NonNull View firstDivider,
            @NonNull View secondDivider) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.titleText = titleText;
        this.doneButton = doneButton;
        this.inviteEmployeeButton = inviteEmployeeButton;
        this.qrCodeImageView = qrCodeImageView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompanyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is left false here. With attachToParent true, parent must be non-null for the
        // addView call below.
        View root = inflater.inflate(R.layout.fragment_company_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompanyQrCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a different order from the field list. If both dividers are missing,
            // firstDivider is checked second and is the one reported, since secondDivider is
            // checked sixth.
            id = R.id.backButton;
            AppCompatImageButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }
            id = R.id.iconImage;
            AppCompatImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImageView == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton inviteEmployeeButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteEmployeeButton == null) {
                break missingId;
            }
            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order. doneButton
            // and inviteEmployeeButton share a type, so swapping them would still compile but
            // store each button in the other field.
            return new FragmentCompanyQrCodeBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    titleText,
                    doneButton,
                    inviteEmployeeButton,
                    qrCodeImageView,
                    firstDivider,
                    secondDivider);
        }
        // id is the last lookup attempted, which is the absent one, turned into a package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
