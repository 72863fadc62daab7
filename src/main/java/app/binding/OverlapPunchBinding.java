package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.punch.OverlapPunchTimeView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon, an EmployeeAvatarView, name and date text views, and an OverlapPunchTimeView
 * under a ConstraintLayout root.
 */
public final class OverlapPunchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final EmployeeAvatarView ivThumbnail;

    @NonNull
    public final MaterialTextView tvName;

    @NonNull
    public final MaterialTextView tvDate;

    @NonNull
    public final OverlapPunchTimeView punchTimeText;

    /**
     * tvName and tvDate are both MaterialTextView, so the compiler cannot catch them passed in the
     * wrong order.
     */
    public OverlapPunchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull EmployeeAvatarView ivThumbnail,
            @NonNull MaterialTextView tvName,
            @NonNull MaterialTextView tvDate,
            @NonNull OverlapPunchTimeView punchTimeText) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivThumbnail = ivThumbnail;
        this.tvName = tvName;
        this.tvDate = tvDate;
        this.punchTimeText = punchTimeText;
    }

    @NonNull
    @Override
    public View c() {
        return rootView;
    }
}
