/*
 * Groups the views of a ConstraintLayout layout: a RecyclerView, a MaterialCardView, an image view
 * and a title text view, each assigned once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding7 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imgAdd;
    @NonNull
    public final MaterialCardView cardActions;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView txtEmptyTitle;

    /**
     * The caller supplies all five views from one inflated hierarchy, and nothing here checks that
     * they belong together.
     */
    public CardListBinding7(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgAdd, @NonNull MaterialCardView cardActions,
            @NonNull RecyclerView recyclerView, @NonNull MaterialTextView txtEmptyTitle
    ) {
        this.rootView = rootView;
        this.imgAdd = imgAdd;
        this.cardActions = cardActions;
        this.recyclerView = recyclerView;
        this.txtEmptyTitle = txtEmptyTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Gives back the ConstraintLayout passed in, which callers add to a parent or use as
        // content.
        return this.rootView;
    }

}
