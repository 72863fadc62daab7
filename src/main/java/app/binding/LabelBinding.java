/*
 * Binds a layout with a single text label under a constraint-layout root; bind fails with a
 * NullPointerException naming labelText if that label is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class LabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView labelText;

    public LabelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The root must be a ConstraintLayout for the cast; with one required child, the error path
     * can only report labelText, because id is set once and never reassigned.
     */
    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.labelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            return new LabelBinding((ConstraintLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
