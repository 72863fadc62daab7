/*
 * Binds an already inflated layout showing a name, an icon, a progress bar, date, day and status
 * texts, a day-left counter view and a footer. bind looks up eight children by ID in alphabetical
 * ID order, stops at the first one absent and throws with that ID's resource name; it builds the
 * binding only when all eight are found. The constructor and getRoot just store and return
 * references, so the root passed to bind must be a ConstraintLayout that holds all eight IDs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.dayLeftCounterView.DayLeftCounterView;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class DayLeftCounterBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final DayLeftCounterView dayLeftCounter;

   @NonNull
   public final TextView daysText;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final ImageView iconView;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView statusText;

   /**
    * Parameters follow a different order from the lookups in bind; five are TextView, so position
    * alone maps nameText, dateText, daysText, statusText and footerText.
    */
   public DayLeftCounterBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView nameText,
      @NonNull ImageView iconView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView dateText,
      @NonNull TextView daysText,
      @NonNull TextView statusText,
      @NonNull DayLeftCounterView dayLeftCounter,
      @NonNull TextView footerText
   ) {
      this.rootView = rootView;
      this.nameText = nameText;
      this.iconView = iconView;
      this.progressBar = progressBar;
      this.dateText = dateText;
      this.daysText = daysText;
      this.statusText = statusText;
      this.dayLeftCounter = dayLeftCounter;
      this.footerText = footerText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static DayLeftCounterBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before looking it up, and breaking out of this block skips
        // the return and leaves id naming the missing view. For example, if dateText and
        // dayLeftCounter are found but daysText is not, the message names daysText and the last
        // five are never searched.
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.dayLeftCounter;
            DayLeftCounterView dayLeftCounter = ViewBindings.findChildViewById(rootView, id);
            if (dayLeftCounter == null) {
                break missingId;
            }
            id = R.id.daysText;
            TextView daysText = ViewBindings.findChildViewById(rootView, id);
            if (daysText == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The cast throws a ClassCastException if the root view is not a ConstraintLayout,
            // even when every child was found.
            return new DayLeftCounterBinding((ConstraintLayout) rootView, nameText, iconView, progressBar, dateText, daysText, statusText, dayLeftCounter, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
