/*
 * Gives typed, non-null access to the views of the dialog_confirm layout. Callers get a binding
 * from inflate or bind and then read its public fields and getRoot. bind checks each required
 * child in turn and throws, naming the first missing id, instead of returning a partly filled
 * binding.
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

/** Binding of dialog_confirm.xml. */
public final class DialogConfirmBinding implements ViewBinding {
    /**
     * The root passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialTextView messageTV;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton yesBtn;

    /**
     * subtitleText comes after yesBtn in the fields, the constructor and the lookups, so the three
     * orders agree.
     */
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Private, so instances come only from bind, where every view has already been null-checked.
     */
    private DialogConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelBtn,
            @NonNull MaterialTextView messageTV,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton yesBtn,
            @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.messageTV = messageTV;
        this.titleText = titleText;
        this.yesBtn = yesBtn;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root. Adding it to
        // parent happens separately, and only when asked; a null parent with attachToParent true
        // fails on addView.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null. id then holds that view's id,
        // which the code below reports.
        missingId: {
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.messageTV;
            MaterialTextView messageTV = ViewBindings.findChildViewById(rootView, id);
            if (messageTV == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.yesBtn;
            MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, id);
            if (yesBtn == null) {
                break missingId;
            }

            // A lookup added after yesBtn, so a layout missing both yesBtn and subtitleText
            // reports yesBtn.
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The three MaterialTextView arguments (messageTV, titleText and subtitleText) can be
            // swapped without a compile error, so their order must match the constructor's.
            return new DialogConfirmBinding((ConstraintLayout) rootView,
                    cancelBtn,
                    messageTV,
                    titleText,
                    yesBtn,
                    subtitleText);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
