/*
 * Inflates or binds a row with a LinearLayoutCompat root holding a MaterialButton and a
 * MaterialTextView, and keeps typed references to all three. inflate builds the tree from the
 * button_label layout, adds it to parent if asked, and then passes it to bind. bind finds the two
 * children by id, or throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ButtonLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView labelText;

    public ButtonLabelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView labelText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout params, and the view
        // is added by hand below instead. With attachToParent true, parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.button_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLabelBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the missing view's id. For example, if btn is found but tvLabel is
        // absent, the code exits with id equal to R.id.tvLabel.
        missingId: {
            id = R.id.btn;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.tvLabel;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // Throws ClassCastException if the bound root is not a LinearLayoutCompat.
            return new ButtonLabelBinding((LinearLayoutCompat) rootView, actionButton, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
