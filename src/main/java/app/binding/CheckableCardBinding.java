/*
 * Binds the checkable_card layout, whose MaterialCardView root carries two groups of children. The
 * first group is a checkbox with a title, a subtitle and two dividers. The second is a task check
 * box with description and user texts and two clickable views. inflate creates the tree and calls
 * bind, which must find all ten children by id before it builds the binding; the first missing one
 * ends the search with a NullPointerException naming it. The root is exposed twice, as rootView
 * and as cardView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class CheckableCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /** The task row's views (TaskCheckAdapter): the card itself, its check, texts and buttons. */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCheckBox taskCheckBox;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final View checkBoxBtn;

  @NonNull
  public final View editTaskBtn;

  /**
   * There is no cardView parameter; the constructor derives it from rootView, so twelve fields are
   * filled from eleven arguments.
   */
  public CheckableCardBinding(@NonNull MaterialCardView rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull MaterialCheckBox checkBox,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialCheckBox taskCheckBox, @NonNull TextView descriptionText, @NonNull TextView userText,
      @NonNull View checkBoxBtn, @NonNull View editTaskBtn) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // cardView is the same object as rootView, not a separate child, so anything done through
    // either reference acts on the one card.
    this.cardView = rootView;
    this.taskCheckBox = taskCheckBox;
    this.descriptionText = descriptionText;
    this.userText = userText;
    this.checkBoxBtn = checkBoxBtn;
    this.editTaskBtn = editTaskBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the card itself. With attachToParent
    // true, the card is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.checkable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableCardBinding bind(@NonNull View rootView) {
    int id;
    // The first five lookups go alphabetically through the first group, then the task group
    // follows in field order. Any null stops the chain with id left on the failing view. For
    // example, if only userText is absent, seven lookups succeed and the message names userText.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = R.id.taskCheckBox;
      MaterialCheckBox taskCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (taskCheckBox == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }
      id = R.id.checkBoxBtn;
      View checkBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBtn == null) {
        break missingId;
      }
      id = R.id.editTaskBtn;
      View editTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTaskBtn == null) {
        break missingId;
      }
      // Reached only when all ten lookups returned views. The root must itself be a
      // MaterialCardView or the cast throws ClassCastException.
      return new CheckableCardBinding((MaterialCardView) rootView, topDivider, bottomDivider, checkBox, titleText, subtitleText,
          taskCheckBox, descriptionText, userText, checkBoxBtn, editTaskBtn);
    }
    // Converts the failing id to its full resource name for the exception text. This runs only
    // after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
