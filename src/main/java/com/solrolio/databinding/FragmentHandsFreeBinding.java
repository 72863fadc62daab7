/*
 * Binds the fragment_hands_free layout to a title and subtitle, an action button, an image view
 * and its FrameLayout container. inflate builds the tree and passes its root to bind, which looks
 * up five child views by ID and throws a NullPointerException naming the first one it cannot find.
 * The constructor stores the same ConstraintLayout in both rootView and rootLayer, so rootLayer
 * needs no lookup of its own.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_hands_free.xml. */
public final class FragmentHandsFreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView demoIV;

    @NonNull
    public final MaterialTextView screenSubTitleTV;

    @NonNull
    public final MaterialTextView screenTitleTV;

    /**
     * Not looked up by bind; it is the root itself, so rootLayer == getRoot() holds for every
     * binding.
     */
    @NonNull
    public final ConstraintLayout rootLayer;

    @NonNull
    public final FrameLayout demoContainerIV;

    private FragmentHandsFreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull AppCompatImageView demoIV,
            @NonNull MaterialTextView screenSubTitleTV,
            @NonNull MaterialTextView screenTitleTV,
            @NonNull FrameLayout demoContainerIV) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.demoIV = demoIV;
        this.screenSubTitleTV = screenSubTitleTV;
        this.screenTitleTV = screenTitleTV;
        // Same object as rootView, so changes made through rootLayer (visibility, padding and so
        // on) act on the whole fragment view.
        this.rootLayer = rootView;
        this.demoContainerIV = demoContainerIV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHandsFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHandsFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects; the
        // parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_hands_free, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, where a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHandsFreeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.demoIV;
            AppCompatImageView demoIV = ViewBindings.findChildViewById(rootView, id);
            if (demoIV == null) {
                break missingId;
            }
            id = R.id.screenSubTitleTV;
            MaterialTextView screenSubTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (screenSubTitleTV == null) {
                break missingId;
            }
            id = R.id.screenTitleTV;
            MaterialTextView screenTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (screenTitleTV == null) {
                break missingId;
            }
            // Checked last, so when both demoIV and demoContainerIV are absent the error names
            // demoIV.
            id = R.id.demoContainerIV;
            FrameLayout demoContainerIV = ViewBindings.findChildViewById(rootView, id);
            if (demoContainerIV == null) {
                break missingId;
            }

            return new FragmentHandsFreeBinding((ConstraintLayout) rootView,
                    actionButton,
                    demoIV,
                    screenSubTitleTV,
                    screenTitleTV,
                    demoContainerIV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
