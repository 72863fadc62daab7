/*
 * Collects the root and 32 child views of a profile layout rooted in a LinearLayoutCompat into
 * public final fields, so code can reach each one directly. The constructor takes every view in
 * the same order as the fields and only assigns them, with no lookup and no null check. Besides
 * Material cards, dividers and text views, the layout holds a ScrollView, a ShimmerFrameLayout, a
 * Layer and several custom avatar, progress, settings item, schedule and toolbar views. getRoot
 * returns the outer LinearLayoutCompat.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.employeeProfile.EmployeeProfileToolbar;
import com.solrolio.view.customView.employeeProgress.EmployeeProgressView;
import com.solrolio.view.customView.settingsItemView.SettingsItemView;
import com.solrolio.view.customView.workSchedule.WorkScheduleView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class EmployeeProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final EmployeeAvatarView imgAvatar;
    @NonNull
    public final CircularProgressIndicator progressImport;
    @NonNull
    public final MaterialCardView cardAvatar;
    /**
     * divider1 through divider4 and divider are plain View references, reachable only through View
     * methods without a cast.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final SettingsItemView itemInviteEmployee;
    @NonNull
    public final MaterialCardView cardEmployees;
    @NonNull
    public final MaterialCardView cardProjects;
    @NonNull
    public final View divider2;
    /**
     * A ConstraintLayout Layer applies rotation, scaling and translation to the views it
     * references as one unit, so transforms set through this field move those views together.
     */
    @NonNull
    public final Layer layerAvatar;
    @NonNull
    public final MaterialTextView txtUserName;
    @NonNull
    public final MaterialTextView txtUserRole;
    @NonNull
    public final EmployeeProgressView progressViewTaskCompletion;
    /**
     * Despite the img prefix, this field is a MaterialTextView, so it offers text methods, not
     * image ones.
     */
    @NonNull
    public final MaterialTextView imgPersonalInfoBtn;
    @NonNull
    public final MaterialTextView txtHourlyRate;
    @NonNull
    public final MaterialCardView cardHourlyRate;
    @NonNull
    public final View divider3;
    /**
     * An editable TextInputEditText, unlike idEditTextWorkSchedule further down, which is a
     * MaterialTextView.
     */
    @NonNull
    public final TextInputEditText idEditTextScheduleDate;
    @NonNull
    public final MaterialCardView cardEmail;
    @NonNull
    public final SettingsItemView itemPhone;
    @NonNull
    public final AppCompatImageView imgPen;
    @NonNull
    public final MaterialTextView idEditTextWorkSchedule;
    @NonNull
    public final MaterialCardView cardWorkSchedule;
    @NonNull
    public final View divider4;
    @NonNull
    public final MaterialCardView cardWorkProfile;
    @NonNull
    public final View divider;
    @NonNull
    public final SettingsItemView itemSettings;
    /**
     * mainContentEmployee is a LinearLayoutCompat field distinct from rootView, so code that adds
     * or removes children must pick the right one; getRoot returns rootView.
     */
    @NonNull
    public final LinearLayoutCompat mainContentEmployee;
    /**
     * contentEmployee is a ScrollView and contentLoading a ShimmerFrameLayout from the Shimmer
     * library. The binding only stores them and leaves their visibility and animation to callers.
     */
    @NonNull
    public final ScrollView contentEmployee;
    @NonNull
    public final ShimmerFrameLayout contentLoading;
    @NonNull
    public final EmployeeProfileToolbar toolbarEmployeeProfile;
    @NonNull
    public final MaterialCardView checklistItemQuickAdd;
    @NonNull
    public final WorkScheduleView workScheduleView;

    /**
     * Parameters follow the field order one to one. With this many arguments, and many sharing a
     * type such as MaterialCardView or View, a swapped pair still compiles, so callers must match
     * by position.
     */
    public EmployeeProfileBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull EmployeeAvatarView imgAvatar, @NonNull CircularProgressIndicator progressImport,
            @NonNull MaterialCardView cardAvatar, @NonNull View divider1, @NonNull SettingsItemView itemInviteEmployee, @NonNull MaterialCardView cardEmployees,
            @NonNull MaterialCardView cardProjects, @NonNull View divider2, @NonNull Layer layerAvatar, @NonNull MaterialTextView txtUserName, @NonNull MaterialTextView txtUserRole,
            @NonNull EmployeeProgressView progressViewTaskCompletion, @NonNull MaterialTextView imgPersonalInfoBtn, @NonNull MaterialTextView txtHourlyRate,
            @NonNull MaterialCardView cardHourlyRate, @NonNull View divider3, @NonNull TextInputEditText idEditTextScheduleDate, @NonNull MaterialCardView cardEmail,
            @NonNull SettingsItemView itemPhone, @NonNull AppCompatImageView imgPen, @NonNull MaterialTextView idEditTextWorkSchedule, @NonNull MaterialCardView cardWorkSchedule,
            @NonNull View divider4, @NonNull MaterialCardView cardWorkProfile, @NonNull View divider, @NonNull SettingsItemView itemSettings,
            @NonNull LinearLayoutCompat mainContentEmployee, @NonNull ScrollView contentEmployee, @NonNull ShimmerFrameLayout contentLoading,
            @NonNull EmployeeProfileToolbar toolbarEmployeeProfile, @NonNull MaterialCardView checklistItemQuickAdd, @NonNull WorkScheduleView workScheduleView
    ) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.progressImport = progressImport;
        this.cardAvatar = cardAvatar;
        this.divider1 = divider1;
        this.itemInviteEmployee = itemInviteEmployee;
        this.cardEmployees = cardEmployees;
        this.cardProjects = cardProjects;
        this.divider2 = divider2;
        this.layerAvatar = layerAvatar;
        this.txtUserName = txtUserName;
        this.txtUserRole = txtUserRole;
        this.progressViewTaskCompletion = progressViewTaskCompletion;
        this.imgPersonalInfoBtn = imgPersonalInfoBtn;
        this.txtHourlyRate = txtHourlyRate;
        this.cardHourlyRate = cardHourlyRate;
        this.divider3 = divider3;
        this.idEditTextScheduleDate = idEditTextScheduleDate;
        this.cardEmail = cardEmail;
        this.itemPhone = itemPhone;
        this.imgPen = imgPen;
        this.idEditTextWorkSchedule = idEditTextWorkSchedule;
        this.cardWorkSchedule = cardWorkSchedule;
        this.divider4 = divider4;
        this.cardWorkProfile = cardWorkProfile;
        this.divider = divider;
        this.itemSettings = itemSettings;
        this.mainContentEmployee = mainContentEmployee;
        this.contentEmployee = contentEmployee;
        this.contentLoading = contentLoading;
        this.toolbarEmployeeProfile = toolbarEmployeeProfile;
        this.checklistItemQuickAdd = checklistItemQuickAdd;
        this.workScheduleView = workScheduleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
