/*
 * Holds a ConstraintLayout row with an EmployeeAvatarView, a selection MaterialCheckBox, and name
 * and role texts. Only the constructor exists; it stores the root and four children without
 * checking them, and getRoot returns the row.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class EmployeeItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmployeeAvatarView avatarView;

  @NonNull
  public final MaterialCheckBox selectCheckBox;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView roleText;

  /**
   * Arguments follow the field order exactly: root, avatar, check box, name, role.
   */
  public EmployeeItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull EmployeeAvatarView avatarView, @NonNull MaterialCheckBox selectCheckBox,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView roleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.selectCheckBox = selectCheckBox;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
