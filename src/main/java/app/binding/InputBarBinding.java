/*
 * Gives typed access to a bar with a text input field and close and search image buttons under a
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * root is the third parameter, not the first. The two AppCompatImageButton parameters share a
   * type, so passing them in swapped order still compiles.
   */
  public InputBarBinding(@NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageButton searchButton, @NonNull ConstraintLayout root,
      @NonNull TextInputEditText inputField) {
    this.root = root;
    this.closeButton = closeButton;
    this.searchButton = searchButton;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
