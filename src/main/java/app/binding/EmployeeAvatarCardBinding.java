/*
 * Inflates or binds a card showing an employee avatar view with name, role and status texts, a
 * header LinearLayout and an inner details ConstraintLayout. inflate creates the view tree
 * detached, attaches it on request, then hands it to bind, which finds six children by ID in a
 * fixed order and builds the binding only if all of them exist. A missing child ends the search,
 * and the thrown exception names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class EmployeeAvatarCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final EmployeeAvatarView avatarView;

   @NonNull
   public final ConstraintLayout detailsLayout;

   @NonNull
   public final LinearLayout headerLayout;

   @NonNull
   public final MaterialTextView nameText;

   @NonNull
   public final MaterialTextView roleText;

   @NonNull
   public final MaterialTextView statusText;

   public EmployeeAvatarCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout,
      @NonNull EmployeeAvatarView avatarView,
      @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView roleText,
      @NonNull MaterialTextView statusText,
      @NonNull ConstraintLayout detailsLayout
   ) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.avatarView = avatarView;
      this.nameText = nameText;
      this.roleText = roleText;
      this.statusText = statusText;
      this.detailsLayout = detailsLayout;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static EmployeeAvatarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false means the root is added at most once, by the explicit addView
        // below, rather than by the inflater.
        View root = inflater.inflate(R.layout.employee_avatar_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is attached before bind runs, so if a child is missing the root is already
        // inside parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static EmployeeAvatarCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves it on the ID that failed; for
        // example, if avatarView and detailsLayout are found but headerLayout is not, the message
        // names headerLayout and the three texts are never searched.
        missingId: {
            id = R.id.avatarView;
            EmployeeAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.detailsLayout;
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.nameText;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.roleText;
            MaterialTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }
            id = R.id.statusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new EmployeeAvatarCardBinding((ConstraintLayout) rootView, headerLayout, avatarView, nameText, roleText, statusText, detailsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
