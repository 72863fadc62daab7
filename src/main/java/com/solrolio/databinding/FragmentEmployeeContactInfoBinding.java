/*
 * Gives the employee contact info layout typed access to its toolbar, phone card, emergency
 * contact cards, edit buttons and text fields through final fields. Both inflate overloads inflate
 * R.layout.fragment_employee_contact_info and pass the root to bind. bind looks up fourteen child
 * views in alphabetical order of their field names and fails on the first one that is absent, with
 * a NullPointerException carrying that id's resource name. bind casts the root to ConstraintLayout
 * without a check, so any other root type raises ClassCastException. The same root object is
 * exposed twice: privately as rootView for getRoot, and publicly as rootLayer.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_employee_contact_info.xml. */
public final class FragmentEmployeeContactInfoBinding implements ViewBinding {
    /**
     * Backing field for getRoot. It is set from the root passed to bind, after the cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView addEmergencyInfoCard;

    @NonNull
    public final ConstraintLayout contentLayer;

    /**
     * Public alias of the root. The constructor assigns it the same object as rootView, so it has
     * no parameter of its own and is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootLayer;

    @NonNull
    public final MaterialButton editEmergencyContactBtn;

    @NonNull
    public final MaterialButton editEmergencyNumberBtn;

    @NonNull
    public final MaterialTextView emergencyInfoTV;

    @NonNull
    public final MaterialCardView emergencyNameCard;

    @NonNull
    public final TextInputEditText emergencyNameET;

    @NonNull
    public final MaterialCardView emergencyNumberCard;

    @NonNull
    public final TextInputEditText emergencyNumberET;

    /**
     * The TextInputLayout that wraps the emergency number field is bound separately from the field
     * itself. Code that shows errors or hints on that layout needs this reference, not
     * emergencyNumberET.
     */
    @NonNull
    public final TextInputLayout emergencyNumberIL;

    @NonNull
    public final MaterialTextView personalInfoTV;

    @NonNull
    public final MaterialCardView phoneCard;

    @NonNull
    public final MaterialTextView phoneTV;

