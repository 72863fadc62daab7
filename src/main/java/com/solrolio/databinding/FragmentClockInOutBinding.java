/*
 * Wraps the fragment_clock_in_out layout in a holder with typed, non-null references to six
 * children of its ConstraintLayout root: two IconLabelButton views, three MaterialTextView labels
 * and a Group. Either inflate overload builds the tree and hands it to bind. bind resolves the ids
 * one after another and throws at the first absent view; otherwise it builds the holder.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.iconLabelButton.IconLabelButton;

/** Binding of fragment_clock_in_out.xml. */
public final class FragmentClockInOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconLabelButton addNoteBtn;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the
     * visibility of every view it references.
     */
    @NonNull
    public final Group btnGroup;

    @NonNull
    public final MaterialTextView clockInOutTimeTV;

    @NonNull
    public final IconLabelButton closeBtn;

    @NonNull
    public final MaterialTextView projectNameTV;

    @NonNull
    public final MaterialTextView titleTV;

    /**
     * Private, so every holder comes from bind with all six children already checked.
     */
    private FragmentClockInOutBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconLabelButton addNoteBtn,
            @NonNull Group btnGroup,
            @NonNull MaterialTextView clockInOutTimeTV,
            @NonNull IconLabelButton closeBtn,
            @NonNull MaterialTextView projectNameTV,
            @NonNull MaterialTextView titleTV) {
        this.rootView = rootView;
        this.addNoteBtn = addNoteBtn;
        this.btnGroup = btnGroup;
        this.clockInOutTimeTV = clockInOutTimeTV;
        this.closeBtn = closeBtn;
        this.projectNameTV = projectNameTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClockInOutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root get no LayoutParams and are
        // dropped. Use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClockInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_clock_in_out, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly. The root is added before bind checks the children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClockInOutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the last value set survives the break and
        // reaches the error message.
        int id;
        missingId: {
            id = R.id.addNoteBtn;
            // The generic result takes its type from the variable. A view with this id but of
            // another class therefore throws ClassCastException here rather than giving null.
            IconLabelButton addNoteBtn = ViewBindings.findChildViewById(rootView, id);
            if (addNoteBtn == null) {
                break missingId;
            }
            id = R.id.btnGroup;
            Group btnGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnGroup == null) {
                break missingId;
            }
            // Example: if addNoteBtn and btnGroup exist but this lookup fails, the break leaves id
            // at R.id.clockInOutTimeTV, and closeBtn, projectNameTV and titleTV are never checked.
            id = R.id.clockInOutTimeTV;
            MaterialTextView clockInOutTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInOutTimeTV == null) {
                break missingId;
            }
            id = R.id.closeBtn;
            IconLabelButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.projectNameTV;
            MaterialTextView projectNameTV = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTV == null) {
                break missingId;
            }
            id = R.id.titleTV;
            MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The cast expects the layout's root element to be a ConstraintLayout. It runs only
            // after all six children were found.
            return new FragmentClockInOutBinding((ConstraintLayout) rootView,
                    addNoteBtn,
                    btnGroup,
                    clockInOutTimeTV,
                    closeBtn,
                    projectNameTV,
                    titleTV);
        }
        // getResourceName turns the int into a package:id/entry string, so the exception names the
        // absent view, e.g. package:id/btnGroup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
