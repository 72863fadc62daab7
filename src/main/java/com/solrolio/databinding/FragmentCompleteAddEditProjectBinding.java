/*
 * Binds the fragment_complete_add_edit_project layout, a ConstraintLayout root with 23 required
 * children: five TextInputEditText fields, one TextInputLayout, six MaterialButtons, five
 * MaterialTextView labels, three Groups, an image view and two app-specific views. Either inflate
 * overload builds the tree and passes it to bind. bind resolves every child by id in field order
 * and throws at the first one absent; only a complete set reaches the private constructor. Adding
 * a view therefore touches five places: the field, constructor parameter, assignment, lookup and
 * constructor argument.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.assignEmployees.AssignEmployeesView;
import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription;

/** Binding of fragment_complete_add_edit_project.xml. */
public final class FragmentCompleteAddEditProjectBinding implements ViewBinding {
    /**
     * Private. getRoot exposes it already typed as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * addressErrorText, addressHelperText and assignErrorText are plain MaterialTextView views.
     * Nothing in this holder links them to an input, so any message shown in them is set on these
     * views directly.
     */
    @NonNull
    public final MaterialTextView addressErrorText;

    @NonNull
    public final MaterialTextView addressHelperText;

    /**
     * ToggleWithDescription and AssignEmployeesView are app view classes. bind only confirms that
     * a view with the id exists and casts it to them.
     */
    @NonNull
    public final ToggleWithDescription assignEmployeesToggle;

    @NonNull
    public final AssignEmployeesView assignEmployeesView;

    @NonNull
    public final MaterialTextView assignErrorText;

    @NonNull
    public final AppCompatImageView backIV;

    @NonNull
    public final MaterialButton budgetCostBtn;

    /**
     * Each of the three Group fields is a ConstraintLayout helper. Setting its visibility applies
     * to every view it references, so one call shows or hides a whole block.
     */
    @NonNull
    public final Group budgetCostGroup;

    @NonNull
    public final MaterialButton budgetHoursBtn;

    @NonNull
    public final Group budgetHoursGroup;

    @NonNull
    public final MaterialButton confirmProjectLocationButton;

    @NonNull
    public final MaterialButton deleteProjectBtn;

    @NonNull
    public final MaterialButton editLocationBTN;

    @NonNull
    public final MaterialTextView fakeCurrencyIcon;

    @NonNull
    public final MaterialButton jobCodeBtn;

    @NonNull
    public final Group jobCodeGroup;

    @NonNull
    public final TextInputEditText projectAddressTIE;

    @NonNull
    public final TextInputEditText projectBudgetedCostTIE;

    @NonNull
    public final TextInputEditText projectBudgetedHoursTIE;

    @NonNull
    public final TextInputEditText projectJobCodeTIE;

    @NonNull
    public final TextInputEditText projectNameTIE;

    /**
     * The only TextInputLayout among the fields, so its built-in error and helper text support is
     * available for this one wrapper alone.
     */
    @NonNull
    public final TextInputLayout projectNameTIL;

    @NonNull
    public final MaterialTextView screenLabelTV;

