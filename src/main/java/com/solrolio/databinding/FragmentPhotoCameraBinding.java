/*
 * Binds the camera capture layout: a CameraX PreviewView, two image views used as controls, and
 * the app's PhotoStackView, all under a ConstraintLayout root. inflate creates the tree without
 * attaching it, attaches it only on request, and calls bind. bind looks the four children up in a
 * fixed order and throws a NullPointerException naming the first missing one. Construction
 * therefore happens only when every view exists.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;
import com.solrolio.view.customView.photeStackView.PhotoStackView;

/** Binding of fragment_photo_camera.xml. */
public final class FragmentPhotoCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatImageView rather than a button class, so the view with this id must be an
     * image view or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView captureButton;

    @NonNull
    public final AppCompatImageView doneIV;

    /**
     * Declared as the app's PhotoStackView; bind's lookup is checked against that class.
     */
    @NonNull
    public final PhotoStackView photoStack;

    /**
     * The androidx.camera.view PreviewView from the layout. It is the last child checked, so it is
     * resolved only when the other three exist.
     */
    @NonNull
    public final PreviewView previewView;

    private FragmentPhotoCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView captureButton,
            @NonNull AppCompatImageView doneIV,
            @NonNull PhotoStackView photoStack,
            @NonNull PreviewView previewView) {
        this.rootView = rootView;
        this.captureButton = captureButton;
        this.doneIV = doneIV;
        this.photoStack = photoStack;
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root rather than the parent. The optional addView
        // that follows throws NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_photo_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoCameraBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this block with id still holding that lookup's id, skipping
        // the constructor.
        missingId: {
            id = R.id.captureButton;
            AppCompatImageView captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }
            id = R.id.doneIV;
            AppCompatImageView doneIV = ViewBindings.findChildViewById(rootView, id);
            if (doneIV == null) {
                break missingId;
            }
            id = R.id.photoStack;
            PhotoStackView photoStack = ViewBindings.findChildViewById(rootView, id);
            if (photoStack == null) {
                break missingId;
            }
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            // The root cast is the only step left that can fail, with ClassCastException when the
            // layout's root is not a ConstraintLayout.
            return new FragmentPhotoCameraBinding((ConstraintLayout) rootView,
                    captureButton,
                    doneIV,
                    photoStack,
                    previewView);
        }
        // Example: if captureButton, doneIV and photoStack are found but previewView is not, id is
        // R.id.previewView and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
