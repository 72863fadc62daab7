/*
 * Gives typed access to the fragment_migration_discount layout: a continue button, four text views
 * and a Lottie animation view. inflate builds the tree and passes it to bind. bind looks up each
 * child in order of id name and throws with the first missing id's resource name. If all six are
 * found, it returns a holder whose final fields keep them.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_migration_discount.xml. */
public final class FragmentMigrationDiscountBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the received view to ConstraintLayout, so another root
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Declared as LottieAnimationView, so the lottieView id must belong to a view of that class
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialTextView subtitle2TV;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Private; only bind calls it, and only after every argument has passed its null check.
     */
    private FragmentMigrationDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton continueButton,
            @NonNull MaterialTextView footerText,
            @NonNull LottieAnimationView lottieView,
            @NonNull MaterialTextView messageText,
            @NonNull MaterialTextView subtitle2TV,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.footerText = footerText;
        this.lottieView = lottieView;
        this.messageText = messageText;
        this.subtitle2TV = subtitle2TV;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMigrationDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false; the caller must
        // attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMigrationDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root gets fitting layout params; attaching is done by
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_migration_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMigrationDiscountBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so a break leaves it naming the missing view for the
        // message below.
        int id;
        missingId: {
            // continueButton is searched first and titleText last, so when several views are
            // missing the error names the earliest in this order.
            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.footerText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }
            id = R.id.messageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.subtitle2TV;
            MaterialTextView subtitle2TV = ViewBindings.findChildViewById(rootView, id);
            if (subtitle2TV == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; this is where the root is cast to
            // ConstraintLayout.
            return new FragmentMigrationDiscountBinding((ConstraintLayout) rootView,
                    continueButton,
                    footerText,
                    lottieView,
                    messageText,
                    subtitle2TV,
                    titleText);
        }
        // Example: if only subtitle2TV is missing, the first four lookups pass, id stays at
        // R.id.subtitle2TV, and the message reads "Missing required view with ID: " followed by
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
