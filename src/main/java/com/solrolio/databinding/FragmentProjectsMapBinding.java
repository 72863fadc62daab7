/*
 * Binds the projects map layout, R.layout.fragment_projects_map, to a card view, a map-type
 * switch, a fragment container and a nested binding for an included actions layout. bind finds
 * each by id under the root and wraps the included layout's root with
 * LayoutProjectsMapActionsBinding.bind. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.solrolio.R;
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView;

/** Binding of fragment_projects_map.xml. */
public final class FragmentProjectsMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the id drawer_profile and held as drawerProfile.
     */
    @NonNull
    public final FragmentContainerView drawerProfile;

    @NonNull
    public final ProjectSwipeCardView cardView;

    @NonNull
    public final MaterialSwitch mapTypeSwitch;

    /**
     * Held as a binding rather than a view, so the included layout's children are reached through
     * this object.
     */
    @NonNull
    public final LayoutProjectsMapActionsBinding swipeActions;

    private FragmentProjectsMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView drawerProfile,
            @NonNull ProjectSwipeCardView cardView,
            @NonNull MaterialSwitch mapTypeSwitch,
            @NonNull LayoutProjectsMapActionsBinding swipeActions) {
        this.rootView = rootView;
        this.drawerProfile = drawerProfile;
        this.cardView = cardView;
        this.mapTypeSwitch = mapTypeSwitch;
        this.swipeActions = swipeActions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectsMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only informs layout parameters; with attachToParent true, a non-null parent is
        // needed for addView.
        View root = inflater.inflate(R.layout.fragment_projects_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectsMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order differs from field order: cardView is searched before drawer_profile,
            // so when both are missing the error names R.id.cardView.
            id = R.id.cardView;
            ProjectSwipeCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.drawer_profile;
            FragmentContainerView drawerProfile = ViewBindings.findChildViewById(rootView, id);
            if (drawerProfile == null) {
                break missingId;
            }
            id = R.id.mapTypeSwitch;
            MaterialSwitch mapTypeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeSwitch == null) {
                break missingId;
            }
            id = R.id.swipeActions;
            // Found as a plain View because only the included layout's root is needed here; it is
            // then handed to LayoutProjectsMapActionsBinding.bind.
            View swipeActionsView = ViewBindings.findChildViewById(rootView, id);
            if (swipeActionsView == null) {
                break missingId;
            }
            // Called only after the include's root was found, so this method never passes it null.
            LayoutProjectsMapActionsBinding swipeActions = LayoutProjectsMapActionsBinding.bind(swipeActionsView);

            return new FragmentProjectsMapBinding((ConstraintLayout) rootView,
                    drawerProfile,
                    cardView,
                    mapTypeSwitch,
                    swipeActions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
