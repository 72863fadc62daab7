/*
 * Wraps an inflated layout_create_edit_project_footer tree and exposes fifteen identified
 * children. These include text inputs, labels, a card, a button, a ToggleWithDescription and a
 * BrimeVexGroup. Both inflate overloads create the tree and pass it to bind. Bind looks up every
 * child by id under the root and throws a NullPointerException naming the first id it cannot find.
 * A successful bind yields an object that only holds these references, which callers read through
 * the public fields and getRoot.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.brimeVex.BrimeVexGroup;
import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription;

/** Binding of layout_create_edit_project_footer.xml. */
public final class LayoutCreateEditProjectFooterBinding implements ViewBinding {
    /**
     * Bind casts the supplied root to ConstraintLayout, so this layout's root element must stay
     * that type or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout additionalOptionsLL;

    @NonNull
    public final MaterialTextView addressErrorText;

    @NonNull
    public final MaterialButton assignEmployeesBtn;

    /**
     * Bind assigns the lookup result to this type, so the view with this id must be a
     * BrimeVexGroup, or bind throws ClassCastException.
     */
    @NonNull
    public final BrimeVexGroup assignEmployeesChipGroup;

    @NonNull
    public final MaterialCardView assignedEmployeesCV;

    @NonNull
    public final MaterialTextView editClockInLocationTV;

    @NonNull
    public final AppCompatImageView infoIV;

    @NonNull
    public final MaterialTextView optionalLabelTV;

    /**
     * The view with this id must be a ToggleWithDescription, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ToggleWithDescription preventAutoClockInToggle;

    @NonNull
    public final MaterialTextView projectAddressLabelTV;

    /**
     * projectAddressTIE and projectAddressTIL are found separately by their own ids; bind does not
     * check that one sits inside the other.
     */
    @NonNull
    public final TextInputEditText projectAddressTIE;

    @NonNull
    public final TextInputLayout projectAddressTIL;

    @NonNull
    public final MaterialTextView projectNameLabelTV;

    @NonNull
    public final TextInputEditText projectNameTIE;

    @NonNull
    public final MaterialTextView removeAllTV;

