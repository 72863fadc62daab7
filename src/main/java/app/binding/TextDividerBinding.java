/*
 * Inflates or binds a layout whose seven children are five AppCompatTextView and two plain View,
 * under a ConstraintLayout root. inflate creates the tree detached, attaches it when asked and
 * passes it to bind; bind looks up every child by ID in a fixed order, starting with the two
 * overlays, and builds the binding only when all seven exist. The first missing child stops the
 * search, and its resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * The clock-in and clock-out times of a punch with their day periods and a footer text; each time
 * has a tap area over it, under a ConstraintLayout root.
 */
public final class TextDividerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Typed only as View, so callers can set listeners or visibility on it but not text.
    */
   @NonNull
   public final View clockOutOverlay;

   @NonNull
   public final View clockInOverlay;

   @NonNull
   public final AppCompatTextView footerText;

   @NonNull
   public final AppCompatTextView clockInDayPeriodTV;

   @NonNull
   public final AppCompatTextView clockInTV;

   @NonNull
   public final AppCompatTextView clockOutTV;

   @NonNull
   public final AppCompatTextView clockOutDayPeriodTV;

   /**
    * Parameters list each time before its overlay and then its day period, an order that differs
    * from both the field order and the lookup order in bind.
    */
   public TextDividerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clockInTV,
      @NonNull View clockInOverlay,
      @NonNull AppCompatTextView clockInDayPeriodTV,
      @NonNull AppCompatTextView clockOutTV,
      @NonNull View clockOutOverlay,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView clockOutDayPeriodTV
   ) {
      // The five text views share one type, as do the two tap areas: argument position alone maps
      // them.
      this.rootView = rootView;
      this.clockInTV = clockInTV;
      this.clockInDayPeriodTV = clockInDayPeriodTV;
      this.clockInOverlay = clockInOverlay;
      this.clockOutOverlay = clockOutOverlay;
      this.clockOutTV = clockOutTV;
      this.footerText = footerText;
      this.clockOutDayPeriodTV = clockOutDayPeriodTV;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static TextDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false leaves attaching to the addView below, so the root is added once; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.text_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent before bind runs, so a missing child throws after the tree
        // has been attached.
        return bind(root);
    }

    @NonNull
    public static TextDividerBinding bind(@NonNull View rootView) {
        int id;
        // id changes before each lookup, so a break leaves it on the failed ID; for example, if
        // both overlays and footerText are found but clockInDayPeriodTV is not, the message names
        // clockInDayPeriodTV and the last three lookups never run.
        missingId: {
            id = R.id.clockOutOverlay;
            View clockOutOverlay = ViewBindings.findChildViewById(rootView, id);
            if (clockOutOverlay == null) {
                break missingId;
            }
            id = R.id.clockInOverlay;
            View clockInOverlay = ViewBindings.findChildViewById(rootView, id);
            if (clockInOverlay == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.clockInDayPeriodTV;
            AppCompatTextView clockInDayPeriodTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInDayPeriodTV == null) {
                break missingId;
            }
            id = R.id.clockInTV;
            AppCompatTextView clockInTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInTV == null) {
                break missingId;
            }
            id = R.id.clockOutTV;
            AppCompatTextView clockOutTV = ViewBindings.findChildViewById(rootView, id);
            if (clockOutTV == null) {
                break missingId;
            }
            id = R.id.clockOutDayPeriodTV;
            AppCompatTextView clockOutDayPeriodTV = ViewBindings.findChildViewById(rootView, id);
            if (clockOutDayPeriodTV == null) {
                break missingId;
            }
            // Arguments are reordered here to match the constructor, and the root must be a
            // ConstraintLayout or the cast throws.
            return new TextDividerBinding((ConstraintLayout) rootView, clockInTV, clockInOverlay, clockInDayPeriodTV, clockOutTV, clockOutOverlay, footerText, clockOutDayPeriodTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
