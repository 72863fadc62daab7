/*
 * Gives typed access to the views of the fragment_add_edit_project layout: address search input
 * and suggestions, a map container, radius slider, project detail texts, warning and error views,
 * and navigation buttons. inflate builds the layout and forwards the root to bind, or a caller
 * passes an existing root to bind directly. bind resolves all twenty children by id in
 * alphabetical order before constructing anything. The constructor copies each into a public final
 * field. If any lookup returns null, bind throws a NullPointerException naming the first missing
 * id, so a partly found layout never produces a binding.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.project.OverlapWarningCard;

/** Binding of fragment_add_edit_project.xml. */
public final class FragmentAddEditProjectBinding implements ViewBinding {
    /**
     * Layout root, available through getRoot. cardTopContainer and projectView are also
     * ConstraintLayouts, but they are separate children found by id, not this root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView addressSuggestionsRV;

    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final MaterialCardView bottomCardView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ConstraintLayout cardTopContainer;

    @NonNull
    public final MaterialButton confirmProjectLocationButton;

    @NonNull
    public final MaterialTextView errorTV;

    /**
     * Holds the container view only. Any fragment shown inside it has to be obtained through a
     * FragmentManager, not through this field.
     */
    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final MaterialSwitch mapTypeToggleGroup;

    @NonNull
    public final MaterialTextView nameTextView;

    @NonNull
    public final MaterialTextView projectAddressTextView;

    @NonNull
    public final MaterialTextView projectCityStateTextView;

    @NonNull
    public final MaterialTextView projectMapAddressTextView;

    @NonNull
    public final AppCompatImageView projectMapImageView;

    @NonNull
    public final MaterialTextView projectRadiusDescriptionTV;

    @NonNull
    public final ConstraintLayout projectView;

    @NonNull
    public final Slider radiusSlider;

    @NonNull
    public final TextInputEditText searchQueryET;

    @NonNull
    public final TextInputLayout searchTIL;

    /**
     * Typed as the app's OverlapWarningCard view, so the layout must declare that class under this
     * id.
     */
    @NonNull
    public final OverlapWarningCard warningContainer;

    @NonNull
    public final MaterialTextView warningTV;

