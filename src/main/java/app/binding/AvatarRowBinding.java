/*
 * Binds an already-inflated row with a ConstraintLayout root to its avatar view, name, role and
 * detail texts and an image button. bind is the only factory here. It resolves each child by id in
 * turn and throws a NullPointerException naming the first id it cannot find. The constructor only
 * stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class AvatarRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final EmployeeAvatarView avatarView;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * The parameter order (name, button, role, avatar, detail) differs from both the field order and
   * the lookup order in bind.
   */
  public AvatarRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView nameText,
      @NonNull ImageButton moreButton, @NonNull TextView roleText,
      @NonNull EmployeeAvatarView avatarView, @NonNull MaterialTextView detailText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.moreButton = moreButton;
    this.roleText = roleText;
    this.avatarView = avatarView;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of missingId leaves it pointing at the id that
    // failed. For example, if only moreButton is absent, avatarView and detailText succeed and the
    // message names moreButton.
    int id;
    missingId: {
      id = R.id.avatarView;
      EmployeeAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.detailText;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.roleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }
      // The unchecked cast means a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      return new AvatarRowBinding((ConstraintLayout) rootView, nameText, moreButton, roleText, avatarView, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
