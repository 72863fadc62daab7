/*
 * Wraps the pay-period setup layout: a root ConstraintLayout with back and next buttons, two card
 * views and a ViewPager2. The inflate overloads build the tree and call bind. bind resolves the
 * five children by ID and either returns a populated binding or throws naming the first missing
 * ID.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;

/** Binding of fragment_setup_pay_period.xml. */
public final class FragmentSetupPayPeriodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView backBtnCard;

    @NonNull
    public final AppCompatImageButton backBtn;

    @NonNull
    public final ViewPager2 flowSlideVP;

    @NonNull
    public final MaterialCardView nextBtnCard;

    @NonNull
    public final MaterialButton nextBtn;

    /**
     * Public and performs no checks. The parameter order puts each card before its button, while
     * bind looks up each button before its card.
     */
    public FragmentSetupPayPeriodBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView backBtnCard,
            @NonNull AppCompatImageButton backBtn,
            @NonNull ViewPager2 flowSlideVP,
            @NonNull MaterialCardView nextBtnCard,
            @NonNull MaterialButton nextBtn) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.backBtn = backBtn;
        this.flowSlideVP = flowSlideVP;
        this.nextBtnCard = nextBtnCard;
        this.nextBtn = nextBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupPayPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root stays detached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupPayPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. If attachToParent is true the root is added
        // afterward, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setup_pay_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupPayPeriodBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break carries the failing ID out. If backBtn is found
        // but backBtnCard is not, the exception names backBtnCard and flowSlideVP is never
        // checked.
        missingId: {
            id = R.id.backBtn;
            AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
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

            // Same-typed pairs, such as the two cards, must stay in constructor order, because
            // swapping them would still compile but put the wrong view in each field.
            return new FragmentSetupPayPeriodBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    backBtn,
                    flowSlideVP,
                    nextBtnCard,
                    nextBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
