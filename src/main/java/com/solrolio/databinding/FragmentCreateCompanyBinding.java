/*
 * Binds fragment_create_company: two MaterialButtons, a LinearProgressIndicator, a ViewPager2 and
 * an image view under a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind looks up five ids in field order and throws on the first absent one; otherwise it builds
 * the holder, whose public fields are all non-null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.solrolio.R;

/** Binding of fragment_create_company.xml. */
public final class FragmentCreateCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A MaterialButton here, while the QR code binding has a field of the same name typed
     * AppCompatImageButton. Each binding uses its own layout's types.
     */
    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final LinearProgressIndicator flowProgressBar;

    /**
     * A ViewPager2 shows no pages until the caller sets an adapter on it. The binding only hands
     * over the view.
     */
    @NonNull
    public final ViewPager2 flowSlideVP;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final MaterialButton nextBtnCard;

    /**
     * Private. It is reached only from bind, after all five lookups succeed.
     */
    private FragmentCreateCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtnCard,
            @NonNull LinearProgressIndicator flowProgressBar,
            @NonNull ViewPager2 flowSlideVP,
            @NonNull AppCompatImageView logo,
            @NonNull MaterialButton nextBtnCard) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.flowProgressBar = flowProgressBar;
        this.flowSlideVP = flowSlideVP;
        this.logo = logo;
        this.nextBtnCard = nextBtnCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false. The root's layout_ attributes then have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_create_company, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateCompanyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for the message. With backBtnCard present and both
            // flowProgressBar and nextBtnCard missing, the exception names flowProgressBar, the
            // earlier lookup.
            id = R.id.backBtnCard;
            MaterialButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.flowProgressBar;
            LinearProgressIndicator flowProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (flowProgressBar == null) {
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
            id = R.id.nextBtnCard;
            MaterialButton nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard == null) {
                break missingId;
            }

            // backBtnCard and nextBtnCard share the type MaterialButton, so their argument
            // positions must match the constructor exactly.
            return new FragmentCreateCompanyBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    flowProgressBar,
                    flowSlideVP,
                    logo,
                    nextBtnCard);
        }
        // id is the last lookup attempted, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
