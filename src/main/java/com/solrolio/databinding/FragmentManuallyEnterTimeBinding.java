/*
 * Binds the fragment_manually_enter_time layout to typed fields: twenty-one child views, among
 * them buttons, text views, containers, a chip group, a note card, a RecyclerView, a scroll view
 * and a toolbar, plus a nested LayoutAddNoteBinding for the included header. inflate builds the
 * tree and passes it to bind. bind performs twenty-two lookups and binds the header as soon as its
 * view is found. It constructs the holder only when every lookup has succeeded. The first missing
 * id aborts the whole bind with an exception naming it, so no partly filled binding is ever
 * returned.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.brimeVex.BrimeVexGroup;
import com.solrolio.view.customView.notes.NoteCardView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_manually_enter_time.xml. */
public final class FragmentManuallyEnterTimeBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the view it is given to ConstraintLayout, so the
     * layout's root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addTimeButton;

    @NonNull
    public final MaterialButton changeProjectBtn;

    /**
     * Declared as BrimeVexGroup, so the view with id chipGroup must be of that class, or the
     * assignment in bind fails with ClassCastException rather than returning null.
     */
    @NonNull
    public final BrimeVexGroup chipGroup;

    /**
     * A separate lookup from chipGroup; bind finds each by its own id, and neither field is taken
     * from the other.
     */
    @NonNull
    public final ConstraintLayout chipsContainer;

    @NonNull
    public final MaterialTextView clockInSelectedText;

    @NonNull
    public final MaterialTextView clockOutSelectedText;

    @NonNull
    public final MaterialTextView dateSelectedText;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * A nested binding, not a view: bind finds the includedHeader view and passes it to
     * LayoutAddNoteBinding.bind, so the header's inner views are reached through this field.
     */
    @NonNull
    public final LayoutAddNoteBinding includedHeader;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Typed as NoteCardView, so the noteCard id must belong to a view of that class for bind to
     * succeed.
     */
    @NonNull
    public final NoteCardView noteCard;

    @NonNull
    public final MaterialCardView overlappedPunchesCard;

    @NonNull
    public final MaterialTextView projectAddressText;

    @NonNull
    public final MaterialTextView projectName;

    /**
     * Only the RecyclerView itself is bound here; any adapter or layout manager has to be set by
     * the code using this binding.
     */
    @NonNull
    public final RecyclerView punchOverlapRV;

    @NonNull
    public final MaterialButton selectEmployeeBtn;

    @NonNull
    public final ConstraintLayout selectEmployeeContainer;

    /**
     * Typed as plain View, so any view class carrying the selectEmployeeOverlay id is accepted
     * without a cast failure.
     */
    @NonNull
    public final View selectEmployeeOverlay;

    @NonNull
    public final ConstraintLayout selectProjectContainer;

    @NonNull
    public final ConstraintLayout selectedProjectAndChangeBtnContainer;

    @NonNull
    public final MaterialTextView statusLabel;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Private and reached only from bind; the parameter order here differs from the lookup order
     * in bind, so the call there passes arguments by this list, not by search order.
     */
    private FragmentManuallyEnterTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addTimeButton,
            @NonNull MaterialButton changeProjectBtn,
            @NonNull BrimeVexGroup chipGroup,
            @NonNull ConstraintLayout chipsContainer,
            @NonNull MaterialTextView clockInSelectedText,
            @NonNull MaterialTextView clockOutSelectedText,
            @NonNull MaterialTextView dateSelectedText,
            @NonNull AppCompatImageView icon,
            @NonNull LayoutAddNoteBinding includedHeader,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull NoteCardView noteCard,
            @NonNull MaterialCardView overlappedPunchesCard,
            @NonNull MaterialTextView projectAddressText,
            @NonNull MaterialTextView projectName,
            @NonNull RecyclerView punchOverlapRV,
            @NonNull MaterialButton selectEmployeeBtn,
            @NonNull ConstraintLayout selectEmployeeContainer,
            @NonNull View selectEmployeeOverlay,
            @NonNull ConstraintLayout selectProjectContainer,
            @NonNull ConstraintLayout selectedProjectAndChangeBtnContainer,
            @NonNull MaterialTextView statusLabel,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.addTimeButton = addTimeButton;
        this.changeProjectBtn = changeProjectBtn;
        this.chipGroup = chipGroup;
        this.chipsContainer = chipsContainer;
        this.clockInSelectedText = clockInSelectedText;
        this.clockOutSelectedText = clockOutSelectedText;
        this.dateSelectedText = dateSelectedText;
        this.icon = icon;
        this.includedHeader = includedHeader;
        this.nestedScrollView = nestedScrollView;
        this.noteCard = noteCard;
        this.overlappedPunchesCard = overlappedPunchesCard;
        this.projectAddressText = projectAddressText;
        this.projectName = projectName;
        this.punchOverlapRV = punchOverlapRV;
        this.selectEmployeeBtn = selectEmployeeBtn;
        this.selectEmployeeContainer = selectEmployeeContainer;
        this.selectEmployeeOverlay = selectEmployeeOverlay;
        this.selectProjectContainer = selectProjectContainer;
        this.selectedProjectAndChangeBtnContainer = selectedProjectAndChangeBtnContainer;
        this.statusLabel = statusLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManuallyEnterTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManuallyEnterTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params, since attaching is left to addView; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_manually_enter_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManuallyEnterTimeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each break leaves the block with id still naming
        // the view that was not found.
        int id;
        missingId: {
            // Lookups run in order of id name, ignoring case, which decides which view is reported
            // when several are missing.
            id = R.id.addTimeButton;
            MaterialButton addTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (addTimeButton == null) {
                break missingId;
            }
            id = R.id.changeProjectBtn;
            MaterialButton changeProjectBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeProjectBtn == null) {
                break missingId;
            }
            id = R.id.chipGroup;
            BrimeVexGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }
            id = R.id.chipsContainer;
            ConstraintLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipsContainer == null) {
                break missingId;
            }
            id = R.id.clockInSelectedText;
            MaterialTextView clockInSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (clockInSelectedText == null) {
                break missingId;
            }
            id = R.id.clockOutSelectedText;
            MaterialTextView clockOutSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (clockOutSelectedText == null) {
                break missingId;
            }
            id = R.id.dateSelectedText;
            MaterialTextView dateSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectedText == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.includedHeader;
            // The header view is found like any other child; failing here reports includedHeader
            // before nestedScrollView and the rest are searched.
            View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (includedHeaderView == null) {
                break missingId;
            }
            // The header is bound immediately, so its own binding is built before any of the later
            // lookups run.
            LayoutAddNoteBinding includedHeader = LayoutAddNoteBinding.bind(includedHeaderView);
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.noteCard;
            NoteCardView noteCard = ViewBindings.findChildViewById(rootView, id);
            if (noteCard == null) {
                break missingId;
            }
            id = R.id.overlappedPunchesCard;
            MaterialCardView overlappedPunchesCard = ViewBindings.findChildViewById(rootView, id);
            if (overlappedPunchesCard == null) {
                break missingId;
            }
            id = R.id.projectAddressText;
            MaterialTextView projectAddressText = ViewBindings.findChildViewById(rootView, id);
            if (projectAddressText == null) {
                break missingId;
            }
            id = R.id.projectName;
            MaterialTextView projectName = ViewBindings.findChildViewById(rootView, id);
            if (projectName == null) {
                break missingId;
            }
            id = R.id.punchOverlapRV;
            RecyclerView punchOverlapRV = ViewBindings.findChildViewById(rootView, id);
            if (punchOverlapRV == null) {
                break missingId;
            }
            // Searched before selectEmployeeBtn because the names are compared ignoring case:
            // "selected..." sorts ahead of "selectEmployee...". The constructor, however, takes
            // this view after selectProjectContainer.
            id = R.id.selectedProjectAndChangeBtnContainer;
            ConstraintLayout selectedProjectAndChangeBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedProjectAndChangeBtnContainer == null) {
                break missingId;
            }
            id = R.id.selectEmployeeBtn;
            MaterialButton selectEmployeeBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectEmployeeBtn == null) {
                break missingId;
            }
            id = R.id.selectEmployeeContainer;
            ConstraintLayout selectEmployeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectEmployeeContainer == null) {
                break missingId;
            }
            id = R.id.selectEmployeeOverlay;
            // No cast applies to this plain View, so only a missing id can make this check fail.
            View selectEmployeeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (selectEmployeeOverlay == null) {
                break missingId;
            }
            id = R.id.selectProjectContainer;
            ConstraintLayout selectProjectContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectProjectContainer == null) {
                break missingId;
            }
            id = R.id.statusLabel;
            MaterialTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Last lookup; passing it means all twenty-two checks succeeded.
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all children are found, so a wrong
            // root type fails only once the lookups are done.
            return new FragmentManuallyEnterTimeBinding((ConstraintLayout) rootView,
                    addTimeButton,
                    changeProjectBtn,
                    chipGroup,
                    chipsContainer,
                    clockInSelectedText,
                    clockOutSelectedText,
                    dateSelectedText,
                    icon,
                    includedHeader,
                    nestedScrollView,
                    noteCard,
                    overlappedPunchesCard,
                    projectAddressText,
                    projectName,
                    punchOverlapRV,
                    selectEmployeeBtn,
                    selectEmployeeContainer,
                    selectEmployeeOverlay,
                    selectProjectContainer,
                    selectedProjectAndChangeBtnContainer,
                    statusLabel,
                    toolbar);
        }
        // Example: if punchOverlapRV is absent, id still equals R.id.punchOverlapRV,
        // getResourceName returns a name of the form package:id/punchOverlapRV, and the exception
        // message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
