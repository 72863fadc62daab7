/*
 * Holds two AppCompatImageButtons and a nested EditFieldBinding under a ConstraintLayout root. The
 * constructor stores what it is given, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton firstButton;

  /**
   * panel is a nested binding object rather than a View, so the included layout's views are
   * reached through it.
   */
  @NonNull
  public final EditFieldBinding panel;

  @NonNull
  public final AppCompatImageButton secondButton;

  public ToolbarPanelBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton firstButton, @NonNull AppCompatImageButton secondButton,
      @NonNull EditFieldBinding panel) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.panel = panel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
