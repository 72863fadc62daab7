/*
 * Inflates or binds a grid of two label texts, three value texts and two dividers under a
 * ConstraintLayout root. inflate creates the tree detached, attaches it on request and calls bind;
 * bind requires eight children, the seven kept fields plus one more text view with the ID view,
 * and throws naming the first one it cannot find. The constructor takes all eight, so lookups and
 * fields differ by one.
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

public final class TextGridBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView labelOne;

   @NonNull
   public final AppCompatTextView labelTwo;

   @NonNull
   public final AppCompatTextView valueOne;

   @NonNull
   public final AppCompatTextView valueThree;

   @NonNull
   public final AppCompatTextView valueTwo;

   /**
    * Typed as plain View, unlike the text fields, so only View operations apply.
    */
   @NonNull
   public final View dividerOne;

   @NonNull
   public final View dividerTwo;

   // The last text view is accepted but not kept.
   public TextGridBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView valueOne,
      @NonNull View dividerOne,
      @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView valueTwo,
      @NonNull View dividerTwo,
      @NonNull AppCompatTextView valueThree,
      @NonNull AppCompatTextView view
   ) {
      this.rootView = rootView;
      this.labelOne = labelOne;
      this.valueOne = valueOne;
      this.labelTwo = labelTwo;
      this.valueTwo = valueTwo;
      this.valueThree = valueThree;
      this.dividerOne = dividerOne;
      this.dividerTwo = dividerTwo;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false means attaching happens only in the addView below; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.text_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextGridBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical ID order, while the constructor takes labels and values in
        // pairs; id keeps the last ID tried, so a break reports it. For example, with both
        // dividers and labelOne found but labelTwo absent, the message names labelTwo and the
        // remaining four lookups are skipped.
        missingId: {
            id = R.id.dividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }
            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }
            id = R.id.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.labelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.valueOne;
            AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }
            id = R.id.valueThree;
            AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }
            id = R.id.valueTwo;
            AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }
            // This lookup is as strict as the others, so the view's absence still makes bind
            // throw.
            id = R.id.view;
            AppCompatTextView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new TextGridBinding((ConstraintLayout) rootView, labelOne, valueOne, dividerOne, labelTwo, valueTwo, dividerTwo, valueThree, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
