/*
 * Gives typed access to the check icon and label text of image_text_row2 under its
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each view by id or throws
 * naming the first one missing. The constructor is public, so a caller can also build a binding
 * from views it already holds, with no lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of image_text_row2.xml. */
public final class ImageTextRowBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final MaterialTextView labelText;

    public ImageTextRowBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkIcon,
            @NonNull MaterialTextView labelText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached and the root's layout_ attributes get no parent
        // LayoutParams, so the container it is later added to decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added by hand, so a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.image_text_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // checkIcon is looked up first, so when both views are missing the error names
            // checkIcon.
            id = R.id.checkIcon;
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }
            id = R.id.labelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ImageTextRowBinding2((ConstraintLayout) rootView, checkIcon, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
