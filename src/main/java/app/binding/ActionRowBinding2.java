/*
 * Holds typed references to the views of the action_row2 layout: a ConstraintLayout root with two
 * image icons, two text views and a button. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and fails on the first one it cannot find. The constructor only
 * stores what it is given and checks nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ActionRowBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Arguments come in a different order from the field declarations, with the icons before the
   * button and the texts. Callers must match this signature rather than the field list.
   */
  public ActionRowBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params, and the
    // inflated root itself is returned. It is added separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.action_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRowBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the labelled
    // block, id still holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.actionButton;
      // Lookups run in alphabetical id order, not field order. With actionButton present but
      // leftIcon absent, the chain stops at leftIcon and the error names that id.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = R.id.primaryText;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.secondaryText;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      // Reached only when all five views were found. The cast requires the root itself to be a
      // ConstraintLayout; otherwise it throws ClassCastException.
      return new ActionRowBinding2((ConstraintLayout) rootView, leftIcon, rightIcon, actionButton, primaryText, secondaryText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the fixed message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
