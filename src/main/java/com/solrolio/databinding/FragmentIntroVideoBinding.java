/*
 * Binds the fragment_intro_video layout to a SurfaceView named videoView and two buttons,
 * logInButton and employeeButton. inflate builds the tree and delegates to bind, whose nested null
 * checks reach the constructor only when all three views are present. Otherwise control falls
 * through to the throw with id set to the ID that failed.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of fragment_intro_video.xml. */
public final class FragmentIntroVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SurfaceView videoView;

    @NonNull
    public final MaterialButton logInButton;

    @NonNull
    public final MaterialButton employeeButton;

    /**
     * Private, so a binding can only come from bind, with its three views already checked
     * non-null.
     */
    private FragmentIntroVideoBinding(@NonNull ConstraintLayout rootView, @NonNull SurfaceView videoView,
            @NonNull MaterialButton logInButton, @NonNull MaterialButton employeeButton) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.logInButton = logInButton;
        this.employeeButton = employeeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout view rather than the parent.
        // Attaching, if asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_intro_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroVideoBinding bind(@NonNull View rootView) {
        // The nested ifs do the same job as the labeled blocks in the other bindings: each inner
        // lookup runs only if the outer one succeeded. So id names the first absent view, for
        // example R.id.logInButton when videoView exists but logInButton does not.
        int id = R.id.videoView;
        SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView != null) {
            id = R.id.logInButton;
            MaterialButton logInButton = ViewBindings.findChildViewById(rootView, id);
            if (logInButton != null) {
                id = R.id.employeeButton;
                MaterialButton employeeButton = ViewBindings.findChildViewById(rootView, id);
                if (employeeButton != null) {
                    return new FragmentIntroVideoBinding((ConstraintLayout) rootView, videoView, logInButton,
                            employeeButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
