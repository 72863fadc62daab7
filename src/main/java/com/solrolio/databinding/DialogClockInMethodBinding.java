/*
 * Binds dialog_clock_in_method: an emptyText text view and the methodRV RecyclerView under a
 * ConstraintLayout root. inflate passes the new tree to bind, which resolves emptyText and then
 * methodRV. bind returns a binding holding both, or throws naming the first view that is absent.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_clock_in_method.xml. */
public final class DialogClockInMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final RecyclerView methodRV;

    /**
     * Private; bind calls it only once both views are non-null.
     */
    private DialogClockInMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView emptyText,
            @NonNull RecyclerView methodRV) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.methodRV = methodRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClockInMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClockInMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so parent only contributes layout params.
        View root = inflater.inflate(R.layout.dialog_clock_in_method, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent for this addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClockInMethodBinding bind(@NonNull View rootView) {
        int id;
        // If emptyText exists but methodRV does not, the break leaves id as R.id.methodRV, which
        // the message then names.
        missingId: {
            id = R.id.emptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.methodRV;
            RecyclerView methodRV = ViewBindings.findChildViewById(rootView, id);
            if (methodRV == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new DialogClockInMethodBinding((ConstraintLayout) rootView, emptyText, methodRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a NullPointerException with its resource name appended to
        // the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
