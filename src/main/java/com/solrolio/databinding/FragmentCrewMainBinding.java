/*
 * Wraps a view tree under a ConstraintLayout root that holds a ViewPager2, a toggle button and a
 * custom expandable action button. inflate builds the tree from the layout resource and passes it
 * to bind. bind looks up the pager first, then the button, then the action button, and throws
 * NullPointerException naming the first absent ID. The found views go into public final fields
 * through the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;

/** Binding of fragment_crew_main.xml. */
public final class FragmentCrewMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton crewToggleBtn;

    /**
     * Only the pager reference is kept here; adapters and page callbacks are set elsewhere.
     */
    @NonNull
    public final ViewPager2 crewsVP;

    @NonNull
    public final FloatingExpandableActionButton plusBTN;

    private FragmentCrewMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton crewToggleBtn,
            @NonNull ViewPager2 crewsVP,
            @NonNull FloatingExpandableActionButton plusBTN) {
        this.rootView = rootView;
        this.crewToggleBtn = crewToggleBtn;
        this.crewsVP = crewsVP;
        this.plusBTN = plusBTN;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrewMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is left unattached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCrewMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_crew_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCrewMainBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run crewsVP before crewToggleBtn, the reverse of the field order, so if both are
        // absent the message names crewsVP.
        missingId: {
            id = R.id.crewsVP;
            ViewPager2 crewsVP = ViewBindings.findChildViewById(rootView, id);
            if (crewsVP == null) {
                break missingId;
            }
            id = R.id.crewToggleBtn;
            MaterialButton crewToggleBtn = ViewBindings.findChildViewById(rootView, id);
            if (crewToggleBtn == null) {
                break missingId;
            }
            id = R.id.plusBTN;
            FloatingExpandableActionButton plusBTN = ViewBindings.findChildViewById(rootView, id);
            if (plusBTN == null) {
                break missingId;
            }

            // The constructor takes crewToggleBtn before crewsVP, so the arguments are reordered
            // relative to the lookups. The root must be a ConstraintLayout or the cast throws.
            return new FragmentCrewMainBinding((ConstraintLayout) rootView, crewToggleBtn, crewsVP, plusBTN);
        }
        // Example: with only plusBTN missing, both earlier lookups succeed and id holds the
        // plusBTN ID, so the message ends in id/plusBTN.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
