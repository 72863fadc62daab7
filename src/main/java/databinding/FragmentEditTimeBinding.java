/*
 * Holds the views of the edit-time screen with its NestedScrollView root. inflate creates the
 * layout and passes it to bind. bind finds the nineteen ids in a fixed order, stops at the first
 * missing one, then casts each view to its field type. The headerPanel field is not a view but a
 * LayoutAddNoteBinding built from the view found under its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.databinding.LayoutAddNoteBinding;
import com.solrolio.view.customView.notes.NoteCardView;
import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_edit_time.xml (EditTimeFragment). */
public final class FragmentEditTimeBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns the NestedScrollView type.
     */
    @NonNull private final NestedScrollView rootView;
    @NonNull public final DefaultToolbar toolbar;
    @NonNull public final MaterialTextView dateSelectedTV;
    @NonNull public final MaterialTextView clockInSelectedTV;
    @NonNull public final MaterialTextView clockOutSelectedTV;
    @NonNull public final View dateBlockingOverlayView;
    @NonNull public final View timeBlockingOverlayView;
    @NonNull public final View dateTimeBlockingOverlayView;
    @NonNull public final RecyclerView punchesRV;
    @NonNull public final ScrollingPagerIndicator punchIndicator;
    /**
     * A nested binding for an included layout. bind creates it by passing the view found under
     * R.id.headerPanel to LayoutAddNoteBinding.bind.
     */
    @NonNull public final LayoutAddNoteBinding headerPanel;
    @NonNull public final NoteCardView noteCard;
    @NonNull public final MaterialCardView overlappedPunchesCard;
    @NonNull public final RecyclerView punchOverlapRV;
    @NonNull public final MaterialButton changeProjectBtn;
    @NonNull public final MaterialButton confirmBtn;
    @NonNull public final MaterialButton fakeConfirmBtn;
    @NonNull public final MaterialButton cancelBtn;
    @NonNull public final MaterialButton deleteBtn;
    @NonNull public final MaterialButton clockOutBtn;

    /**
     * Private, so every instance comes from bind, with all nineteen lookups succeeded.
     */
    private FragmentEditTimeBinding(@NonNull NestedScrollView rootView, @NonNull DefaultToolbar toolbar,
            @NonNull MaterialTextView dateSelectedTV, @NonNull MaterialTextView clockInSelectedTV,
            @NonNull MaterialTextView clockOutSelectedTV, @NonNull View dateBlockingOverlayView,
            @NonNull View timeBlockingOverlayView, @NonNull View dateTimeBlockingOverlayView,
            @NonNull RecyclerView punchesRV, @NonNull ScrollingPagerIndicator punchIndicator,
            @NonNull LayoutAddNoteBinding headerPanel, @NonNull NoteCardView noteCard,
            @NonNull MaterialCardView overlappedPunchesCard, @NonNull RecyclerView punchOverlapRV,
            @NonNull MaterialButton changeProjectBtn, @NonNull MaterialButton confirmBtn,
            @NonNull MaterialButton fakeConfirmBtn, @NonNull MaterialButton cancelBtn,
            @NonNull MaterialButton deleteBtn, @NonNull MaterialButton clockOutBtn) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.dateSelectedTV = dateSelectedTV;
        this.clockInSelectedTV = clockInSelectedTV;
        this.clockOutSelectedTV = clockOutSelectedTV;
        this.dateBlockingOverlayView = dateBlockingOverlayView;
        this.timeBlockingOverlayView = timeBlockingOverlayView;
        this.dateTimeBlockingOverlayView = dateTimeBlockingOverlayView;
        this.punchesRV = punchesRV;
        this.punchIndicator = punchIndicator;
        this.headerPanel = headerPanel;
        this.noteCard = noteCard;
        this.overlappedPunchesCard = overlappedPunchesCard;
        this.punchOverlapRV = punchOverlapRV;
        this.changeProjectBtn = changeProjectBtn;
        this.confirmBtn = confirmBtn;
        this.fakeConfirmBtn = fakeConfirmBtn;
        this.cancelBtn = cancelBtn;
        this.deleteBtn = deleteBtn;
        this.clockOutBtn = clockOutBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the root is added to parent only by the next step.
        View root = inflater.inflate(R.layout.fragment_edit_time, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditTimeBinding bind(@NonNull View rootView) {
        // The position of each id fixes the views index read in the constructor call below. For
        // example, ids[7] is R.id.punchesRV, so views[7] becomes punchesRV. Inserting an id shifts
        // every later index, so both lists must change together.
        int[] ids = {R.id.toolbar, R.id.dateSelectedTV, R.id.clockInSelectedTV, R.id.clockOutSelectedTV,
                R.id.dateBlockingOverlayView, R.id.timeBlockingOverlayView, R.id.dateTimeBlockingOverlayView,
                R.id.punchesRV, R.id.punchIndicator, R.id.headerPanel, R.id.noteCard, R.id.overlappedPunchesCard,
                R.id.punchOverlapRV, R.id.changeProjectBtn, R.id.confirmBtn, R.id.fakeConfirmBtn, R.id.cancelBtn,
                R.id.deleteBtn, R.id.clockOutBtn};
        // Same length as ids, so views[i] always holds the result for ids[i].
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Lookups run in ids order, and the first miss stops the loop. For example, if
            // punchIndicator and deleteBtn were both missing, only punchIndicator would be named.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full name of the id that failed, for the exception
                // message.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts assume each id sits on a view of the field's type, and a mismatch throws
        // ClassCastException here. views[4] to views[6] stay plain Views. views[9] is wrapped by
        // LayoutAddNoteBinding.bind rather than cast.
        return new FragmentEditTimeBinding((NestedScrollView) rootView, (DefaultToolbar) views[0],
                (MaterialTextView) views[1], (MaterialTextView) views[2], (MaterialTextView) views[3], views[4],
                views[5], views[6], (RecyclerView) views[7], (ScrollingPagerIndicator) views[8],
                LayoutAddNoteBinding.bind(views[9]), (NoteCardView) views[10], (MaterialCardView) views[11],
                (RecyclerView) views[12], (MaterialButton) views[13], (MaterialButton) views[14],
                (MaterialButton) views[15], (MaterialButton) views[16], (MaterialButton) views[17],
                (MaterialButton) views[18]);
    }
}
