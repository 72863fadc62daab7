package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds an employee card: an avatar, three text lines, and header and details containers under a
 * ConstraintLayout root.
 */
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

   /**
    * The root and detailsLayout are both ConstraintLayout, and name, role and status are all
    * MaterialTextView. A wrong argument order compiles silently, so keep this order.
    */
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

}
