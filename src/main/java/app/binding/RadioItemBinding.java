/*
 * Binds the radio_item layout, a FrameLayout that wraps one MaterialRadioButton. inflate creates
 * the view and passes it to bind. bind finds the radio button by ID and either builds the binding
 * or throws, naming the ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final MaterialRadioButton radioButton;

    public RadioItemBinding(
            @NonNull FrameLayout root,
            @NonNull MaterialRadioButton radioButton
    ) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * parent supplies only layout parameters during inflation. When attachToParent is true, parent
     * must be non-null, or addView fails.
     */
    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With just one required child, the only possible failure is the radioButton lookup. On
     * failure, id always holds R.id.radioButton.
     */
    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radioButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            // The layout's outer element must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new RadioItemBinding((FrameLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
