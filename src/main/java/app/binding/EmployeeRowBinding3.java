/*
 * Builds a row from the employee_row layout, made of an EmployeeAvatarView and three text views,
 * and keeps typed references to them. inflate creates the view tree without attaching it and looks
 * up each child through a nested chain of null checks. On the first missing child it throws a
 * NullPointerException with that id's resource name. The returned binding's getRoot gives the
 * inflated ConstraintLayout, which is not attached to parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.R;
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmployeeRowBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EmployeeAvatarView ivThumbnail;

    @NonNull
    public final MaterialTextView tvName;

    @NonNull
    public final MaterialTextView tvDescription;

    @NonNull
    public final MaterialTextView tvTime;

    public EmployeeRowBinding3(@NonNull ConstraintLayout rootView,
            @NonNull EmployeeAvatarView ivThumbnail,
            @NonNull MaterialTextView tvName,
            @NonNull MaterialTextView tvDescription,
            @NonNull MaterialTextView tvTime) {
        this.rootView = rootView;
        this.ivThumbnail = ivThumbnail;
        this.tvName = tvName;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployeeRowBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent only lends layout params here. The root is never added to it, and a null parent
        // is accepted by LayoutInflater.
        View view = inflater.inflate(R.layout.employee_row, parent, false);
        // id is reset before each lookup so the throw below reports the first absent view. For
        // example, with no tvDescription in the tree, id ends as R.id.tvDescription and tvTime is
        // never searched.
        int id = R.id.ivThumbnail;
        EmployeeAvatarView ivThumbnail = (EmployeeAvatarView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
        if (ivThumbnail != null) {
            id = R.id.tvName;
            MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName != null) {
                id = R.id.tvDescription;
                MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (tvDescription != null) {
                    id = R.id.tvTime;
                    MaterialTextView tvTime = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                    if (tvTime != null) {
                        return new EmployeeRowBinding3((ConstraintLayout) view, ivThumbnail, tvName, tvDescription, tvTime);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null. If a view with one of these ids
        // exists but has another type, the explicit casts above throw ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
