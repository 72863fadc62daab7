/*
 * Typed holder for a search bar: a TextInputEditText plus close and search image buttons inside a
 * ConstraintLayout root, which getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * The constructor takes closeButton, searchButton, root, inputField in that order, unlike the
   * fields. The two image buttons share a type, so swapping them would compile unnoticed.
   */
  public SearchBarBinding2(@NonNull AppCompatImageButton closeButton,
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