    /**
     * Private. The parameter order here differs from the lookup order in bind: assignEmployeesBtn
     * comes before assignedEmployeesCV here but after it there. The final call must therefore
     * follow this order, not the lookup order.
     */
    private LayoutCreateEditProjectFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout additionalOptionsLL,
            @NonNull MaterialTextView addressErrorText,
            @NonNull MaterialButton assignEmployeesBtn,
            @NonNull BrimeVexGroup assignEmployeesChipGroup,
            @NonNull MaterialCardView assignedEmployeesCV,
            @NonNull MaterialTextView editClockInLocationTV,
            @NonNull AppCompatImageView infoIV,
            @NonNull MaterialTextView optionalLabelTV,
            @NonNull ToggleWithDescription preventAutoClockInToggle,
            @NonNull MaterialTextView projectAddressLabelTV,
            @NonNull TextInputEditText projectAddressTIE,
            @NonNull TextInputLayout projectAddressTIL,
            @NonNull MaterialTextView projectNameLabelTV,
            @NonNull TextInputEditText projectNameTIE,
            @NonNull MaterialTextView removeAllTV) {
        this.rootView = rootView;
        this.additionalOptionsLL = additionalOptionsLL;
        this.addressErrorText = addressErrorText;
        this.assignEmployeesBtn = assignEmployeesBtn;
        this.assignEmployeesChipGroup = assignEmployeesChipGroup;
        this.assignedEmployeesCV = assignedEmployeesCV;
        this.editClockInLocationTV = editClockInLocationTV;
        this.infoIV = infoIV;
        this.optionalLabelTV = optionalLabelTV;
        this.preventAutoClockInToggle = preventAutoClockInToggle;
        this.projectAddressLabelTV = projectAddressLabelTV;
        this.projectAddressTIE = projectAddressTIE;
        this.projectAddressTIL = projectAddressTIL;
        this.projectNameLabelTV = projectNameLabelTV;
        this.projectNameTIE = projectNameTIE;
        this.removeAllTV = removeAllTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so the root is neither attached nor given layout params
     * from a container.
     */
    @NonNull
    public static LayoutCreateEditProjectFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateEditProjectFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind expects; a
        // given parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_create_edit_project_footer, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateEditProjectFooterBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any missing view breaks out to the error code below with id still set to
        // that view's id; reaching the return means all fifteen lookups succeeded.
        missingId: {
            id = R.id.additionalOptionsLL;
            LinearLayout additionalOptionsLL = ViewBindings.findChildViewById(rootView, id);
            if (additionalOptionsLL == null) {
                break missingId;
            }
            id = R.id.addressErrorText;
            MaterialTextView addressErrorText = ViewBindings.findChildViewById(rootView, id);
            if (addressErrorText == null) {
                break missingId;
            }
            // Looked up before assignEmployeesBtn, so when both are missing the error names
            // assignedEmployeesCV.
            id = R.id.assignedEmployeesCV;
            MaterialCardView assignedEmployeesCV = ViewBindings.findChildViewById(rootView, id);
            if (assignedEmployeesCV == null) {
                break missingId;
            }
            id = R.id.assignEmployeesBtn;
            MaterialButton assignEmployeesBtn = ViewBindings.findChildViewById(rootView, id);
            if (assignEmployeesBtn == null) {
                break missingId;
            }
            id = R.id.assignEmployeesChipGroup;
            // findChildViewById searches the root's descendants and returns null for an absent id,
            // the only case that triggers a break.
            BrimeVexGroup assignEmployeesChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignEmployeesChipGroup == null) {
                break missingId;
            }
            id = R.id.editClockInLocationTV;
            MaterialTextView editClockInLocationTV = ViewBindings.findChildViewById(rootView, id);
            if (editClockInLocationTV == null) {
                break missingId;
            }
            id = R.id.infoIV;
            AppCompatImageView infoIV = ViewBindings.findChildViewById(rootView, id);
            if (infoIV == null) {
                break missingId;
            }
            id = R.id.optionalLabelTV;
            MaterialTextView optionalLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (optionalLabelTV == null) {
                break missingId;
            }
            id = R.id.preventAutoClockInToggle;
            ToggleWithDescription preventAutoClockInToggle = ViewBindings.findChildViewById(rootView, id);
            if (preventAutoClockInToggle == null) {
                break missingId;
            }
            id = R.id.projectAddressLabelTV;
            MaterialTextView projectAddressLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressLabelTV == null) {
                break missingId;
            }
            id = R.id.projectAddressTIE;
            TextInputEditText projectAddressTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressTIE == null) {
                break missingId;
            }
            id = R.id.projectAddressTIL;
            TextInputLayout projectAddressTIL = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressTIL == null) {
                break missingId;
            }
            id = R.id.projectNameLabelTV;
            MaterialTextView projectNameLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (projectNameLabelTV == null) {
                break missingId;
            }
            id = R.id.projectNameTIE;
            TextInputEditText projectNameTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTIE == null) {
                break missingId;
            }
            // Last lookup; a break here means the other fourteen views were all found.
            id = R.id.removeAllTV;
            MaterialTextView removeAllTV = ViewBindings.findChildViewById(rootView, id);
            if (removeAllTV == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Two TextInputEditText parameters
            // and several MaterialTextView parameters share a type, so a misordered argument would
            // still compile and put the wrong view in a field.
            return new LayoutCreateEditProjectFooterBinding((ConstraintLayout) rootView,
                    additionalOptionsLL,
                    addressErrorText,
                    assignEmployeesBtn,
                    assignEmployeesChipGroup,
                    assignedEmployeesCV,
                    editClockInLocationTV,
                    infoIV,
                    optionalLabelTV,
                    preventAutoClockInToggle,
                    projectAddressLabelTV,
                    projectAddressTIE,
                    projectAddressTIL,
                    projectNameLabelTV,
                    projectNameTIE,
                    removeAllTV);
        }
        // Example: if every view through projectAddressTIE is found but projectAddressTIL is not,
        // id equals R.id.projectAddressTIL, and the message ends with its
        // package:id/projectAddressTIL name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
