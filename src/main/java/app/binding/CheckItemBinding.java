/*
 * Binds an already inflated row whose root is a LinearLayoutCompat, finding its CheckBox and label
 * TextView by ID. The constructor just stores views; bind does the lookups and checks.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView label;

  public CheckItemBinding(@NonNull LinearLayoutCompat root, @NonNull CheckBox checkBox,
      @NonNull TextView label) {
    this.root = root;
    this.checkBox = checkBox;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Takes an existing view and does not inflate. checkBox is looked up before label, so when both
   * are missing the exception names checkBox.
   */
  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even when both
      // children were found.
      return new CheckItemBinding((LinearLayoutCompat) rootView, checkBox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
