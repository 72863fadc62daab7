/*
 * Binds the dialog_media_source layout, a ConstraintLayout root with two buttons, galleryBtn and
 * makePhotoBtn. inflate creates the layout and passes its root to bind, which looks up both
 * buttons in that order and throws on the first one absent.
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
import com.solrolio.R;

/** Binding of dialog_media_source.xml. */
public final class DialogMediaSourceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton galleryBtn;

    @NonNull
    public final MaterialButton makePhotoBtn;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private DialogMediaSourceBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton galleryBtn,
            @NonNull MaterialButton makePhotoBtn) {
        this.rootView = rootView;
        this.galleryBtn = galleryBtn;
        this.makePhotoBtn = makePhotoBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMediaSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMediaSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; it is added to parent only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_media_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMediaSourceBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming the view that was not
        // found.
        missingId: {
            id = R.id.galleryBtn;
            MaterialButton galleryBtn = ViewBindings.findChildViewById(rootView, id);
            if (galleryBtn == null) {
                break missingId;
            }
            // If galleryBtn was found but makePhotoBtn is not, id is now R.id.makePhotoBtn and
            // that id appears in the error.
            id = R.id.makePhotoBtn;
            MaterialButton makePhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (makePhotoBtn == null) {
                break missingId;
            }

            return new DialogMediaSourceBinding((ConstraintLayout) rootView, galleryBtn, makePhotoBtn);
        }
        // Reached only by a break; the resource name replaces the bare int in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
