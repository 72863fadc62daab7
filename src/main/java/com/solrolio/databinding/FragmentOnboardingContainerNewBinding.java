/*
 * Wraps the fragment_onboarding_container_new layout. It holds a FragmentContainerView for hosting
 * a fragment, a logo, two MaterialButtons, and a RecyclerView inside its own nested
 * ConstraintLayout. The inflate overloads build the view tree and call bind, which looks up the
 * six children in order. bind returns a binding holding them and the root, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of fragment_onboarding_container_new.xml. */
public final class FragmentOnboardingContainerNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * backBtnCard and nextBtnCard are MaterialButton references, so button APIs apply to them
     * directly.
     */
    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final MaterialButton nextBtnCard;

    @NonNull
    public final RecyclerView progressRV;

    /**
     * progressRvContainer is a ConstraintLayout nested below the root. It is a different view from
     * rootView, though both share the type.
     */
    @NonNull
    public final ConstraintLayout progressRvContainer;

    private FragmentOnboardingContainerNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtnCard,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull AppCompatImageView logo,
            @NonNull MaterialButton nextBtnCard,
            @NonNull RecyclerView progressRV,
            @NonNull ConstraintLayout progressRvContainer) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.fragmentContainerView = fragmentContainerView;
        this.logo = logo;
        this.nextBtnCard = nextBtnCard;
        this.progressRV = progressRV;
        this.progressRvContainer = progressRvContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingContainerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs the root's layout params here. Because attachToRoot is false,
        // adding to parent is left to addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_container_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingContainerNewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception names the lookup that returned
        // null. If only progressRV is missing, four lookups succeed, the message names progressRV,
        // and progressRvContainer is never searched.
        int id;
        missingId: {
            id = R.id.backBtnCard;
            MaterialButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.fragmentContainerView;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.nextBtnCard;
            MaterialButton nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard == null) {
                break missingId;
            }
            id = R.id.progressRV;
            RecyclerView progressRV = ViewBindings.findChildViewById(rootView, id);
            if (progressRV == null) {
                break missingId;
            }
            id = R.id.progressRvContainer;
            // The nested container is found like any other descendant, and it is required in its
            // own right, separately from progressRV.
            ConstraintLayout progressRvContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressRvContainer == null) {
                break missingId;
            }

            // The root cast assumes the layout's top-level view is a ConstraintLayout.
            return new FragmentOnboardingContainerNewBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    fragmentContainerView,
                    logo,
                    nextBtnCard,
                    progressRV,
                    progressRvContainer);
        }
        // The resource name, not the raw integer, goes into the message, so the missing view can
        // be read directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
