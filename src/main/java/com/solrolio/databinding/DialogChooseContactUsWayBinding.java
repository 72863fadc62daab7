/*
 * Binds dialog_choose_contact_us_way: call, chat and email cards under a ConstraintLayout root.
 * inflate creates the layout and passes it to bind, which looks up the cards in the order call,
 * chat, email. bind builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first absent card, so a caller never gets a binding with a null
 * card.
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

import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;

/** Binding of dialog_choose_contact_us_way.xml. */
public final class DialogChooseContactUsWayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView callUsCard;

    @NonNull
    public final MaterialCardView chatUsCard;

    @NonNull
    public final MaterialCardView emailUsCard;

    /**
     * Private; reached only from bind, after its null checks.
     */
    private DialogChooseContactUsWayBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView callUsCard,
            @NonNull MaterialCardView chatUsCard,
            @NonNull MaterialCardView emailUsCard) {
        this.rootView = rootView;
        this.callUsCard = callUsCard;
        this.chatUsCard = chatUsCard;
        this.emailUsCard = emailUsCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseContactUsWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseContactUsWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent yields layout params only, because attachToRoot is false.
        View root = inflater.inflate(R.layout.dialog_choose_contact_us_way, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseContactUsWayBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id of the lookup in progress. With callUsCard found and chatUsCard absent,
        // the break leaves id as R.id.chatUsCard and emailUsCard is never searched.
        missingId: {
            id = R.id.callUsCard;
            MaterialCardView callUsCard = ViewBindings.findChildViewById(rootView, id);
            if (callUsCard == null) {
                break missingId;
            }
            id = R.id.chatUsCard;
            MaterialCardView chatUsCard = ViewBindings.findChildViewById(rootView, id);
            if (chatUsCard == null) {
                break missingId;
            }
            id = R.id.emailUsCard;
            MaterialCardView emailUsCard = ViewBindings.findChildViewById(rootView, id);
            if (emailUsCard == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
            return new DialogChooseContactUsWayBinding((ConstraintLayout) rootView,
                    callUsCard,
                    chatUsCard,
                    emailUsCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a binding with any null card.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
