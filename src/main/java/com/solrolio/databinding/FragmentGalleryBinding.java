/*
 * Binds the fragment_gallery layout to a close button, a GalleryFooterView and a ViewPager2 named
 * imagePager. inflate turns the layout into a view tree and passes its root to bind, which
 * resolves the three views in that order and hands them to the private constructor. A null lookup
 * stops the binding with a NullPointerException carrying the ID's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;
import com.solrolio.view.customView.gallery.GalleryFooterView;

/** Binding of fragment_gallery.xml. */
public final class FragmentGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton closeBTN;

    @NonNull
    public final GalleryFooterView footerView;

    @NonNull
    public final ViewPager2 imagePager;

    /**
     * Private: instances come only from bind, which has checked that every argument is non-null.
     */
    private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton closeBTN,
            @NonNull GalleryFooterView footerView,
            @NonNull ViewPager2 imagePager) {
        this.rootView = rootView;
        this.closeBTN = closeBTN;
        this.footerView = footerView;
        this.imagePager = imagePager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        // Attached here rather than by the inflater so that bind receives the layout's root, not
        // the parent; this requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeBTN;
            MaterialButton closeBTN = ViewBindings.findChildViewById(rootView, id);
            if (closeBTN == null) {
                break missingId;
            }
            id = R.id.footerView;
            GalleryFooterView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            id = R.id.imagePager;
            ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
            if (imagePager == null) {
                break missingId;
            }

            // bind accepts only a root whose class is ConstraintLayout or a subclass; any other
            // view makes this cast throw ClassCastException.
            return new FragmentGalleryBinding((ConstraintLayout) rootView, closeBTN, footerView, imagePager);
        }
        // id holds whichever of the three IDs failed. If footerView is missing, imagePager is
        // never looked up and footerView's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
