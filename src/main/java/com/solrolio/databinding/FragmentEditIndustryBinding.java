/*
 * Turns the edit-industry layout into one object with typed references to six required views:
 * three buttons, a text input with its wrapping layout, and a list. Both inflate paths hand the
 * inflated root to bind. bind finds each child by ID in a fixed order and either returns a
 * complete binding or throws naming the first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrolio.R;

/** Binding of fragment_edit_industry.xml. */
public final class FragmentEditIndustryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final MaterialButton nextBtnCard;

    /**
     * This field and otherInputLayout are looked up separately by their own IDs. bind does not
     * check that one sits inside the other.
     */
    @NonNull
    public final TextInputEditText otherEditText;

    @NonNull
    public final TextInputLayout otherInputLayout;

    /**
     * bind only locates the list; it sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * The constructor is private, so bind is the only way to make an instance, and bind passes
     * only non-null views.
     */
    private FragmentEditIndustryBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addButton,
            @NonNull MaterialButton backBtnCard,
            @NonNull MaterialButton nextBtnCard,
            @NonNull TextInputEditText otherEditText,
            @NonNull TextInputLayout otherInputLayout,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.backBtnCard = backBtnCard;
        this.nextBtnCard = nextBtnCard;
        this.otherEditText = otherEditText;
        this.otherInputLayout = otherInputLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false; the parent is used only to build the root's
     * layout params. The view is added afterwards only when attachToParent is true, and that case
     * needs a non-null parent.
     */
    @NonNull
    public static FragmentEditIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_industry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditIndustryBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this labeled block. Because id is assigned before the
        // lookup, the code after the block knows which ID failed.
        missingId: {
            id = R.id.addButton;
            MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.backBtnCard;
            MaterialButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.nextBtnCard;
            MaterialButton nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard == null) {
                break missingId;
            }
            id = R.id.otherEditText;
            TextInputEditText otherEditText = ViewBindings.findChildViewById(rootView, id);
            if (otherEditText == null) {
                break missingId;
            }
            id = R.id.otherInputLayout;
            TextInputLayout otherInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherInputLayout == null) {
                break missingId;
            }
            id = R.id.recycler;
            // The generic result is cast where it is assigned, so a non-RecyclerView view with
            // this ID throws ClassCastException before the null check.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // This is reached only when all six lookups succeeded. The cast requires the layout's
            // root element to be a ConstraintLayout.
            return new FragmentEditIndustryBinding((ConstraintLayout) rootView,
                    addButton,
                    backBtnCard,
                    nextBtnCard,
                    otherEditText,
                    otherInputLayout,
                    recycler);
        }
        // For example, if both otherEditText and recycler are absent, id still holds
        // R.id.otherEditText, the first failure in lookup order, and only that name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
