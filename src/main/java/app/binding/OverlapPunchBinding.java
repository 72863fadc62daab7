/*
 * Inflates or binds a row with a ConstraintLayout root showing an icon, an EmployeeAvatarView,
 * name and date texts and an OverlapPunchTimeView, and keeps typed references to all five. inflate
 * builds the tree from the overlap_punch layout, adds it to parent if asked, and hands it to bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding has every field set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.punch.OverlapPunchTimeView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlapPunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached, so parent only provides layout params. When
        // attachToParent is true it is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.overlap_punch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlapPunchBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, and any break carries it to the throw. Example: if
        // icon and ivThumbnail are found but punchTimeText is not, the message names
        // R.id.punchTimeText, and tvDate and tvName are never searched.
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.ivThumbnail;
            EmployeeAvatarView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }
            id = R.id.punchTimeText;
            // The result type comes from the assignment, so a view with this id but of another
            // class fails with ClassCastException rather than taking the break.
            OverlapPunchTimeView punchTimeText = ViewBindings.findChildViewById(rootView, id);
            if (punchTimeText == null) {
                break missingId;
            }
            id = R.id.tvDate;
            MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // Constructor order differs from lookup order: tvName comes before tvDate here. The
            // cast throws ClassCastException if the root is not a ConstraintLayout.
            return new OverlapPunchBinding((ConstraintLayout) rootView, icon, ivThumbnail, tvName, tvDate, punchTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
