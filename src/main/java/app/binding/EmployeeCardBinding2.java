/*
 * Holds an EmployeeAvatarView, a MaterialCheckBox and date and name text views under a
 * ConstraintLayout root. The constructor stores them in parameter order and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class EmployeeCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmployeeAvatarView avatar;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView nameText;

  public EmployeeCardBinding2(@NonNull ConstraintLayout root, @NonNull EmployeeAvatarView avatar,
      @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView dateText,
      @NonNull MaterialTextView nameText) {
    this.root = root;
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
