/*
 * Holds the no-invite screen's root and its four required children: a back button, a logo and two
 * containers. The flow always runs from inflate to bind. bind checks each id in field order and
 * throws on the first one it cannot find. When every child is present, it builds an immutable
 * holder, and getRoot returns that holder's root.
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
import com.solrolio.R;

/** Binding of fragment_no_invite.xml. */
public final class FragmentNoInviteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final ConstraintLayout iGotInviteLinkContainer;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final ConstraintLayout myEmployerAddedMeContainer;

    private FragmentNoInviteBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtnCard,
            @NonNull ConstraintLayout iGotInviteLinkContainer,
            @NonNull AppCompatImageView logo,
            @NonNull ConstraintLayout myEmployerAddedMeContainer) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.iGotInviteLinkContainer = iGotInviteLinkContainer;
        this.logo = logo;
        this.myEmployerAddedMeContainer = myEmployerAddedMeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. The layout is inflated unattached and
     * then added explicitly, so the root is attached at most once.
     */
    @NonNull
    public static FragmentNoInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_no_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoInviteBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before each lookup, so leaving the block early carries the id
        // of the missing child out to the error path. The first of backBtnCard,
        // iGotInviteLinkContainer, logo and myEmployerAddedMeContainer that is missing is the one
        // reported.
        missingId: {
            id = R.id.backBtnCard;
            MaterialButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.iGotInviteLinkContainer;
            ConstraintLayout iGotInviteLinkContainer = ViewBindings.findChildViewById(rootView, id);
            if (iGotInviteLinkContainer == null) {
                break missingId;
            }
            id = R.id.logo;
            // findChildViewById is generic, so if the view with this id exists but is not an
            // AppCompatImageView, the assignment throws a ClassCastException rather than taking
            // the missing-view path.
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.myEmployerAddedMeContainer;
            ConstraintLayout myEmployerAddedMeContainer = ViewBindings.findChildViewById(rootView, id);
            if (myEmployerAddedMeContainer == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a ConstraintLayout; any other
            // root type throws a ClassCastException here, after all four lookups have succeeded.
            return new FragmentNoInviteBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    iGotInviteLinkContainer,
                    logo,
                    myEmployerAddedMeContainer);
        }
        // The local String may share the label's name because Java keeps labels in a separate
        // namespace; the thrown NullPointerException carries the resolved resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
