/*
 * Turns the edit-note layout into one object with typed references to eleven required views:
 * buttons, text views, a text field, a list, a constraint group, a toolbar and an avatar view.
 * Both inflate methods pass the inflated root to bind. bind looks up each child by ID in
 * declaration order and throws at the first one that is absent. A returned binding therefore never
 * holds a null field.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_edit_note.xml. */
public final class FragmentEditNoteBinding implements ViewBinding {
    /**
     * This field is private and returned by getRoot; bind only sets it after casting the inflated
     * root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialTextView dateTV;

    @NonNull
    public final MaterialButton deleteBtn;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * A ConstraintLayout Group is a view in the hierarchy, so bind finds it by ID like any other
     * child. The lookup does not check which views the group refers to.
     */
    @NonNull
    public final Group linkedPunchGroup;

    @NonNull
    public final RecyclerView linkedPunchRV;

    @NonNull
    public final TextInputEditText notesET;

    @NonNull
    public final MaterialButton saveChangesBtn;

    @NonNull
    public final MaterialTextView selectedDateTV;

    /**
     * This field and userAvatar are app-specific view types, so the views with these IDs must be
     * exactly those classes or subclasses of them.
     */
    @NonNull
    public final DefaultToolbar toolbar;

    @NonNull
    public final EmployeeAvatarView userAvatar;

    /**
     * The constructor is private, so bind is the only way to make an instance, and it supplies
     * eleven views already checked for null.
     */
    private FragmentEditNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelBtn,
            @NonNull MaterialTextView dateTV,
            @NonNull MaterialButton deleteBtn,
            @NonNull MaterialTextView footerText,
            @NonNull Group linkedPunchGroup,
            @NonNull RecyclerView linkedPunchRV,
            @NonNull TextInputEditText notesET,
            @NonNull MaterialButton saveChangesBtn,
            @NonNull MaterialTextView selectedDateTV,
            @NonNull DefaultToolbar toolbar,
            @NonNull EmployeeAvatarView userAvatar) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.dateTV = dateTV;
        this.deleteBtn = deleteBtn;
        this.footerText = footerText;
        this.linkedPunchGroup = linkedPunchGroup;
        this.linkedPunchRV = linkedPunchRV;
        this.notesET = notesET;
        this.saveChangesBtn = saveChangesBtn;
        this.selectedDateTV = selectedDateTV;
        this.toolbar = toolbar;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's XML layout attributes have no parent to build params from,
     * and the returned view is not attached to anything.
     */
    @NonNull
    public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; attaching is a separate addView step, done only when asked, so the
     * parent still shapes layout params either way. Passing true with a null parent throws at
     * addView.
     */
    @NonNull
    public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditNoteBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip every later one. id is written before each
        // lookup so that the code after the block can report it.
        missingId: {
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.dateTV;
            // findChildViewById searches the descendants of rootView and returns null on no match.
            // A match of the wrong type fails with ClassCastException at this assignment instead
            // of reaching the null check.
            MaterialTextView dateTV = ViewBindings.findChildViewById(rootView, id);
            if (dateTV == null) {
                break missingId;
            }
            id = R.id.deleteBtn;
            MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }
            id = R.id.footerText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.linkedPunchGroup;
            // The lookup stays in declaration order. If the group and linkedPunchRV are both
            // absent, only the group's ID is reported, because the block exits here first.
            Group linkedPunchGroup = ViewBindings.findChildViewById(rootView, id);
            if (linkedPunchGroup == null) {
                break missingId;
            }
            id = R.id.linkedPunchRV;
            RecyclerView linkedPunchRV = ViewBindings.findChildViewById(rootView, id);
            if (linkedPunchRV == null) {
                break missingId;
            }
            id = R.id.notesET;
            TextInputEditText notesET = ViewBindings.findChildViewById(rootView, id);
            if (notesET == null) {
                break missingId;
            }
            id = R.id.saveChangesBtn;
            MaterialButton saveChangesBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveChangesBtn == null) {
                break missingId;
            }
            id = R.id.selectedDateTV;
            MaterialTextView selectedDateTV = ViewBindings.findChildViewById(rootView, id);
            if (selectedDateTV == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.userAvatar;
            EmployeeAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // This is reached only when all eleven checks pass. The cast requires the layout's
            // root element to be a ConstraintLayout.
            return new FragmentEditNoteBinding((ConstraintLayout) rootView,
                    cancelBtn,
                    dateTV,
                    deleteBtn,
                    footerText,
                    linkedPunchGroup,
                    linkedPunchRV,
                    notesET,
                    saveChangesBtn,
                    selectedDateTV,
                    toolbar,
                    userAvatar);
        }
        // For example, if userAvatar is the only missing view, every earlier check passes, id ends
        // as R.id.userAvatar, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
