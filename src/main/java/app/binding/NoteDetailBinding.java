/*
 * Collects typed references to the views of a note detail screen. These are a DefaultToolbar, two
 * buttons, six text views, three MaterialCardViews, two NestedScrollViews, a RecyclerView, a
 * NoteCardView, a BrimeVexGroup and a nested CardPairBinding2. Everything is passed in one
 * constructor call and stored unchanged in final fields, so callers reach each view directly.
 * getRoot returns the ConstraintLayout named root; the ConstraintLayout named container is a
 * separate field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.notes.NoteCardView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.solrolio.view.customView.brimeVex.BrimeVexGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class NoteDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton buttonA;

    @NonNull
    public final MaterialButton buttonB;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView textA;

    @NonNull
    public final MaterialTextView textB;

    @NonNull
    public final MaterialTextView textC;

    /**
     * Typed as CardPairBinding2 rather than as a view, so callers go through that object to reach
     * what it holds.
     */
    @NonNull
    public final CardPairBinding2 includedHeader;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Distinct from scrollView above, so code that scrolls content must pick the right one of the
     * two.
     */
    @NonNull
    public final NestedScrollView scrollViewInner;

    @NonNull
    public final NoteCardView noteCard;

    @NonNull
    public final MaterialCardView cardA;

    @NonNull
    public final MaterialTextView textD;

    @NonNull
    public final MaterialTextView textE;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final MaterialCardView cardB;

    /**
     * Typed only as View, so no subclass methods are reachable without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialCardView cardC;

    /**
     * Named chipGroup but typed as BrimeVexGroup, and that type decides which methods can be
     * called on it.
     */
    @NonNull
    public final BrimeVexGroup chipGroup;

    /**
     * Not the root: getRoot returns root, while container is another ConstraintLayout in the same
     * binding.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView textF;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Takes all 23 references in field order. Six arguments are MaterialTextView and three are
     * MaterialCardView, so swapping two of the same type still compiles and silently wires the
     * wrong view to a field; keep the order exact.
     */
    public NoteDetailBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton buttonA,
            @NonNull final MaterialButton buttonB,
            @NonNull final NestedScrollView scrollView,
            @NonNull final MaterialTextView textA,
            @NonNull final MaterialTextView textB,
            @NonNull final MaterialTextView textC,
            @NonNull final CardPairBinding2 includedHeader,
            @NonNull final AppCompatImageView icon,
            @NonNull final NestedScrollView scrollViewInner,
            @NonNull final NoteCardView noteCard,
            @NonNull final MaterialCardView cardA,
            @NonNull final MaterialTextView textD,
            @NonNull final MaterialTextView textE,
            @NonNull final RecyclerView recycler,
            @NonNull final LinearLayoutCompat linearLayout,
            @NonNull final MaterialCardView cardB,
            @NonNull final View divider,
            @NonNull final MaterialCardView cardC,
            @NonNull final BrimeVexGroup chipGroup,
            @NonNull final ConstraintLayout container,
            @NonNull final MaterialTextView textF,
            @NonNull final DefaultToolbar toolbar
    ) {
        this.root = root;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.scrollView = scrollView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.includedHeader = includedHeader;
        this.icon = icon;
        this.scrollViewInner = scrollViewInner;
        this.noteCard = noteCard;
        this.cardA = cardA;
        this.textD = textD;
        this.textE = textE;
        this.recycler = recycler;
        this.linearLayout = linearLayout;
        this.cardB = cardB;
        this.divider = divider;
        this.cardC = cardC;
        this.chipGroup = chipGroup;
        this.container = container;
        this.textF = textF;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
