/*
 * Groups the views of a scrollable form under a NestedScrollView root: three text inputs, a role
 * picker, a nested signature binding, and cancel and submit buttons. The constructor fixes each
 * reference once, and getRoot returns the scroll view so a host can attach or show the whole form.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.assignRole.AssignRoleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class AssignRoleFormBinding implements ViewBinding {
   @NonNull
   public final NestedScrollView rootView;

   @NonNull
   public final MaterialButton cancelButton;

   @NonNull
   public final TextInputEditText emailInput;

   @NonNull
   public final TextInputEditText nameInput;

   @NonNull
   public final MaterialButton submitButton;

   @NonNull
   public final TextInputEditText phoneInput;

   @NonNull
   public final AssignRoleView roleView;

   /**
    * A nested binding rather than a view; its own getRoot gives the signature section's root.
    */
   @NonNull
   public final SignatureBinding signatureView;

   /**
    * The three TextInputEditText parameters share a type, so only their position decides which one
    * becomes email, name or phone.
    */
   public AssignRoleFormBinding(
      @NonNull NestedScrollView rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull AssignRoleView roleView,
      @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText nameInput,
      @NonNull MaterialButton submitButton,
      @NonNull TextInputEditText phoneInput,
      @NonNull SignatureBinding signatureView
   ) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.emailInput = emailInput;
      this.nameInput = nameInput;
      this.submitButton = submitButton;
      this.phoneInput = phoneInput;
      this.roleView = roleView;
      this.signatureView = signatureView;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
