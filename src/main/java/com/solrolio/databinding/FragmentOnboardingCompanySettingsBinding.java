/*
 * Wraps the fragment_onboarding_company_settings layout, which holds four MaterialSwitch toggles
 * and four MaterialTextView labels. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves all eight children one after another and constructs the binding only when
 * every lookup succeeds. If any child is absent, bind stops at that ID and throws a
 * NullPointerException naming it, so a partly filled binding is never returned.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_onboarding_company_settings.xml. */
public final class FragmentOnboardingCompanySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor, so it points at the same view
     * for the life of the binding.
     */
    @NonNull
    public final MaterialSwitch afterHourSwitch;

    @NonNull
    public final MaterialTextView clockInSelectedText;

    @NonNull
    public final MaterialTextView clockOutSelectedText;

    @NonNull
    public final MaterialSwitch earlyBirdSwitch;

    @NonNull
    public final MaterialSwitch travelTimeSwitch;

    @NonNull
    public final MaterialSwitch unpaidBreakSwitch;

    @NonNull
    public final MaterialTextView unpaidBreaksSelectedText;

    @NonNull
    public final MaterialTextView workingDaysTV;

    /**
     * Parameters follow field declaration order, which differs from the lookup order in bind.
     * Callers pass them by position, so swapping two arguments of the same type, such as the
     * clock-in and clock-out text views, would still compile.
     */
    private FragmentOnboardingCompanySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialSwitch afterHourSwitch,
            @NonNull MaterialTextView clockInSelectedText,
            @NonNull MaterialTextView clockOutSelectedText,
            @NonNull MaterialSwitch earlyBirdSwitch,
            @NonNull MaterialSwitch travelTimeSwitch,
            @NonNull MaterialSwitch unpaidBreakSwitch,
            @NonNull MaterialTextView unpaidBreaksSelectedText,
            @NonNull MaterialTextView workingDaysTV) {
        this.rootView = rootView;
        this.afterHourSwitch = afterHourSwitch;
        this.clockInSelectedText = clockInSelectedText;
        this.clockOutSelectedText = clockOutSelectedText;
        this.earlyBirdSwitch = earlyBirdSwitch;
        this.travelTimeSwitch = travelTimeSwitch;
        this.unpaidBreakSwitch = unpaidBreakSwitch;
        this.unpaidBreaksSelectedText = unpaidBreaksSelectedText;
        this.workingDaysTV = workingDaysTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingCompanySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingCompanySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to derive the root's layout params. attachToRoot stays
        // false, and the optional attach is done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_company_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingCompanySettingsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a break leaves the block it names the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.afterHourSwitch;
            MaterialSwitch afterHourSwitch = ViewBindings.findChildViewById(rootView, id);
            if (afterHourSwitch == null) {
                break missingId;
            }
            id = R.id.clockInSelectedText;
            MaterialTextView clockInSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (clockInSelectedText == null) {
                break missingId;
            }
            id = R.id.clockOutSelectedText;
            MaterialTextView clockOutSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (clockOutSelectedText == null) {
                break missingId;
            }
            id = R.id.earlyBirdSwitch;
            MaterialSwitch earlyBirdSwitch = ViewBindings.findChildViewById(rootView, id);
            if (earlyBirdSwitch == null) {
                break missingId;
            }
            id = R.id.travelTimeSwitch;
            MaterialSwitch travelTimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeSwitch == null) {
                break missingId;
            }
            // unpaidBreaksSelectedText is checked before unpaidBreakSwitch, unlike the field
            // order. If both were missing, the message would name unpaidBreaksSelectedText.
            id = R.id.unpaidBreaksSelectedText;
            MaterialTextView unpaidBreaksSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (unpaidBreaksSelectedText == null) {
                break missingId;
            }
            id = R.id.unpaidBreakSwitch;
            MaterialSwitch unpaidBreakSwitch = ViewBindings.findChildViewById(rootView, id);
            if (unpaidBreakSwitch == null) {
                break missingId;
            }
            id = R.id.workingDaysTV;
            MaterialTextView workingDaysTV = ViewBindings.findChildViewById(rootView, id);
            if (workingDaysTV == null) {
                break missingId;
            }

            // Reaching this point means all eight lookups returned non-null views. The root cast
            // requires the layout root to be a ConstraintLayout.
            return new FragmentOnboardingCompanySettingsBinding((ConstraintLayout) rootView,
                    afterHourSwitch,
                    clockInSelectedText,
                    clockOutSelectedText,
                    earlyBirdSwitch,
                    travelTimeSwitch,
                    unpaidBreakSwitch,
                    unpaidBreaksSelectedText,
                    workingDaysTV);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry. The
        // message ends in id/workingDaysTV when that view is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
