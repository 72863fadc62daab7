/*
 * Wraps a view tree under a ConstraintLayout root holding fifteen child views: four
 * MaterialTextViews, three ToggleWithDescription controls, an AssignEmployeesView, a back image,
 * three buttons, two TextInputEditTexts and one TextInputLayout. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves the fifteen IDs in alphabetical order, from
 * addressErrorText to screenLabelTV, and stops at the first absent one with a NullPointerException
 * naming it. All fields are final and set once by the private constructor, so a binding refers to
 * exactly one inflated tree.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.assignEmployees.AssignEmployeesView;
import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription;

/** Binding of fragment_create_head_office.xml. */
public final class FragmentCreateHeadOfficeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * addressErrorText and addressHelperText are stand-alone text views rather than the built-in
     * error or helper of a TextInputLayout, so the binding creates no link between them and
     * projectAddressTIE.
     */
    @NonNull
    public final MaterialTextView addressErrorText;

    @NonNull
    public final MaterialTextView addressHelperText;

    /**
     * Three fields share the ToggleWithDescription type (this one, beginningOfDay and endOfDay).
     * bind tells them apart only by ID, so a swapped ID in the layout would mix them up silently.
     */
    @NonNull
    public final ToggleWithDescription assignEmployeesToggle;

    /**
     * A custom view exposed as is; the binding configures nothing on it.
     */
    @NonNull
    public final AssignEmployeesView assignEmployeesView;

    /**
     * assignErrorText is a separate text view from the assignEmployees controls; nothing here
     * connects them.
     */
    @NonNull
    public final MaterialTextView assignErrorText;

    @NonNull
    public final AppCompatImageView backIV;

    @NonNull
    public final ToggleWithDescription beginningOfDay;

    @NonNull
    public final MaterialButton confirmProjectLocationButton;

    @NonNull
    public final MaterialButton deleteProjectButton;

    @NonNull
    public final MaterialButton editLocationBTN;

    @NonNull
    public final ToggleWithDescription endOfDay;

    @NonNull
    public final TextInputEditText projectAddressTIE;

    @NonNull
    public final TextInputEditText projectNameTIE;

    /**
     * The name input has its TextInputLayout bound as a field, but the address input has none, so
     * layout-level state such as hint or error is reachable here only for the name field.
     */
    @NonNull
    public final TextInputLayout projectNameTIL;

    @NonNull
    public final MaterialTextView screenLabelTV;

    /**
     * The parameters are in alphabetical order, matching the lookup order in bind. Because many
     * parameters share a type, a reordered argument list would still compile and assign the wrong
     * views.
     */
    private FragmentCreateHeadOfficeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView addressErrorText,
            @NonNull MaterialTextView addressHelperText,
            @NonNull ToggleWithDescription assignEmployeesToggle,
            @NonNull AssignEmployeesView assignEmployeesView,
            @NonNull MaterialTextView assignErrorText,
            @NonNull AppCompatImageView backIV,
            @NonNull ToggleWithDescription beginningOfDay,
            @NonNull MaterialButton confirmProjectLocationButton,
            @NonNull MaterialButton deleteProjectButton,
            @NonNull MaterialButton editLocationBTN,
            @NonNull ToggleWithDescription endOfDay,
            @NonNull TextInputEditText projectAddressTIE,
            @NonNull TextInputEditText projectNameTIE,
            @NonNull TextInputLayout projectNameTIL,
            @NonNull MaterialTextView screenLabelTV) {
        this.rootView = rootView;
        this.addressErrorText = addressErrorText;
        this.addressHelperText = addressHelperText;
        this.assignEmployeesToggle = assignEmployeesToggle;
        this.assignEmployeesView = assignEmployeesView;
        this.assignErrorText = assignErrorText;
        this.backIV = backIV;
        this.beginningOfDay = beginningOfDay;
        this.confirmProjectLocationButton = confirmProjectLocationButton;
        this.deleteProjectButton = deleteProjectButton;
        this.editLocationBTN = editLocationBTN;
        this.endOfDay = endOfDay;
        this.projectAddressTIE = projectAddressTIE;
        this.projectNameTIE = projectNameTIE;
        this.projectNameTIL = projectNameTIL;
        this.screenLabelTV = screenLabelTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateHeadOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateHeadOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflation never attaches; the explicit addView below does
        // that and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create_head_office, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateHeadOfficeBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before looking it up, so a break out of this labeled
        // block leaves id set to the first view that was not found.
        missingId: {
            id = R.id.addressErrorText;
            MaterialTextView addressErrorText = ViewBindings.findChildViewById(rootView, id);
            if (addressErrorText == null) {
                break missingId;
            }
            id = R.id.addressHelperText;
            MaterialTextView addressHelperText = ViewBindings.findChildViewById(rootView, id);
            if (addressHelperText == null) {
                break missingId;
            }
            id = R.id.assignEmployeesToggle;
            // If another view type carries this ID, the cast implied by the generic lookup throws
            // ClassCastException here rather than the missing-ID exception.
            ToggleWithDescription assignEmployeesToggle = ViewBindings.findChildViewById(rootView, id);
            if (assignEmployeesToggle == null) {
                break missingId;
            }
            id = R.id.assignEmployeesView;
            // The custom AssignEmployeesView must be present; a layout variant without it fails
            // here and skips the remaining ten lookups.
            AssignEmployeesView assignEmployeesView = ViewBindings.findChildViewById(rootView, id);
            if (assignEmployeesView == null) {
                break missingId;
            }
            id = R.id.assignErrorText;
            MaterialTextView assignErrorText = ViewBindings.findChildViewById(rootView, id);
            if (assignErrorText == null) {
                break missingId;
            }
            id = R.id.backIV;
            AppCompatImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }
            id = R.id.beginningOfDay;
            ToggleWithDescription beginningOfDay = ViewBindings.findChildViewById(rootView, id);
            if (beginningOfDay == null) {
                break missingId;
            }
            id = R.id.confirmProjectLocationButton;
            MaterialButton confirmProjectLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmProjectLocationButton == null) {
                break missingId;
            }
            id = R.id.deleteProjectButton;
            MaterialButton deleteProjectButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteProjectButton == null) {
                break missingId;
            }
            id = R.id.editLocationBTN;
            MaterialButton editLocationBTN = ViewBindings.findChildViewById(rootView, id);
            if (editLocationBTN == null) {
                break missingId;
            }
            id = R.id.endOfDay;
            ToggleWithDescription endOfDay = ViewBindings.findChildViewById(rootView, id);
            if (endOfDay == null) {
                break missingId;
            }
            id = R.id.projectAddressTIE;
            TextInputEditText projectAddressTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressTIE == null) {
                break missingId;
            }
            id = R.id.projectNameTIE;
            TextInputEditText projectNameTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTIE == null) {
                break missingId;
            }
            id = R.id.projectNameTIL;
            // The TextInputLayout is looked up by its own ID, separately from projectNameTIE found
            // just before it; bind does not check that one contains the other.
            TextInputLayout projectNameTIL = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTIL == null) {
                break missingId;
            }
            id = R.id.screenLabelTV;
            MaterialTextView screenLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (screenLabelTV == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The root cast requires a
            // ConstraintLayout.
            return new FragmentCreateHeadOfficeBinding((ConstraintLayout) rootView,
                    addressErrorText,
                    addressHelperText,
                    assignEmployeesToggle,
                    assignEmployeesView,
                    assignErrorText,
                    backIV,
                    beginningOfDay,
                    confirmProjectLocationButton,
                    deleteProjectButton,
                    editLocationBTN,
                    endOfDay,
                    projectAddressTIE,
                    projectNameTIE,
                    projectNameTIL,
                    screenLabelTV);
        }
        // Example: if beginningOfDay is missing, the five lookups before it succeed, id holds the
        // beginningOfDay ID when the block exits, and the message names it while
        // confirmProjectLocationButton onward are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
