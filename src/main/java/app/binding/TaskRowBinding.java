/*
 * Holds typed references to a row inside a MaterialCardView: an ImageView, a MaterialCheckBox, a
 * name text, an EmployeeAvatarGroup, a RecyclerView and three divider views. All are set once
 * through the constructor with no lookups or checks. getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class TaskRowBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView iconBg;

    /**
     * MaterialCheckBox is a CompoundButton, so setting its checked state in code also fires any
     * OnCheckedChangeListener already attached.
     */
    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final RecyclerView phaseScheduleList;

    @NonNull
    public final MaterialTextView name;

    @NonNull
    public final View divider1;

    @NonNull
    public final EmployeeAvatarGroup workerIcons;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * The three divider Views are matched only by position, so swapping any two of them still
     * compiles.
     */
    public TaskRowBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView iconBg,
            @NonNull MaterialCheckBox checkbox,
            @NonNull RecyclerView phaseScheduleList,
            @NonNull MaterialTextView name,
            @NonNull View divider1,
            @NonNull EmployeeAvatarGroup workerIcons,
            @NonNull View divider2,
            @NonNull View divider3) {
        this.rootView = rootView;
        this.iconBg = iconBg;
        this.checkbox = checkbox;
        this.phaseScheduleList = phaseScheduleList;
        this.name = name;
        this.divider1 = divider1;
        this.workerIcons = workerIcons;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
