/*
 * Binds the onboarding layout made of a RecyclerView of options and two text views under a
 * ConstraintLayout root. Both inflate overloads delegate to bind, which can also wrap an already
 * inflated view. bind checks the three children in a fixed order (options list, subtitle, title)
 * and throws on the first one missing, so construction happens only when all are present.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_onboarding_priva_lia.xml. */
public final class FragmentOnboardingPrivaLiaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.optionsRV; it is the first child checked, so its absence is reported even if
     * the text views are also missing.
     */
    @NonNull
    public final RecyclerView optionsRV;

    @NonNull
    public final MaterialTextView subTitleTV;

    @NonNull
    public final MaterialTextView titleTV;

    private FragmentOnboardingPrivaLiaBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView optionsRV,
            @NonNull MaterialTextView subTitleTV,
            @NonNull MaterialTextView titleTV) {
        this.rootView = rootView;
        this.optionsRV = optionsRV;
        this.subTitleTV = subTitleTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingPrivaLiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPrivaLiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout's own root. The
        // optional addView then attaches it, and needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_priva_lia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingPrivaLiaBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id it just
        // searched for, which the error path below turns into a name.
        missingId: {
            id = R.id.optionsRV;
            RecyclerView optionsRV = ViewBindings.findChildViewById(rootView, id);
            if (optionsRV == null) {
                break missingId;
            }
            id = R.id.subTitleTV;
            MaterialTextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTV == null) {
                break missingId;
            }
            id = R.id.titleTV;
            MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // All three lookups have succeeded by this point. Only the cast of the root can still
            // fail, with ClassCastException if the root is not a ConstraintLayout.
            return new FragmentOnboardingPrivaLiaBinding((ConstraintLayout) rootView,
                    optionsRV,
                    subTitleTV,
                    titleTV);
        }
        // Example: a layout with optionsRV but no subTitleTV exits at the second check. The
        // message then names R.id.subTitleTV, and titleTV is not searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