    /**
     * Private. It takes 24 parameters, the root and then the 23 children in field order, and
     * stores each once.
     */
    private FragmentCompleteAddEditProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView addressErrorText,
            @NonNull MaterialTextView addressHelperText,
            @NonNull ToggleWithDescription assignEmployeesToggle,
            @NonNull AssignEmployeesView assignEmployeesView,
            @NonNull MaterialTextView assignErrorText,
            @NonNull AppCompatImageView backIV,
            @NonNull MaterialButton budgetCostBtn,
            @NonNull Group budgetCostGroup,
            @NonNull MaterialButton budgetHoursBtn,
            @NonNull Group budgetHoursGroup,
            @NonNull MaterialButton confirmProjectLocationButton,
            @NonNull MaterialButton deleteProjectBtn,
            @NonNull MaterialButton editLocationBTN,
            @NonNull MaterialTextView fakeCurrencyIcon,
            @NonNull MaterialButton jobCodeBtn,
            @NonNull Group jobCodeGroup,
            @NonNull TextInputEditText projectAddressTIE,
            @NonNull TextInputEditText projectBudgetedCostTIE,
            @NonNull TextInputEditText projectBudgetedHoursTIE,
            @NonNull TextInputEditText projectJobCodeTIE,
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
        this.budgetCostBtn = budgetCostBtn;
        this.budgetCostGroup = budgetCostGroup;
        this.budgetHoursBtn = budgetHoursBtn;
        this.budgetHoursGroup = budgetHoursGroup;
        this.confirmProjectLocationButton = confirmProjectLocationButton;
        this.deleteProjectBtn = deleteProjectBtn;
        this.editLocationBTN = editLocationBTN;
        this.fakeCurrencyIcon = fakeCurrencyIcon;
        this.jobCodeBtn = jobCodeBtn;
        this.jobCodeGroup = jobCodeGroup;
        this.projectAddressTIE = projectAddressTIE;
        this.projectBudgetedCostTIE = projectBudgetedCostTIE;
        this.projectBudgetedHoursTIE = projectBudgetedHoursTIE;
        this.projectJobCodeTIE = projectJobCodeTIE;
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
    public static FragmentCompleteAddEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes get no LayoutParams. Prefer the three-argument
        // form when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompleteAddEditProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always false here. parent only supplies layout params, and attaching happens in the next
        // step when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_complete_add_edit_project, parent, false);
        // Requires a non-null parent when true. The view is added before bind runs, so a missing
        // child throws with root already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompleteAddEditProjectBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. On break it names the view that was absent.
        int id;
        missingId: {
            // Lookups run in the same order as the fields. The first null ends the block, so a
            // single exception reports one missing view even when several are absent.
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
            // A view that has this id but is of another class fails the implicit cast with
            // ClassCastException, not with the missing-view message.
            ToggleWithDescription assignEmployeesToggle = ViewBindings.findChildViewById(rootView, id);
            if (assignEmployeesToggle == null) {
                break missingId;
            }
            id = R.id.assignEmployeesView;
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
            id = R.id.budgetCostBtn;
            MaterialButton budgetCostBtn = ViewBindings.findChildViewById(rootView, id);
            if (budgetCostBtn == null) {
                break missingId;
            }
            id = R.id.budgetCostGroup;
            // Group is a View subclass, so it is found by id like any widget even though it draws
            // nothing.
            Group budgetCostGroup = ViewBindings.findChildViewById(rootView, id);
            if (budgetCostGroup == null) {
                break missingId;
            }
            id = R.id.budgetHoursBtn;
            MaterialButton budgetHoursBtn = ViewBindings.findChildViewById(rootView, id);
            if (budgetHoursBtn == null) {
                break missingId;
            }
            id = R.id.budgetHoursGroup;
            Group budgetHoursGroup = ViewBindings.findChildViewById(rootView, id);
            if (budgetHoursGroup == null) {
                break missingId;
            }
            id = R.id.confirmProjectLocationButton;
            MaterialButton confirmProjectLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmProjectLocationButton == null) {
                break missingId;
            }
            id = R.id.deleteProjectBtn;
            MaterialButton deleteProjectBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteProjectBtn == null) {
                break missingId;
            }
            id = R.id.editLocationBTN;
            MaterialButton editLocationBTN = ViewBindings.findChildViewById(rootView, id);
            if (editLocationBTN == null) {
                break missingId;
            }
            id = R.id.fakeCurrencyIcon;
            MaterialTextView fakeCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
            if (fakeCurrencyIcon == null) {
                break missingId;
            }
            id = R.id.jobCodeBtn;
            MaterialButton jobCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (jobCodeBtn == null) {
                break missingId;
            }
            id = R.id.jobCodeGroup;
            Group jobCodeGroup = ViewBindings.findChildViewById(rootView, id);
            if (jobCodeGroup == null) {
                break missingId;
            }
            id = R.id.projectAddressTIE;
            // The five TextInputEditText lookups share one type, so only the id on each line keeps
            // them apart. A line with a copied wrong id still compiles.
            TextInputEditText projectAddressTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressTIE == null) {
                break missingId;
            }
            id = R.id.projectBudgetedCostTIE;
            TextInputEditText projectBudgetedCostTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectBudgetedCostTIE == null) {
                break missingId;
            }
            id = R.id.projectBudgetedHoursTIE;
            TextInputEditText projectBudgetedHoursTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectBudgetedHoursTIE == null) {
                break missingId;
            }
            id = R.id.projectJobCodeTIE;
            TextInputEditText projectJobCodeTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectJobCodeTIE == null) {
                break missingId;
            }
            id = R.id.projectNameTIE;
            TextInputEditText projectNameTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTIE == null) {
                break missingId;
            }
            // projectNameTIL and projectNameTIE are each looked up from the root.
            // findChildViewById searches at any depth below rootView, so nesting one inside the
            // other does not change either lookup.
            id = R.id.projectNameTIL;
            TextInputLayout projectNameTIL = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTIL == null) {
                break missingId;
            }
            id = R.id.screenLabelTV;
            // Worked case: if only screenLabelTV is absent, all 22 earlier lookups succeed, the
            // break leaves id at R.id.screenLabelTV, and nothing is constructed.
            MaterialTextView screenLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (screenLabelTV == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root. Arguments must keep the constructor's
            // order, because six MaterialButton and five TextInputEditText parameters share types.
            // Two swapped arguments would compile and bind the wrong views.
            return new FragmentCompleteAddEditProjectBinding((ConstraintLayout) rootView,
                    addressErrorText,
                    addressHelperText,
                    assignEmployeesToggle,
                    assignEmployeesView,
                    assignErrorText,
                    backIV,
                    budgetCostBtn,
                    budgetCostGroup,
                    budgetHoursBtn,
                    budgetHoursGroup,
                    confirmProjectLocationButton,
                    deleteProjectBtn,
                    editLocationBTN,
                    fakeCurrencyIcon,
                    jobCodeBtn,
                    jobCodeGroup,
                    projectAddressTIE,
                    projectBudgetedCostTIE,
                    projectBudgetedHoursTIE,
                    projectJobCodeTIE,
                    projectNameTIE,
                    projectNameTIL,
                    screenLabelTV);
        }
        // getResourceName gives a package:type/entry string, so for the case above the message
        // ends in package:id/screenLabelTV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
