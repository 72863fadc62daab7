/*
 * Resolves and holds the views of a ConstraintLayout switch row. inflate expands the row layout
 * and passes the root to bind. bind finds each child by ID, and the first one absent aborts
 * binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * The switch row: a title, an info icon, a note and the switch.
 */
public final class SwitchRowBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialSwitch switchView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView noteText;

    /**
     * Parameters are title, icon, note, switch, while the fields list the switch first. titleText
     * and noteText share a type, so swapping them compiles but binds each to the other's view.
     */
    public SwitchRowBinding3(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText, @NonNull AppCompatImageView iconView,
            @NonNull MaterialTextView noteText, @NonNull MaterialSwitch switchView) {
        this.root = root;
        this.switchView = switchView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SwitchRowBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so a given parent only supplies layout params; addView attaches when
        // requested.
        View root = inflater.inflate(R.layout.switch_row3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding3 bind(@NonNull View rootView) {
        int id;
        // Lookup order is iconView, noteText, switchView, titleText. If only titleText is missing,
        // the first three checks pass, id becomes R.id.titleText, and the break leads to an
        // exception naming it.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.noteText;
            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.switchView;
            MaterialSwitch switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root; arguments are reordered from lookup order
            // to constructor order.
            return new SwitchRowBinding3((ConstraintLayout) rootView, titleText, iconView, noteText, switchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
