/*
 * Gives the employee profile layout typed access to its header (avatar, name, role and permission
 * texts, name editor), its settings cards with their dividers, and its scroll, shimmer and toolbar
 * containers. Callers get an instance from either inflate overload, which inflates
 * R.layout.fragment_employee_profile and forwards the root to bind, or by calling bind on an
 * existing root. bind resolves thirty-one child views in alphabetical order of their field names.
 * It stops at the first missing view and throws a NullPointerException with that view's resource
 * name, so no instance with some views missing is ever built. The root is exposed twice, as
 * rootView behind getRoot and as the public rootConstraint, and both hold the same
 * ConstraintLayout.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.employeeProfile.EmployeeProfileToolbar;
import com.solrolio.view.customView.employeeProgress.EmployeeProgressView;
import com.solrolio.view.customView.settingsItemView.SettingsItemView;
import com.solrolio.view.customView.workSchedule.WorkScheduleView;

/** Binding of fragment_employee_profile.xml. */
public final class FragmentEmployeeProfileBinding implements ViewBinding {
    /**
     * Backing field for getRoot. It holds the root passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root. The constructor copies rootView into it, so it is never looked up
     * by id and always equals getRoot().
     */
    @NonNull
    public final ConstraintLayout rootConstraint;

    /**
     * The avatar is the app's EmployeeAvatarView. The view with id avatarIV must be that class or
     * a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final EmployeeAvatarView avatarIV;

    @NonNull
    public final LinearProgressIndicator avatarProgress;

    @NonNull
    public final MaterialCardView clockInSettingsCV;

    /**
     * Typed as plain View, so any widget carrying this id satisfies bind. Only presence is
     * checked, not class. deleteDivider, mergeDivider, resendInviteDivider and roleDivider follow
     * the same rule.
     */
    @NonNull
    public final View clockInSettingsDivider;

    /**
     * One of three SettingsItemView fields, with payrollView and roleView. Each is a distinct view
     * found by its own id, so renaming one id in the layout affects only its field.
     */
    @NonNull
    public final SettingsItemView clockInSettingsView;

    @NonNull
    public final MaterialCardView contactCV;

    @NonNull
    public final MaterialCardView deleteCV;

    @NonNull
    public final View deleteDivider;

    @NonNull
    public final MaterialButton editNameBtn;

    @NonNull
    public final MaterialTextView employeeNameTV;

    @NonNull
    public final MaterialTextView employeePermissionStatusTV;

    @NonNull
    public final EmployeeProgressView employeeProgressView;

    @NonNull
    public final MaterialTextView employeeRoleTV;

    @NonNull
    public final MaterialTextView headerWarningTV;

    @NonNull
    public final MaterialCardView mergeContactCV;

    @NonNull
    public final View mergeDivider;

    /**
     * Editable name field. Like every field here, it must exist in the layout even when hidden,
     * because bind has no optional lookups and throws on any absent id.
     */
    @NonNull
    public final TextInputEditText nameET;

    @NonNull
    public final MaterialCardView payrollCV;

    @NonNull
    public final SettingsItemView payrollView;

    @NonNull
    public final AppCompatImageView pencilIV;

    @NonNull
    public final MaterialTextView punchInTypeTV;

    @NonNull
    public final MaterialCardView resendInviteCV;

    @NonNull
    public final View resendInviteDivider;

    @NonNull
    public final MaterialCardView roleCV;

    @NonNull
    public final View roleDivider;

    @NonNull
    public final SettingsItemView roleView;

    /**
     * Views nested inside this NestedScrollView are still bound directly by id. The lookups search
     * every child subtree of the root, not only its direct children.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Layout from the Facebook Shimmer library. Views inside it are bound by id like any other
     * descendant.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Uses the same R.id.toolbar id as other layouts but is bound here as EmployeeProfileToolbar.
     * Ids resolve per root, so the view under this root must be of that class.
     */
    @NonNull
    public final EmployeeProfileToolbar toolbar;

    @NonNull
    public final MaterialCardView workScheduleCV;

    @NonNull
    public final WorkScheduleView workScheduleView;

