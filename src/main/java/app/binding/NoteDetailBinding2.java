/*
 * Holds twenty views of a note detail layout plus one nested binding for an included header,
 * rooted at a linear layout. Only the constructor builds it, from views and a nested binding the
 * caller has already found; nothing here inflates or checks for missing views. The views include a
 * refresh layout, two RecyclerViews, two ConstraintLayout Group helpers, cards, text views, a note
 * card view and a punch tag view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrolio.view.customView.notes.NoteCardView;
import com.solrolio.view.customView.punch.PunchTagView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class NoteDetailBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing
     * notesGroup can affect views other than this field; the layout defines which views those are.
     */
    @NonNull
    public final Group notesGroup;

    @NonNull
    public final RecyclerView notesList;

    @NonNull
    public final MaterialCardView notesCard;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final NoteCardView noteCard;

    /**
     * Nested binding of the included header; its children are reached through this object rather
     * than through fields of NoteDetailBinding2.
     */
    @NonNull
    public final CardPairBinding2 includedHeader;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final PunchTagView punchTag;

    /**
     * After a pull, SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is
     * called; this binding only holds the reference.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialCardView infoCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final RecyclerView detailsList;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * An androidx.legacy Space, which draws nothing and only takes up room in its layout.
     */
    @NonNull
    public final Space spacer;

    /**
     * Twenty-two positional arguments, several of them TextView or MaterialTextView, so swapping
     * two of the same type compiles without error; match each argument to its parameter name.
     */
    public NoteDetailBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialButton actionButton,
            @NonNull Group notesGroup,
            @NonNull RecyclerView notesList,
            @NonNull MaterialCardView notesCard,
            @NonNull TextView dateText,
            @NonNull View divider,
            @NonNull TextView timeText,
            @NonNull NoteCardView noteCard,
            @NonNull CardPairBinding2 includedHeader,
            @NonNull TextView authorText,
            @NonNull PunchTagView punchTag,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull MaterialCardView infoCard,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull Group detailsGroup,
            @NonNull RecyclerView detailsList,
            @NonNull MaterialTextView footerText,
            @NonNull Space spacer
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.notesGroup = notesGroup;
        this.notesList = notesList;
        this.notesCard = notesCard;
        this.dateText = dateText;
        this.divider = divider;
        this.timeText = timeText;
        this.noteCard = noteCard;
        this.includedHeader = includedHeader;
        this.authorText = authorText;
        this.punchTag = punchTag;
        this.refreshLayout = refreshLayout;
        this.infoCard = infoCard;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.detailsGroup = detailsGroup;
        this.detailsList = detailsList;
        this.footerText = footerText;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
