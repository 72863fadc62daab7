/*
 * Binds fragment_congratulations: typed references to a NestedScrollView, a MaterialButton, a
 * FrameLayout and a MaterialTextView, all children of a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind resolves the four ids in field order and constructs the holder
 * only when all of them exist.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_congratulations.xml. */
public final class FragmentCongratulationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton startBtn;

    /**
     * startBtn and startButtonFL are separate lookups. bind does not check how they are nested,
     * only that each id exists with the declared type.
     */
    @NonNull
    public final FrameLayout startButtonFL;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Private: bind is the only way in, so no field is ever null.
     */
    private FragmentCongratulationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialButton startBtn,
            @NonNull FrameLayout startButtonFL,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.startBtn = startBtn;
        this.startButtonFL = startButtonFL;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach. Without a parent, the root's layout_ attributes
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_congratulations, parent, false);
        // With true, parent must be non-null. The inflater above was told false, so this is the
        // only attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCongratulationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if scrollView and startBtn exist but startButtonFL is absent, the break
            // leaves id at R.id.startButtonFL and titleText is never searched.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.startBtn;
            MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }
            id = R.id.startButtonFL;
            FrameLayout startButtonFL = ViewBindings.findChildViewById(rootView, id);
            if (startButtonFL == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            // This line is reached only after all four lookups succeed.
            return new FragmentCongratulationsBinding((ConstraintLayout) rootView,
                    scrollView,
                    startBtn,
                    startButtonFL,
                    titleText);
        }
        // Turns the int id into its resource name, e.g. package:id/startButtonFL, so the exception
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