    /**
     * The view with id toolbar must be a DefaultToolbar or a subclass. findChildViewById returns a
     * generic type, so a view of another class would fail with ClassCastException when it is
     * assigned in bind.
     */
    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     * rootLayer has no parameter because it is derived from rootView.
     */
    private FragmentEmployeeContactInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView addEmergencyInfoCard,
            @NonNull ConstraintLayout contentLayer,
            @NonNull MaterialButton editEmergencyContactBtn,
            @NonNull MaterialButton editEmergencyNumberBtn,
            @NonNull MaterialTextView emergencyInfoTV,
            @NonNull MaterialCardView emergencyNameCard,
            @NonNull TextInputEditText emergencyNameET,
            @NonNull MaterialCardView emergencyNumberCard,
            @NonNull TextInputEditText emergencyNumberET,
            @NonNull TextInputLayout emergencyNumberIL,
            @NonNull MaterialTextView personalInfoTV,
            @NonNull MaterialCardView phoneCard,
            @NonNull MaterialTextView phoneTV,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        // rootLayer and rootView refer to one object, so anything done through either reference
        // acts on the same root layout.
        this.rootLayer = rootView;
        this.addEmergencyInfoCard = addEmergencyInfoCard;
        this.contentLayer = contentLayer;
        this.editEmergencyContactBtn = editEmergencyContactBtn;
        this.editEmergencyNumberBtn = editEmergencyNumberBtn;
        this.emergencyInfoTV = emergencyInfoTV;
        this.emergencyNameCard = emergencyNameCard;
        this.emergencyNameET = emergencyNameET;
        this.emergencyNumberCard = emergencyNumberCard;
        this.emergencyNumberET = emergencyNumberET;
        this.emergencyNumberIL = emergencyNumberIL;
        this.personalInfoTV = personalInfoTV;
        this.phoneCard = phoneCard;
        this.phoneTV = phoneTV;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeeContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        // Callers must attach getRoot themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeeContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot set to false still applies layout params from
        // parent. Attaching is deferred so that it happens only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_employee_contact_info, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null. Otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeeContactInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labeled block skips the constructor and falls through to the throw
        // below. The id variable then still holds the id that failed.
        missingId: {
            // Lookups search the child subtrees of rootView, so a view nested inside contentLayer
            // or a card is found directly. The root itself is never matched.
            id = R.id.addEmergencyInfoCard;
            MaterialCardView addEmergencyInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (addEmergencyInfoCard == null) {
                break missingId;
            }
            id = R.id.contentLayer;
            ConstraintLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
            if (contentLayer == null) {
                break missingId;
            }
            id = R.id.editEmergencyContactBtn;
            MaterialButton editEmergencyContactBtn = ViewBindings.findChildViewById(rootView, id);
            if (editEmergencyContactBtn == null) {
                break missingId;
            }
            id = R.id.editEmergencyNumberBtn;
            MaterialButton editEmergencyNumberBtn = ViewBindings.findChildViewById(rootView, id);
            if (editEmergencyNumberBtn == null) {
                break missingId;
            }
            id = R.id.emergencyInfoTV;
            MaterialTextView emergencyInfoTV = ViewBindings.findChildViewById(rootView, id);
            if (emergencyInfoTV == null) {
                break missingId;
            }
            id = R.id.emergencyNameCard;
            MaterialCardView emergencyNameCard = ViewBindings.findChildViewById(rootView, id);
            if (emergencyNameCard == null) {
                break missingId;
            }
            id = R.id.emergencyNameET;
            TextInputEditText emergencyNameET = ViewBindings.findChildViewById(rootView, id);
            if (emergencyNameET == null) {
                break missingId;
            }
            id = R.id.emergencyNumberCard;
            MaterialCardView emergencyNumberCard = ViewBindings.findChildViewById(rootView, id);
            if (emergencyNumberCard == null) {
                break missingId;
            }
            id = R.id.emergencyNumberET;
            TextInputEditText emergencyNumberET = ViewBindings.findChildViewById(rootView, id);
            if (emergencyNumberET == null) {
                break missingId;
            }
            id = R.id.emergencyNumberIL;
            TextInputLayout emergencyNumberIL = ViewBindings.findChildViewById(rootView, id);
            if (emergencyNumberIL == null) {
                break missingId;
            }
            id = R.id.personalInfoTV;
            MaterialTextView personalInfoTV = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoTV == null) {
                break missingId;
            }
            id = R.id.phoneCard;
            MaterialCardView phoneCard = ViewBindings.findChildViewById(rootView, id);
            if (phoneCard == null) {
                break missingId;
            }
            id = R.id.phoneTV;
            MaterialTextView phoneTV = ViewBindings.findChildViewById(rootView, id);
            if (phoneTV == null) {
                break missingId;
            }
            // toolbar is the last of fourteen lookups. If several ids are missing, only the first
            // in this order is reported; for example, with both phoneCard and toolbar absent, the
            // message names phoneCard.
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            ConstraintLayout rootLayer = (ConstraintLayout) rootView;
            // Reached only after all fourteen lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-id error.
            return new FragmentEmployeeContactInfoBinding((ConstraintLayout) rootView,
                    addEmergencyInfoCard,
                    contentLayer,
                    editEmergencyContactBtn,
                    editEmergencyNumberBtn,
                    emergencyInfoTV,
                    emergencyNameCard,
                    emergencyNameET,
                    emergencyNumberCard,
                    emergencyNumberET,
                    emergencyNumberIL,
                    personalInfoTV,
                    phoneCard,
                    phoneTV,
                    toolbar);
        }
        // Resolves the id left by the break into its resource name for the message. For example, a
        // missing emergencyNumberIL yields a name ending in id/emergencyNumberIL.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
