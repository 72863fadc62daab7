/*
 * Binds the fragment_invite_employee layout to a ViewPager2 named inviteVP, a TabLayout and a
 * DefaultToolbar. inflate builds the tree from that layout and passes its root to bind. bind looks
 * up the three views in that order and builds the binding only when none is missing; a missing one
 * ends in a NullPointerException naming its ID. The pager and tabs are held as separate fields,
 * and nothing here links them to each other.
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

import com.google.android.material.tabs.TabLayout;
import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_invite_employee.xml. */
public final class FragmentInviteEmployeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 inviteVP;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Private: instances come only from bind, after each view has been found.
     */
    private FragmentInviteEmployeeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 inviteVP,
            @NonNull TabLayout tabLayout,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.inviteVP = inviteVP;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so bind gets the layout's own top view. Any attaching is
        // done on the next line and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_invite_employee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteEmployeeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inviteVP;
            ViewPager2 inviteVP = ViewBindings.findChildViewById(rootView, id);
            if (inviteVP == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // toolbar is checked last; reaching the return below means all three lookups returned
            // views.
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentInviteEmployeeBinding((ConstraintLayout) rootView,
                    inviteVP,
                    tabLayout,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
