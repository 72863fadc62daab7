/*
 * Wraps the fragment_onboarding_create_first_project layout, which has twelve required children.
 * They include the FragmentContainerView mapContainer, the RecyclerView addressSuggestionsRV and
 * the TextInputEditText searchQueryET. Also required are a Slider, a MaterialSwitch, a card with a
 * nested ConstraintLayout, a button and four MaterialTextViews. The inflate overloads create the
 * view tree and pass its root to bind, which checks every child in turn and builds the binding
 * only if all are present. A missing child stops the search and raises a NullPointerException
 * naming that ID.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_onboarding_create_first_project.xml. */
public final class FragmentOnboardingCreateFirstProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * mapContainer is declared first and passed first to the constructor, but bind looks it up
     * fifth, after createProjectBtn. The two orders are independent.
     */
    @NonNull
    public final FragmentContainerView mapContainer;

    @NonNull
    public final RecyclerView addressSuggestionsRV;

    @NonNull
    public final MaterialCardView bottomCardView;

    /**
     * cardTopContainer is a ConstraintLayout like the root, but it is a separate nested view with
     * its own ID.
     */
    @NonNull
    public final ConstraintLayout cardTopContainer;

    @NonNull
    public final MaterialButton createProjectBtn;

    @NonNull
    public final MaterialSwitch mapTypeSwitch;

    @NonNull
    public final MaterialTextView projectAddressTextView;

    @NonNull
    public final MaterialTextView projectCityStateTextView;

    @NonNull
    public final Slider radiusSlider;

    @NonNull
    public final MaterialTextView radiusTV;

    /**
     * The binding only holds this reference, so reading or watching the text of searchQueryET is
     * left to the caller.
     */
    @NonNull
    public final TextInputEditText searchQueryET;

    @NonNull
    public final MaterialTextView warningTV;

    /**
     * Argument order matches the field declarations, not the lookup order in bind. A new view must
     * be added in the same position in both the constructor signature and the call in bind.
     */
    private FragmentOnboardingCreateFirstProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView mapContainer,
            @NonNull RecyclerView addressSuggestionsRV,
            @NonNull MaterialCardView bottomCardView,
            @NonNull ConstraintLayout cardTopContainer,
            @NonNull MaterialButton createProjectBtn,
            @NonNull MaterialSwitch mapTypeSwitch,
            @NonNull MaterialTextView projectAddressTextView,
            @NonNull MaterialTextView projectCityStateTextView,
            @NonNull Slider radiusSlider,
            @NonNull MaterialTextView radiusTV,
            @NonNull TextInputEditText searchQueryET,
            @NonNull MaterialTextView warningTV) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.addressSuggestionsRV = addressSuggestionsRV;
        this.bottomCardView = bottomCardView;
        this.cardTopContainer = cardTopContainer;
        this.createProjectBtn = createProjectBtn;
        this.mapTypeSwitch = mapTypeSwitch;
        this.projectAddressTextView = projectAddressTextView;
        this.projectCityStateTextView = projectCityStateTextView;
        this.radiusSlider = radiusSlider;
        this.radiusTV = radiusTV;
        this.searchQueryET = searchQueryET;
        this.warningTV = warningTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingCreateFirstProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent yields a detached root whose layout params are not derived
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingCreateFirstProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns the layout root itself. When
        // attachToParent is true, the root is added next through addView, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_create_first_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingCreateFirstProjectBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched, so a break leaves it naming the missing view. If
        // the first four lookups succeed but mapContainer is absent, the message names
        // mapContainer and the seven remaining lookups never run.
        int id;
        missingId: {
            id = R.id.addressSuggestionsRV;
            RecyclerView addressSuggestionsRV = ViewBindings.findChildViewById(rootView, id);
            if (addressSuggestionsRV == null) {
                break missingId;
            }
            id = R.id.bottomCardView;
            MaterialCardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
            if (bottomCardView == null) {
                break missingId;
            }
            id = R.id.cardTopContainer;
            ConstraintLayout cardTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardTopContainer == null) {
                break missingId;
            }
            id = R.id.createProjectBtn;
            MaterialButton createProjectBtn = ViewBindings.findChildViewById(rootView, id);
            if (createProjectBtn == null) {
                break missingId;
            }
            id = R.id.mapContainer;
            FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }
            id = R.id.mapTypeSwitch;
            MaterialSwitch mapTypeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeSwitch == null) {
                break missingId;
            }
            id = R.id.projectAddressTextView;
            MaterialTextView projectAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressTextView == null) {
                break missingId;
            }
            id = R.id.projectCityStateTextView;
            MaterialTextView projectCityStateTextView = ViewBindings.findChildViewById(rootView, id);
            if (projectCityStateTextView == null) {
                break missingId;
            }
            // The slider and radiusTV are separate required lookups; the binding does not link one
            // to the other.
            id = R.id.radiusSlider;
            Slider radiusSlider = ViewBindings.findChildViewById(rootView, id);
            if (radiusSlider == null) {
                break missingId;
            }
            id = R.id.radiusTV;
            MaterialTextView radiusTV = ViewBindings.findChildViewById(rootView, id);
            if (radiusTV == null) {
                break missingId;
            }
            id = R.id.searchQueryET;
            TextInputEditText searchQueryET = ViewBindings.findChildViewById(rootView, id);
            if (searchQueryET == null) {
                break missingId;
            }
            id = R.id.warningTV;
            MaterialTextView warningTV = ViewBindings.findChildViewById(rootView, id);
            if (warningTV == null) {
                break missingId;
            }

            // All twelve references are non-null here. The root cast requires the top view of
            // fragment_onboarding_create_first_project to be a ConstraintLayout.
            return new FragmentOnboardingCreateFirstProjectBinding((ConstraintLayout) rootView,
                    mapContainer,
                    addressSuggestionsRV,
                    bottomCardView,
                    cardTopContainer,
                    createProjectBtn,
                    mapTypeSwitch,
                    projectAddressTextView,
                    projectCityStateTextView,
                    radiusSlider,
                    radiusTV,
                    searchQueryET,
                    warningTV);
        }
        // getResourceName maps the integer ID back to its name, so the exception text shows, for
        // example, id/warningTV when that was the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
