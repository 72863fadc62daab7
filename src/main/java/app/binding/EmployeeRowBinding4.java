/*
 * Inflates the employee_row4 layout and binds its avatar, checkbox and two text views under a
 * ConstraintLayout root. inflate always goes through bind, which checks each required child by ID
 * and throws when one is missing, so a returned binding has all five fields set. Callers that
 * already have the view tree can call bind directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class EmployeeRowBinding4 implements ViewBinding {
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

  public EmployeeRowBinding4(@NonNull ConstraintLayout root, @NonNull EmployeeAvatarView avatar,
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

    /**
     * Inflating with attachToRoot false and then calling addView keeps the binding's root equal to
     * the inflated row. Passing true to inflate would instead return the parent.
     */
    @NonNull
    public static EmployeeRowBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.employee_row4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeRowBinding4 bind(@NonNull View rootView) {
        int id;
        // Checks run avatar, checkBox, dateText, nameText. For example, a row lacking both
        // dateText and nameText fails on dateText, because the break leaves id at that value.
        missingId: {
            id = R.id.avatar;
            EmployeeAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.checkBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.dateText;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.nameText;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // Reached only after all four lookups return non-null; the cast assumes the row's root
            // element is a ConstraintLayout.
            return new EmployeeRowBinding4((ConstraintLayout) rootView, avatar, checkBox, dateText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
