/*
 * Holds six views of a panel as final fields, so callers reach them without lookups. getRoot hands
 * the ConstraintLayout root to whatever hosts the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The parameter order differs from the field order: divider comes first and root second. The two
   * MaterialButtons and the two text views share types, so swapping either pair still compiles but
   * binds the wrong views.
   */
  public ActionPanelBinding(@NonNull View divider, @NonNull ConstraintLayout root,
      @NonNull MaterialButton button, @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.root = root;
    this.button = button;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
