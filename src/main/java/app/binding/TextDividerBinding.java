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
 * Holds a title, label, value and footer text, with plain View dividers above and below, under a
 * ConstraintLayout root.
 */
public final class TextDividerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View dividerBottom;

   @NonNull
   public final View dividerTop;

   @NonNull
   public final AppCompatTextView footerText;

   @NonNull
   public final AppCompatTextView labelText;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final AppCompatTextView valueText;

   // The last text view is accepted but not kept.
   public TextDividerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull View dividerTop,
      @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText,
      @NonNull View dividerBottom,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView view
   ) {
      // Four kept text views share one type. Argument position alone maps title, label, value and
      // footer, and the dividers also share a type.
      this.rootView = rootView;
      this.titleText = titleText;
      this.labelText = labelText;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.valueText = valueText;
      this.footerText = footerText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static TextDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.view;
            AppCompatTextView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            return new TextDividerBinding((ConstraintLayout) rootView, titleText, dividerTop, labelText, valueText, dividerBottom, footerText, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
