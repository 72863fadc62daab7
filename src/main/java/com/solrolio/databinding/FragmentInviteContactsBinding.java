/*
 * Binds the fragment_invite_contacts layout to ten child views: two buttons, a contact
 * RecyclerView, a Layer, an empty-state text, the LinearLayout noPermissionLL, a search field, a
 * SelectedContactsChipGroup, a shimmer container and a DefaultToolbar. inflate builds the tree and
 * passes its root to bind, which finds each view by ID in a fixed order and constructs the binding
 * only after all ten are found. The first ID that yields no view is reported in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.selectedContacts.SelectedContactsChipGroup;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_invite_contacts.xml. */
public final class FragmentInviteContactsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed-in root to ConstraintLayout before storing it
     * here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addEmployeeBTN;

    @NonNull
    public final MaterialButton allowAccessBtn;

    @NonNull
    public final RecyclerView contactRV;

    /**
     * A ConstraintLayout Layer helper; bind looks it up by ID like any other child view.
     */
    @NonNull
    public final Layer contentLayer;

    @NonNull
    public final MaterialTextView emptyStateTV;

    @NonNull
    public final LinearLayout noPermissionLL;

    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final SelectedContactsChipGroup selectedContactsGroup;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Eleven arguments in the same order as the fields. The constructor is private, so callers go
     * through bind, which has already checked each one.
     */
    private FragmentInviteContactsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addEmployeeBTN,
            @NonNull MaterialButton allowAccessBtn,
            @NonNull RecyclerView contactRV,
            @NonNull Layer contentLayer,
            @NonNull MaterialTextView emptyStateTV,
            @NonNull LinearLayout noPermissionLL,
            @NonNull TextInputEditText searchET,
            @NonNull SelectedContactsChipGroup selectedContactsGroup,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.addEmployeeBTN = addEmployeeBTN;
        this.allowAccessBtn = allowAccessBtn;
        this.contactRV = contactRV;
        this.contentLayer = contentLayer;
        this.emptyStateTV = emptyStateTV;
        this.noPermissionLL = noPermissionLL;
        this.searchET = searchET;
        this.selectedContactsGroup = selectedContactsGroup;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root. With true it would return the
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_invite_contacts, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteContactsBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups share this labeled block. Any null breaks straight to the throw and skips
        // the rest, so id is left at the failing ID.
        missingId: {
            id = R.id.addEmployeeBTN;
            MaterialButton addEmployeeBTN = ViewBindings.findChildViewById(rootView, id);
            if (addEmployeeBTN == null) {
                break missingId;
            }
            id = R.id.allowAccessBtn;
            MaterialButton allowAccessBtn = ViewBindings.findChildViewById(rootView, id);
            if (allowAccessBtn == null) {
                break missingId;
            }
            id = R.id.contactRV;
            RecyclerView contactRV = ViewBindings.findChildViewById(rootView, id);
            if (contactRV == null) {
                break missingId;
            }
            id = R.id.contentLayer;
            Layer contentLayer = ViewBindings.findChildViewById(rootView, id);
            if (contentLayer == null) {
                break missingId;
            }
            id = R.id.emptyStateTV;
            MaterialTextView emptyStateTV = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTV == null) {
                break missingId;
            }
            id = R.id.noPermissionLL;
            LinearLayout noPermissionLL = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionLL == null) {
                break missingId;
            }
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            // Example: if the chip group is absent, the eight earlier lookups have passed, id now
            // equals R.id.selectedContactsGroup, and shimmerLayout and toolbar are never searched
            // for.
            id = R.id.selectedContactsGroup;
            SelectedContactsChipGroup selectedContactsGroup = ViewBindings.findChildViewById(rootView, id);
            if (selectedContactsGroup == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All ten views exist here; the cast throws ClassCastException when rootView is not a
            // ConstraintLayout.
            return new FragmentInviteContactsBinding((ConstraintLayout) rootView,
                    addEmployeeBTN,
                    allowAccessBtn,
                    contactRV,
                    contentLayer,
                    emptyStateTV,
                    noPermissionLL,
                    searchET,
                    selectedContactsGroup,
                    shimmerLayout,
                    toolbar);
        }
        // getResourceName gives the full resource name of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
