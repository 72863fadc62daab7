/*
 * Holds the views of a profile card under an outer ConstraintLayout root that getRoot returns: an
 * EmployeeAvatarView, four MaterialTextViews, an inner ConstraintLayout and a Guideline.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmployeeAvatarView avatar;

  /**
   * infoContainer and root share the ConstraintLayout type but are separate fields; only root is
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView roleText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline guideline;

  /**
   * The constructor only stores its arguments. titleText, nameText, roleText and statusText share
   * one type, so their positions decide which view lands in which field.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView titleText,
      @NonNull EmployeeAvatarView avatar, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView roleText, @NonNull MaterialTextView statusText,
      @NonNull ConstraintLayout infoContainer, @NonNull Guideline guideline) {
    this.root = root;
    this.titleText = titleText;
    this.avatar = avatar;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
    this.infoContainer = infoContainer;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
