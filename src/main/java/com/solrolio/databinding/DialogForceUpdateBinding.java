/*
 * Wraps the dialog_force_update layout, a LinearLayout root holding one button, and exposes that
 * button as a field. inflate builds the layout and passes its root to bind, which casts it and
 * looks up the button by id.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.R;

/** Binding of dialog_force_update.xml. */
public final class DialogForceUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button updateButton;

    private DialogForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button updateButton) {
        this.rootView = rootView;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, comes back; a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForceUpdateBinding bind(@NonNull View rootView) {
        // Checks for null at run time, since the annotation alone does not stop a null argument;
        // the message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires a LinearLayout root, or it throws ClassCastException.
        return new DialogForceUpdateBinding((LinearLayout) rootView, rootView.findViewById(R.id.updateButton));
    }
}