    /**
     * Many parameters share a type; eight are MaterialTextView and two are MaterialButton.
     * Arguments passed in the wrong order compile but bind the wrong views, so this list, the
     * assignments and the call in bind must stay aligned.
     */
    private FragmentAddEditProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView addressSuggestionsRV,
            @NonNull MaterialButton backBtn,
            @NonNull MaterialCardView bottomCardView,
            @NonNull Space bottomSpace,
            @NonNull ConstraintLayout cardTopContainer,
            @NonNull MaterialButton confirmProjectLocationButton,
            @NonNull MaterialTextView errorTV,
            @NonNull FragmentContainerView map,
            @NonNull MaterialSwitch mapTypeToggleGroup,
            @NonNull MaterialTextView nameTextView,
            @NonNull MaterialTextView projectAddressTextView,
            @NonNull MaterialTextView projectCityStateTextView,
            @NonNull MaterialTextView projectMapAddressTextView,
            @NonNull AppCompatImageView projectMapImageView,
            @NonNull MaterialTextView projectRadiusDescriptionTV,
            @NonNull ConstraintLayout projectView,
            @NonNull Slider radiusSlider,
            @NonNull TextInputEditText searchQueryET,
            @NonNull TextInputLayout searchTIL,
            @NonNull OverlapWarningCard warningContainer,
            @NonNull MaterialTextView warningTV) {
        // Each field is assigned exactly once. All are final, so the set of views cannot change
        // after binding.
        this.rootView = rootView;
        this.addressSuggestionsRV = addressSuggestionsRV;
        this.backBtn = backBtn;
        this.bottomCardView = bottomCardView;
        this.bottomSpace = bottomSpace;
        this.cardTopContainer = cardTopContainer;
        this.confirmProjectLocationButton = confirmProjectLocationButton;
        this.errorTV = errorTV;
        this.map = map;
        this.mapTypeToggleGroup = mapTypeToggleGroup;
        this.nameTextView = nameTextView;
        this.projectAddressTextView = projectAddressTextView;
        this.projectCityStateTextView = projectCityStateTextView;
        this.projectMapAddressTextView = projectMapAddressTextView;
        this.projectMapImageView = projectMapImageView;
        this.projectRadiusDescriptionTV = projectRadiusDescriptionTV;
        this.projectView = projectView;
        this.radiusSlider = radiusSlider;
        this.searchQueryET = searchQueryET;
        this.searchTIL = searchTIL;
        this.warningContainer = warningContainer;
        this.warningTV = warningTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddEditProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so that root is the inflated layout rather than parent. parent is
        // still used for layout params.
        View root = inflater.inflate(R.layout.fragment_add_edit_project, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddEditProjectBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching. A break therefore leaves id on the failing
        // view, and the throw after the block reports that one.
        missingId: {
            // Lookups search below the root for the id. A view present but of a different class
            // causes ClassCastException at the typed assignment, not a missing-view error.
            id = R.id.addressSuggestionsRV;
            RecyclerView addressSuggestionsRV = ViewBindings.findChildViewById(rootView, id);
            if (addressSuggestionsRV == null) {
                break missingId;
            }
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.bottomCardView;
            MaterialCardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
            if (bottomCardView == null) {
                break missingId;
            }
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }
            // Found by its own id. This nested ConstraintLayout is distinct from the root cast
            // later.
            id = R.id.cardTopContainer;
            ConstraintLayout cardTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardTopContainer == null) {
                break missingId;
            }
            id = R.id.confirmProjectLocationButton;
            MaterialButton confirmProjectLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmProjectLocationButton == null) {
                break missingId;
            }
            id = R.id.errorTV;
            MaterialTextView errorTV = ViewBindings.findChildViewById(rootView, id);
            if (errorTV == null) {
                break missingId;
            }
            // The map container's lookup needs the id in this layout. If it is absent, the error
            // message names map even when later views are also absent.
            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.mapTypeToggleGroup;
            MaterialSwitch mapTypeToggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeToggleGroup == null) {
                break missingId;
            }
            id = R.id.nameTextView;
            MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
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
            id = R.id.projectMapAddressTextView;
            MaterialTextView projectMapAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (projectMapAddressTextView == null) {
                break missingId;
            }
            id = R.id.projectMapImageView;
            AppCompatImageView projectMapImageView = ViewBindings.findChildViewById(rootView, id);
            if (projectMapImageView == null) {
                break missingId;
            }
            id = R.id.projectRadiusDescriptionTV;
            MaterialTextView projectRadiusDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (projectRadiusDescriptionTV == null) {
                break missingId;
            }
            // Another nested ConstraintLayout found by id, separate from both the root and
            // cardTopContainer.
            id = R.id.projectView;
            ConstraintLayout projectView = ViewBindings.findChildViewById(rootView, id);
            if (projectView == null) {
                break missingId;
            }
            id = R.id.radiusSlider;
            Slider radiusSlider = ViewBindings.findChildViewById(rootView, id);
            if (radiusSlider == null) {
                break missingId;
            }
            id = R.id.searchQueryET;
            TextInputEditText searchQueryET = ViewBindings.findChildViewById(rootView, id);
            if (searchQueryET == null) {
                break missingId;
            }
            id = R.id.searchTIL;
            TextInputLayout searchTIL = ViewBindings.findChildViewById(rootView, id);
            if (searchTIL == null) {
                break missingId;
            }
            // A view with this id that is not an OverlapWarningCard fails with ClassCastException
            // here.
            id = R.id.warningContainer;
            OverlapWarningCard warningContainer = ViewBindings.findChildViewById(rootView, id);
            if (warningContainer == null) {
                break missingId;
            }
            // Last of the twenty checks. Passing it means every field will be non-null.
            id = R.id.warningTV;
            MaterialTextView warningTV = ViewBindings.findChildViewById(rootView, id);
            if (warningTV == null) {
                break missingId;
            }

            // The root cast happens only after all children were found. A non-ConstraintLayout
            // root still fails here with ClassCastException.
            return new FragmentAddEditProjectBinding((ConstraintLayout) rootView,
                    addressSuggestionsRV,
                    backBtn,
                    bottomCardView,
                    bottomSpace,
                    cardTopContainer,
                    confirmProjectLocationButton,
                    errorTV,
                    map,
                    mapTypeToggleGroup,
                    nameTextView,
                    projectAddressTextView,
                    projectCityStateTextView,
                    projectMapAddressTextView,
                    projectMapImageView,
                    projectRadiusDescriptionTV,
                    projectView,
                    radiusSlider,
                    searchQueryET,
                    searchTIL,
                    warningContainer,
                    warningTV);
        }
        // For example, a layout without searchTIL gives a message ending ":id/searchTIL", provided
        // all earlier views in the order were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
