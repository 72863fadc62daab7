/*
 * Gives typed, non-null access to the views of the dialog_clock_in_type_info layout. inflate
 * builds the tree and hands its root to bind; bind looks up each required child and builds the
 * binding only when all of them exist. Otherwise it throws with the name of the first missing id.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_clock_in_type_info.xml. */
public final class DialogClockInTypeInfoBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as the ConstraintLayout that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * The icon is typed as AppCompatImageView, so the layout must declare a view of that class or
     * a subclass. The assignment in bind fails with ClassCastException otherwise.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Reached only from bind, after each view has passed its null check.
     */
    private DialogClockInTypeInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView captionText,
            @NonNull MaterialButton confirmBtn,
            @NonNull MaterialTextView footerText,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.confirmBtn = confirmBtn;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClockInTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are dropped and the tree is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClockInTypeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater. This way the returned view is always the layout
        // root, and parent is used only for LayoutParams. attachToParent true with a null parent
        // throws a NullPointerException on addView.
        View root = inflater.inflate(R.layout.dialog_clock_in_type_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClockInTypeInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id set to the view just searched for.
        // The first absent view in this order is the one reported.
        missingId: {
            id = R.id.captionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.confirmBtn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }
            id = R.id.footerText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws. The arguments follow the
            // constructor's parameter order.
            return new DialogClockInTypeInfoBinding((ConstraintLayout) rootView,
                    captionText,
                    confirmBtn,
                    footerText,
                    iconImage,
                    subtitleText,
                    titleText);
        }
        // Builds the message from the resource name of the id that failed, such as one ending in
        // id/footerText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
