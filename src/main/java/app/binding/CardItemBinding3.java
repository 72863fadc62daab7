/*
 * Inflates the card_item layout and gathers its five child views into one binding whose root is a
 * MaterialCardView. inflate looks each child up by ID in a fixed order and either returns a
 * complete binding or throws, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding3 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  public CardItemBinding3(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so parent only supplies layout parameters and the new card comes back
   * detached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.card_item, parent, false);
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup jumps out of the labeled block straight to the throw below. Lookups run
    // iconView, subtitleText, titleText, valueText, checkBox, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new CardItemBinding3((MaterialCardView) rootView, iconView,
          subtitleText, titleText, valueText, checkBox);
    }
    // Example: if iconView is found but subtitleText is not, id still holds R.id.subtitleText, and
    // that ID's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
