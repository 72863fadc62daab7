/*
 * Wraps the fragment_onboarding_container layout. It holds back and next buttons each with a card,
 * a ViewPager2, a logo image, three linear progress indicators and a ConstraintLayout Group. Both
 * inflate overloads produce the view tree and pass its root to bind, which resolves the ten
 * children in sequence and returns a binding only when all exist. The first absent ID ends the
 * search and is reported through a NullPointerException carrying its resource name.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.solrolio.R;

/** Binding of fragment_onboarding_container.xml. */
public final class FragmentOnboardingContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * backBtn is the MaterialButton and backBtnCard the MaterialCardView, two distinct views
     * looked up under separate IDs.
     */
    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final MaterialCardView backBtnCard;

    @NonNull
    public final ViewPager2 flowSlideVP;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final MaterialButton nextBtn;

    @NonNull
    public final MaterialCardView nextBtnCard;

    @NonNull
    public final LinearProgressIndicator progress1;

    @NonNull
    public final LinearProgressIndicator progress2;

    @NonNull
    public final LinearProgressIndicator progress3;

    /**
     * Group is a ConstraintLayout helper view, and it is looked up by ID like the other children.
     */
    @NonNull
    public final Group progressGroup;

    /**
     * The constructor is private, so instances come only from bind, which has checked that every
     * argument is non-null.
     */
    private FragmentOnboardingContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtn,
            @NonNull MaterialCardView backBtnCard,
            @NonNull ViewPager2 flowSlideVP,
            @NonNull AppCompatImageView logo,
            @NonNull MaterialButton nextBtn,
            @NonNull MaterialCardView nextBtnCard,
            @NonNull LinearProgressIndicator progress1,
            @NonNull LinearProgressIndicator progress2,
            @NonNull LinearProgressIndicator progress3,
            @NonNull Group progressGroup) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backBtnCard = backBtnCard;
        this.flowSlideVP = flowSlideVP;
        this.logo = logo;
        this.nextBtn = nextBtn;
        this.nextBtnCard = nextBtnCard;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progressGroup = progressGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent and without attaching, which leaves
        // the caller to add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent. Attachment, if requested, happens next via addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingContainerBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break it holds the missing ID. If backBtn and
        // backBtnCard are found but flowSlideVP is not, the exception names flowSlideVP and the
        // seven later lookups are skipped.
        int id;
        missingId: {
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.backBtnCard;
            MaterialCardView backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.flowSlideVP;
            ViewPager2 flowSlideVP = ViewBindings.findChildViewById(rootView, id);
            if (flowSlideVP == null) {
                break missingId;
            }
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }
            id = R.id.nextBtnCard;
            MaterialCardView nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard == null) {
                break missingId;
            }
            // The three progress indicators are separate required views, and any one missing
            // aborts binding regardless of the others.
            id = R.id.progress1;
            LinearProgressIndicator progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }
            id = R.id.progress2;
            LinearProgressIndicator progress2 = ViewBindings.findChildViewById(rootView, id);
            if (progress2 == null) {
                break missingId;
            }
            id = R.id.progress3;
            LinearProgressIndicator progress3 = ViewBindings.findChildViewById(rootView, id);
            if (progress3 == null) {
                break missingId;
            }
            id = R.id.progressGroup;
            Group progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }

            // The root cast requires the inflated layout's top view to be a ConstraintLayout;
            // otherwise a ClassCastException is thrown here.
            return new FragmentOnboardingContainerBinding((ConstraintLayout) rootView,
                    backBtn,
                    backBtnCard,
                    flowSlideVP,
                    logo,
                    nextBtn,
                    nextBtnCard,
                    progress1,
                    progress2,
                    progress3,
                    progressGroup);
        }
        // Resolving the name needs rootView's Resources, and the resulting entry name tells which
        // of the ten IDs was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