    /**
     * Private, so instances come only from bind, which has already null-checked every view. The 32
     * parameters are the root plus the 31 looked-up views; rootConstraint has no parameter because
     * it is derived from rootView.
     */
    private FragmentEmployeeProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmployeeAvatarView avatarIV,
            @NonNull LinearProgressIndicator avatarProgress,
            @NonNull MaterialCardView clockInSettingsCV,
            @NonNull View clockInSettingsDivider,
            @NonNull SettingsItemView clockInSettingsView,
            @NonNull MaterialCardView contactCV,
            @NonNull MaterialCardView deleteCV,
            @NonNull View deleteDivider,
            @NonNull MaterialButton editNameBtn,
            @NonNull MaterialTextView employeeNameTV,
            @NonNull MaterialTextView employeePermissionStatusTV,
            @NonNull EmployeeProgressView employeeProgressView,
            @NonNull MaterialTextView employeeRoleTV,
            @NonNull MaterialTextView headerWarningTV,
            @NonNull MaterialCardView mergeContactCV,
            @NonNull View mergeDivider,
            @NonNull TextInputEditText nameET,
            @NonNull MaterialCardView payrollCV,
            @NonNull SettingsItemView payrollView,
            @NonNull AppCompatImageView pencilIV,
            @NonNull MaterialTextView punchInTypeTV,
            @NonNull MaterialCardView resendInviteCV,
            @NonNull View resendInviteDivider,
            @NonNull MaterialCardView roleCV,
            @NonNull View roleDivider,
            @NonNull SettingsItemView roleView,
            @NonNull NestedScrollView scrollView,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull EmployeeProfileToolbar toolbar,
            @NonNull MaterialCardView workScheduleCV,
            @NonNull WorkScheduleView workScheduleView) {
        this.rootView = rootView;
        // rootConstraint and rootView refer to one object, so anything done through either
        // reference acts on the same root layout.
        this.rootConstraint = rootView;
        this.avatarIV = avatarIV;
        this.avatarProgress = avatarProgress;
        this.clockInSettingsCV = clockInSettingsCV;
        this.clockInSettingsDivider = clockInSettingsDivider;
        this.clockInSettingsView = clockInSettingsView;
        this.contactCV = contactCV;
        this.deleteCV = deleteCV;
        this.deleteDivider = deleteDivider;
        this.editNameBtn = editNameBtn;
        this.employeeNameTV = employeeNameTV;
        this.employeePermissionStatusTV = employeePermissionStatusTV;
        this.employeeProgressView = employeeProgressView;
        this.employeeRoleTV = employeeRoleTV;
        this.headerWarningTV = headerWarningTV;
        this.mergeContactCV = mergeContactCV;
        this.mergeDivider = mergeDivider;
        this.nameET = nameET;
        this.payrollCV = payrollCV;
        this.payrollView = payrollView;
        this.pencilIV = pencilIV;
        this.punchInTypeTV = punchInTypeTV;
        this.resendInviteCV = resendInviteCV;
        this.resendInviteDivider = resendInviteDivider;
        this.roleCV = roleCV;
        this.roleDivider = roleDivider;
        this.roleView = roleView;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
        this.workScheduleCV = workScheduleCV;
        this.workScheduleView = workScheduleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached. The
        // caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot set to false still lets the inflater generate
        // layout params from parent. The actual add is done below only on request.
        View root = inflater.inflate(R.layout.fragment_employee_profile, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeeProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, and a break jumps past the constructor to the
        // throw at the end. id therefore still names the failing view.
        missingId: {
            // avatarIV is checked first. If, for example, both avatarIV and workScheduleView are
            // absent, the exception names avatarIV only.
            id = R.id.avatarIV;
            EmployeeAvatarView avatarIV = ViewBindings.findChildViewById(rootView, id);
            if (avatarIV == null) {
                break missingId;
            }
            id = R.id.avatarProgress;
            LinearProgressIndicator avatarProgress = ViewBindings.findChildViewById(rootView, id);
            if (avatarProgress == null) {
                break missingId;
            }
            id = R.id.clockInSettingsCV;
            MaterialCardView clockInSettingsCV = ViewBindings.findChildViewById(rootView, id);
            if (clockInSettingsCV == null) {
                break missingId;
            }
            id = R.id.clockInSettingsDivider;
            // The result is kept as a plain View, so unlike the typed lookups no class mismatch
            // can occur for this id.
            View clockInSettingsDivider = ViewBindings.findChildViewById(rootView, id);
            if (clockInSettingsDivider == null) {
                break missingId;
            }
            id = R.id.clockInSettingsView;
            SettingsItemView clockInSettingsView = ViewBindings.findChildViewById(rootView, id);
            if (clockInSettingsView == null) {
                break missingId;
            }
            id = R.id.contactCV;
            MaterialCardView contactCV = ViewBindings.findChildViewById(rootView, id);
            if (contactCV == null) {
                break missingId;
            }
            id = R.id.deleteCV;
            MaterialCardView deleteCV = ViewBindings.findChildViewById(rootView, id);
            if (deleteCV == null) {
                break missingId;
            }
            id = R.id.deleteDivider;
            View deleteDivider = ViewBindings.findChildViewById(rootView, id);
            if (deleteDivider == null) {
                break missingId;
            }
            id = R.id.editNameBtn;
            MaterialButton editNameBtn = ViewBindings.findChildViewById(rootView, id);
            if (editNameBtn == null) {
                break missingId;
            }
            id = R.id.employeeNameTV;
            MaterialTextView employeeNameTV = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameTV == null) {
                break missingId;
            }
            id = R.id.employeePermissionStatusTV;
            MaterialTextView employeePermissionStatusTV = ViewBindings.findChildViewById(rootView, id);
            if (employeePermissionStatusTV == null) {
                break missingId;
            }
            id = R.id.employeeProgressView;
            // The app's EmployeeProgressView. As with the other custom view classes here, a view
            // of another class with this id fails when assigned.
            EmployeeProgressView employeeProgressView = ViewBindings.findChildViewById(rootView, id);
            if (employeeProgressView == null) {
                break missingId;
            }
            id = R.id.employeeRoleTV;
            MaterialTextView employeeRoleTV = ViewBindings.findChildViewById(rootView, id);
            if (employeeRoleTV == null) {
                break missingId;
            }
            id = R.id.headerWarningTV;
            MaterialTextView headerWarningTV = ViewBindings.findChildViewById(rootView, id);
            if (headerWarningTV == null) {
                break missingId;
            }
            id = R.id.mergeContactCV;
            MaterialCardView mergeContactCV = ViewBindings.findChildViewById(rootView, id);
            if (mergeContactCV == null) {
                break missingId;
            }
            id = R.id.mergeDivider;
            View mergeDivider = ViewBindings.findChildViewById(rootView, id);
            if (mergeDivider == null) {
                break missingId;
            }
            id = R.id.nameET;
            TextInputEditText nameET = ViewBindings.findChildViewById(rootView, id);
            if (nameET == null) {
                break missingId;
            }
            id = R.id.payrollCV;
            MaterialCardView payrollCV = ViewBindings.findChildViewById(rootView, id);
            if (payrollCV == null) {
                break missingId;
            }
            id = R.id.payrollView;
            SettingsItemView payrollView = ViewBindings.findChildViewById(rootView, id);
            if (payrollView == null) {
                break missingId;
            }
            // pencilIV is an AppCompatImageView. A plain ImageView with this id would fail the
            // assignment, because the declared type is the narrower AppCompat class.
            id = R.id.pencilIV;
            AppCompatImageView pencilIV = ViewBindings.findChildViewById(rootView, id);
            if (pencilIV == null) {
                break missingId;
            }
            id = R.id.punchInTypeTV;
            MaterialTextView punchInTypeTV = ViewBindings.findChildViewById(rootView, id);
            if (punchInTypeTV == null) {
                break missingId;
            }
            id = R.id.resendInviteCV;
            MaterialCardView resendInviteCV = ViewBindings.findChildViewById(rootView, id);
            if (resendInviteCV == null) {
                break missingId;
            }
            id = R.id.resendInviteDivider;
            View resendInviteDivider = ViewBindings.findChildViewById(rootView, id);
            if (resendInviteDivider == null) {
                break missingId;
            }
            id = R.id.roleCV;
            MaterialCardView roleCV = ViewBindings.findChildViewById(rootView, id);
            if (roleCV == null) {
                break missingId;
            }
            id = R.id.roleDivider;
            View roleDivider = ViewBindings.findChildViewById(rootView, id);
            if (roleDivider == null) {
                break missingId;
            }
            id = R.id.roleView;
            SettingsItemView roleView = ViewBindings.findChildViewById(rootView, id);
            if (roleView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // The toolbar lookup comes after scrollView and shimmerLayout. A missing toolbar is
            // reported only if every earlier id was found.
            id = R.id.toolbar;
            EmployeeProfileToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.workScheduleCV;
            MaterialCardView workScheduleCV = ViewBindings.findChildViewById(rootView, id);
            if (workScheduleCV == null) {
                break missingId;
            }
            // Last of the thirty-one lookups. Passing this check means every required view exists.
            id = R.id.workScheduleView;
            WorkScheduleView workScheduleView = ViewBindings.findChildViewById(rootView, id);
            if (workScheduleView == null) {
                break missingId;
            }

            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
            // Casts the root without a check. A layout whose root is not a ConstraintLayout fails
            // here with ClassCastException, even when every child was found.
            return new FragmentEmployeeProfileBinding((ConstraintLayout) rootView,
                    avatarIV,
                    avatarProgress,
                    clockInSettingsCV,
                    clockInSettingsDivider,
                    clockInSettingsView,
                    contactCV,
                    deleteCV,
                    deleteDivider,
                    editNameBtn,
                    employeeNameTV,
                    employeePermissionStatusTV,
                    employeeProgressView,
                    employeeRoleTV,
                    headerWarningTV,
                    mergeContactCV,
                    mergeDivider,
                    nameET,
                    payrollCV,
                    payrollView,
                    pencilIV,
                    punchInTypeTV,
                    resendInviteCV,
                    resendInviteDivider,
                    roleCV,
                    roleDivider,
                    roleView,
                    scrollView,
                    shimmerLayout,
                    toolbar,
                    workScheduleCV,
                    workScheduleView);
        }
        // Turns the failed id into its package:type/entry name, so the message points at the exact
        // view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
