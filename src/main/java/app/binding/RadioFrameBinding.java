/*
 * Inflates or binds a FrameLayout wrapping one MaterialRadioButton. inflate creates the view tree
 * detached, attaches it to parent when asked and then calls bind; bind requires the radioButton
 * child and throws an exception naming that resource when it cannot be found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class RadioFrameBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final MaterialRadioButton radioButton;

   public RadioFrameBinding(
      @NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton radioButton
   ) {
      this.rootView = rootView;
      this.radioButton = radioButton;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static RadioFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; the explicit addView then adds the root once,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.radio_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radioButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a FrameLayout, even though the radio
            // button was found.
            return new RadioFrameBinding((FrameLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
