/*
 * Holds typed references to a settings screen under a ConstraintLayout root: a logo image, nine
 * MaterialButtons, two MaterialSwitch toggles and a divider view. All fourteen fields are set once
 * through the constructor with no lookups or checks. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final MaterialButton btnLogout;

    @NonNull
    public final MaterialButton btnAbout;

    @NonNull
    public final MaterialButton btnSupport;

    @NonNull
    public final MaterialButton btnAccountPrivacy;

    @NonNull
    public final MaterialButton btnExport;

    @NonNull
    public final MaterialButton btnImport;

    @NonNull
    public final MaterialButton btnDeleteData;

    @NonNull
    public final MaterialButton btnClearCache;

    /**
     * MaterialSwitch is a CompoundButton, so its state is read with isChecked and changes are
     * observed through setOnCheckedChangeListener.
     */
    @NonNull
    public final MaterialSwitch tsNotifyPunch;

    @NonNull
    public final MaterialSwitch tsNotifySchedule;

    /**
     * btnDarkMode is a MaterialButton, not a switch, so it keeps no checked state unless it is
     * made checkable.
     */
    @NonNull
    public final MaterialButton btnDarkMode;

    @NonNull
    public final View divider3;

    /**
     * The nine MaterialButton parameters are matched only by position, so a swapped pair still
     * compiles and assigns each view to the other's field.
     */
    public SettingsBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull MaterialButton btnLogout,
            @NonNull MaterialButton btnAbout,
            @NonNull MaterialButton btnSupport,
            @NonNull MaterialButton btnAccountPrivacy,
            @NonNull MaterialButton btnExport,
            @NonNull MaterialButton btnImport,
            @NonNull MaterialButton btnDeleteData,
            @NonNull MaterialButton btnClearCache,
            @NonNull MaterialSwitch tsNotifyPunch,
            @NonNull MaterialSwitch tsNotifySchedule,
            @NonNull MaterialButton btnDarkMode,
            @NonNull View divider3) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.btnLogout = btnLogout;
        this.btnAbout = btnAbout;
        this.btnSupport = btnSupport;
        this.btnAccountPrivacy = btnAccountPrivacy;
        this.btnExport = btnExport;
        this.btnImport = btnImport;
        this.btnDeleteData = btnDeleteData;
        this.btnClearCache = btnClearCache;
        this.tsNotifyPunch = tsNotifyPunch;
        this.tsNotifySchedule = tsNotifySchedule;
        this.btnDarkMode = btnDarkMode;
        this.divider3 = divider3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
