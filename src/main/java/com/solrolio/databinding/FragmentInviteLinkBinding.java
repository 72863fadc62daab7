/*
 * Binds the fragment_invite_link layout to two buttons, copyButton and sendInviteLinkBtn. inflate
 * creates the tree and hands its root to bind, which finds both buttons and builds the binding
 * only if both exist. Otherwise it throws a NullPointerException with the missing ID's name.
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

/** Binding of fragment_invite_link.xml. */
public final class FragmentInviteLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton copyButton;

    @NonNull
    public final MaterialButton sendInviteLinkBtn;

    private FragmentInviteLinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton copyButton,
            @NonNull MaterialButton sendInviteLinkBtn) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.sendInviteLinkBtn = sendInviteLinkBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attaching, which leaves the root free
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false keeps the returned view as the layout root that bind casts to
        // ConstraintLayout. With attachToParent true, a null parent throws on the next line.
        View root = inflater.inflate(R.layout.fragment_invite_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.copyButton;
            MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.sendInviteLinkBtn;
            MaterialButton sendInviteLinkBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendInviteLinkBtn == null) {
                break missingId;
            }

            return new FragmentInviteLinkBinding((ConstraintLayout) rootView, copyButton, sendInviteLinkBtn);
        }
        // id still holds the ID that failed: copyButton's if it was missing, otherwise
        // sendInviteLinkBtn's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
