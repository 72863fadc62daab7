/*
 * Keeps a panel's root, divider, two MaterialButtons and two MaterialTextViews in final fields.
 * The constructor only assigns them, and getRoot returns the ConstraintLayout root as a plain
 * View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonPanelBinding implements ViewBinding {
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
   * Arguments are positional and ordered differently from the fields: divider first, root second.
   * Because button and actionButton, and titleText and subtitleText, share types, a mix-up is not
   * caught at compile time.
   */
  public ButtonPanelBinding(@NonNull View divider, @NonNull ConstraintLayout root,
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
