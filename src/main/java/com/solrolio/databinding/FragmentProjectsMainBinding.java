/*
 * Binds the main projects screen, R.layout.fragment_projects_main, to ten typed views under a
 * ConstraintLayout root. They are two expandable action buttons, a banner with a close button and
 * text, a data container, a tab layout, a ViewPager2, a no-projects view and a view-change button.
 * inflate creates the tree and passes its root to bind, which finds each view by id in a fixed
 * order. The instance is built only when all ten are found; the first id that cannot be found is
 * reported by name in a NullPointerException.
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
import com.solrolio.view.customView.tabLayout.MultiLineTabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.project.NoProjectsView;

/** Binding of fragment_projects_main.xml. */
public final class FragmentProjectsMainBinding implements ViewBinding {
    /**
     * Only this root is cast in bind. bannerContainerView and dataContainer are also
     * ConstraintLayouts, but they are found by id under it rather than being the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * addProjectButton and addSupplierButton share a type but have separate ids, and both must be
     * present for bind to succeed.
     */
    @NonNull
    public final FloatingExpandableActionButton addProjectButton;

    @NonNull
    public final FloatingExpandableActionButton addSupplierButton;

    @NonNull
    public final MaterialButton bannerCloseBtn;

    @NonNull
    public final ConstraintLayout bannerContainerView;

    @NonNull
    public final MaterialTextView bannerTV;

    @NonNull
    public final ConstraintLayout dataContainer;

    @NonNull
    public final MultiLineTabLayout filtersTabLayout;

    @NonNull
    public final ViewPager2 fragmentSwitcher;

    @NonNull
    public final NoProjectsView noProjectsView;

    @NonNull
    public final MaterialButton projectsViewChange;

    /**
     * Private, so that only bind, after finding every view, can create an instance.
     */
    private FragmentProjectsMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingExpandableActionButton addProjectButton,
            @NonNull FloatingExpandableActionButton addSupplierButton,
            @NonNull MaterialButton bannerCloseBtn,
            @NonNull ConstraintLayout bannerContainerView,
            @NonNull MaterialTextView bannerTV,
            @NonNull ConstraintLayout dataContainer,
            @NonNull MultiLineTabLayout filtersTabLayout,
            @NonNull ViewPager2 fragmentSwitcher,
            @NonNull NoProjectsView noProjectsView,
            @NonNull MaterialButton projectsViewChange) {
        this.rootView = rootView;
        this.addProjectButton = addProjectButton;
        this.addSupplierButton = addSupplierButton;
        this.bannerCloseBtn = bannerCloseBtn;
        this.bannerContainerView = bannerContainerView;
        this.bannerTV = bannerTV;
        this.dataContainer = dataContainer;
        this.filtersTabLayout = filtersTabLayout;
        this.fragmentSwitcher = fragmentSwitcher;
        this.noProjectsView = noProjectsView;
        this.projectsViewChange = projectsViewChange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed for layout parameters only. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_projects_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectsMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then searches; a null result breaks out with id still naming that
        // view. For example, if bannerTV is absent, four lookups succeed, id ends as
        // R.id.bannerTV, and the last five ids are never searched.
        missingId: {
            id = R.id.addProjectButton;
            // The generic lookup returns the view typed by the local variable. A view of another
            // class under this id therefore fails here with a ClassCastException rather than
            // giving null.
            FloatingExpandableActionButton addProjectButton = ViewBindings.findChildViewById(rootView, id);
            if (addProjectButton == null) {
                break missingId;
            }
            id = R.id.addSupplierButton;
            FloatingExpandableActionButton addSupplierButton = ViewBindings.findChildViewById(rootView, id);
            if (addSupplierButton == null) {
                break missingId;
            }
            id = R.id.bannerCloseBtn;
            MaterialButton bannerCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (bannerCloseBtn == null) {
                break missingId;
            }
            id = R.id.bannerContainerView;
            ConstraintLayout bannerContainerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerView == null) {
                break missingId;
            }
            id = R.id.bannerTV;
            MaterialTextView bannerTV = ViewBindings.findChildViewById(rootView, id);
            if (bannerTV == null) {
                break missingId;
            }
            id = R.id.dataContainer;
            ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
            if (dataContainer == null) {
                break missingId;
            }
            id = R.id.filtersTabLayout;
            MultiLineTabLayout filtersTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (filtersTabLayout == null) {
                break missingId;
            }
            id = R.id.fragmentSwitcher;
            ViewPager2 fragmentSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSwitcher == null) {
                break missingId;
            }
            id = R.id.noProjectsView;
            NoProjectsView noProjectsView = ViewBindings.findChildViewById(rootView, id);
            if (noProjectsView == null) {
                break missingId;
            }
            id = R.id.projectsViewChange;
            MaterialButton projectsViewChange = ViewBindings.findChildViewById(rootView, id);
            if (projectsViewChange == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The root itself must be a
            // ConstraintLayout for this cast to hold.
            return new FragmentProjectsMainBinding((ConstraintLayout) rootView,
                    addProjectButton,
                    addSupplierButton,
                    bannerCloseBtn,
                    bannerContainerView,
                    bannerTV,
                    dataContainer,
                    filtersTabLayout,
                    fragmentSwitcher,
                    noProjectsView,
                    projectsViewChange);
        }
        // Resolves the failed id to its resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
