/*
 * Binds view_project_action_line to its LinearLayoutCompat root and three MaterialCardView fields.
 * The three-argument inflate builds the tree and passes the root to bind. bind looks up the cards
 * in the order tasks, notes, photos and throws with the resource name of the first one not found.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;

/** Binding of view_project_action_line.xml, the tasks, notes and photos cards of ProjectActionLineView. */
public final class ViewProjectActionLineBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayoutCompat, so a different root
     * type throws ClassCastException.
     */
    @NonNull private final LinearLayoutCompat rootView;
    @NonNull public final MaterialCardView tasksCard;
    @NonNull public final MaterialCardView notesCard;
    @NonNull public final MaterialCardView photosCard;

    private ViewProjectActionLineBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView tasksCard, @NonNull MaterialCardView notesCard, @NonNull MaterialCardView photosCard) {
        this.rootView = rootView;
        this.tasksCard = tasksCard;
        this.notesCard = notesCard;
        this.photosCard = photosCard;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * The inflater is passed attachToRoot false so it returns the inflated root, which bind needs.
     * When attaching is requested, addView is called on parent, so parent must then be non-null.
     */
    @NonNull
    public static ViewProjectActionLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_project_action_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProjectActionLineBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id left at that card's id. For example, a missing
        // notesCard with tasksCard present yields a message naming notesCard, and photosCard is
        // never looked up.
        missingId: {
            id = R.id.tasksCard;
            MaterialCardView tasksCard = ViewBindings.findChildViewById(rootView, id);
            if (tasksCard == null) {
                break missingId;
            }
            id = R.id.notesCard;
            MaterialCardView notesCard = ViewBindings.findChildViewById(rootView, id);
            if (notesCard == null) {
                break missingId;
            }
            id = R.id.photosCard;
            MaterialCardView photosCard = ViewBindings.findChildViewById(rootView, id);
            if (photosCard == null) {
                break missingId;
            }
            return new ViewProjectActionLineBinding((LinearLayoutCompat) rootView, tasksCard, notesCard, photosCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
