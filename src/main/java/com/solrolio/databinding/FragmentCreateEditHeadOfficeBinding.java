/*
 * Binds fragment_create_edit_head_office, whose ConstraintLayout root holds two
 * ToggleWithDescription views. inflate builds the tree and hands it to bind. bind finds both by id
 * and constructs the holder, or throws naming the first id not found.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;
import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription;

/** Binding of fragment_create_edit_head_office.xml. */
public final class FragmentCreateEditHeadOfficeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * firstToggle and secondToggle have the same type, so only the ids in bind keep them apart.
     */
    @NonNull
    public final ToggleWithDescription firstToggle;

    @NonNull
    public final ToggleWithDescription secondToggle;

    /**
     * Private. Instances exist only after bind has found both toggles.
     */
    private FragmentCreateEditHeadOfficeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToggleWithDescription firstToggle,
            @NonNull ToggleWithDescription secondToggle) {
        this.rootView = rootView;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateEditHeadOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach. Without a parent, the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateEditHeadOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching and leaves that to the branch below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_edit_head_office, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateEditHeadOfficeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If firstToggle is missing, secondToggle is never searched and the message names
            // firstToggle.
            id = R.id.firstToggle;
            ToggleWithDescription firstToggle = ViewBindings.findChildViewById(rootView, id);
            if (firstToggle == null) {
                break missingId;
            }
            id = R.id.secondToggle;
            ToggleWithDescription secondToggle = ViewBindings.findChildViewById(rootView, id);
            if (secondToggle == null) {
                break missingId;
            }

            // Swapping these two arguments would compile, since the types match, but would store
            // each toggle in the other field.
            return new FragmentCreateEditHeadOfficeBinding((ConstraintLayout) rootView,
                    firstToggle,
                    secondToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
