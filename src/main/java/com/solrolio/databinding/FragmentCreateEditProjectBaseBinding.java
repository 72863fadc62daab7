/*
 * Wraps one inflated view tree whose root is a ConstraintLayout and which holds a DefaultToolbar
 * and two nested bindings, one for the content section and one for the footer. inflate builds the
 * tree from the layout resource and hands the root to bind. bind finds each required child by ID,
 * wraps the content and footer views in their own bindings, and passes everything to the private
 * constructor. If any required child is absent, bind throws NullPointerException naming the first
 * ID it could not find.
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

import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_create_edit_project_base.xml. */
public final class FragmentCreateEditProjectBaseBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; every other field was found beneath
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutCreateEditProjectContentBinding contentBinding;

    @NonNull
    public final LayoutCreateEditProjectFooterBinding footerBinding;

    @NonNull
    public final DefaultToolbar headerView;

    private FragmentCreateEditProjectBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutCreateEditProjectContentBinding contentBinding,
            @NonNull LayoutCreateEditProjectFooterBinding footerBinding,
            @NonNull DefaultToolbar headerView) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateEditProjectBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateEditProjectBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params; attaching happens
        // through addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create_edit_project_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateEditProjectBaseBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, so breaking out of this labeled block
        // leaves id holding the first missing view, which the throw reports. Lookups run content,
        // then footer, then header.
        missingId: {
            id = R.id.contentBinding;
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            // The found view becomes the root of a nested binding, so its inner views are reached
            // through contentBinding rather than through fields of this class.
            LayoutCreateEditProjectContentBinding contentBinding = LayoutCreateEditProjectContentBinding.bind(contentBindingView);
            id = R.id.footerBinding;
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            LayoutCreateEditProjectFooterBinding footerBinding = LayoutCreateEditProjectFooterBinding.bind(footerBindingView);
            id = R.id.headerView;
            DefaultToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException instead of the missing-ID error.
            return new FragmentCreateEditProjectBaseBinding((ConstraintLayout) rootView,
                    contentBinding,
                    footerBinding,
                    headerView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, if
        // only the toolbar is absent, the message ends in id/headerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
