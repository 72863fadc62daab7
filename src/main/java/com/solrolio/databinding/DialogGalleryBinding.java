/*
 * Gives typed access to the three buttons of the dialog_gallery layout under its ConstraintLayout
 * root. inflate builds the layout and delegates to bind, which resolves deleteBTN, downloadBTN and
 * shareBTN in that order. The first id that cannot be found stops binding with an exception naming
 * it, so bind never returns a partly filled binding.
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

/** Binding of dialog_gallery.xml. */
public final class DialogGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton deleteBTN;

    @NonNull
    public final MaterialButton downloadBTN;

    @NonNull
    public final MaterialButton shareBTN;

    private DialogGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton deleteBTN,
            @NonNull MaterialButton downloadBTN,
            @NonNull MaterialButton shareBTN) {
        this.rootView = rootView;
        this.deleteBTN = deleteBTN;
        this.downloadBTN = downloadBTN;
        this.shareBTN = shareBTN;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is returned and attached by hand only
        // when asked; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGalleryBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block; id then still holds the failed id, which the
        // code after the block reports.
        missingId: {
            id = R.id.deleteBTN;
            MaterialButton deleteBTN = ViewBindings.findChildViewById(rootView, id);
            if (deleteBTN == null) {
                break missingId;
            }
            id = R.id.downloadBTN;
            MaterialButton downloadBTN = ViewBindings.findChildViewById(rootView, id);
            if (downloadBTN == null) {
                break missingId;
            }
            // If deleteBTN and downloadBTN resolve but shareBTN does not, id is R.id.shareBTN when
            // the break happens.
            id = R.id.shareBTN;
            MaterialButton shareBTN = ViewBindings.findChildViewById(rootView, id);
            if (shareBTN == null) {
                break missingId;
            }

            return new DialogGalleryBinding((ConstraintLayout) rootView, deleteBTN, downloadBTN, shareBTN);
        }
        // getResourceName turns the int id into its resource name, so the message names the view
        // instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
