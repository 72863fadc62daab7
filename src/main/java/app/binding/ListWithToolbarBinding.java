/*
 * Gathers a ConstraintLayout layout with a DefaultToolbar, a title text view, a separator View and
 * a RecyclerView. The constructor stores all five, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ListWithToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * rvProfiles still needs a layout manager and an adapter from the caller before it shows any
     * items.
     */
    @NonNull
    public final RecyclerView rvProfiles;
    @NonNull
    public final MaterialTextView title;
    /**
     * viewSeparator is a plain View, so only base View properties such as visibility or background
     * apply without a cast.
     */
    @NonNull
    public final View viewSeparator;
    @NonNull
    public final DefaultToolbar toolbarProfile;

    public ListWithToolbarBinding(
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvProfiles, @NonNull MaterialTextView title,
            @NonNull View viewSeparator, @NonNull DefaultToolbar toolbarProfile
    ) {
        this.rootView = rootView;
        this.rvProfiles = rvProfiles;
        this.title = title;
        this.viewSeparator = viewSeparator;
        this.toolbarProfile = toolbarProfile;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
