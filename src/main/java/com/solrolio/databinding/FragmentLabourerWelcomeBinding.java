/*
 * Gives typed access to the fragment_labourer_welcome layout's continue button and four text
 * views. inflate builds the tree and hands it to bind. bind looks up each child below the root and
 * stops at the first absent one, throwing with its resource name. Otherwise it returns a holder
 * whose final fields keep those views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_labourer_welcome.xml. */
public final class FragmentLabourerWelcomeBinding implements ViewBinding {
    /**
     * bind casts the received root to ConstraintLayout, so a layout with another root type fails
     * there before any instance is made.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView titleLine1TV;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Private; bind is the only caller, and it calls only after every argument has passed its null
     * check.
     */
    private FragmentLabourerWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton continueButton,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView thirdText,
            @NonNull MaterialTextView titleLine1TV,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.titleLine1TV = titleLine1TV;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLabourerWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLabourerWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, parent.addView does it,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_labourer_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLabourerWelcomeBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched for, so after a break the message can name
        // exactly the view that was missing.
        int id;
        missingId: {
            // Searches run in order of id name, which decides which view is reported when several
            // are missing.
            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.firstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.titleLine1TV;
            MaterialTextView titleLine1TV = ViewBindings.findChildViewById(rootView, id);
            if (titleLine1TV == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentLabourerWelcomeBinding((ConstraintLayout) rootView,
                    continueButton,
                    firstText,
                    thirdText,
                    titleLine1TV,
                    titleText);
        }
        // For example, a missing titleLine1TV leaves id at R.id.titleLine1TV, and the exception
        // reads "Missing required view with ID: " followed by that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
