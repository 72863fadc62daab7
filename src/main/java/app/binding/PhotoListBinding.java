/*
 * Holds typed references to a photo list screen under a ConstraintLayout root. It covers a
 * PhotoListToolbar, a back button, a LinearLayoutCompat, three IconLabelButtons, main and
 * instruction page ConstraintLayouts, a RecyclerView with a count text, a
 * FloatingExpandableActionButton and a ShimmerFrameLayout. All thirteen fields are set once
 * through the constructor with no lookups or checks. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.iconLabelButton.IconLabelButton;
import com.solrolio.view.customView.photo.PhotoListToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class PhotoListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final LinearLayoutCompat clToolbar;

    @NonNull
    public final IconLabelButton ilbDate;

    @NonNull
    public final IconLabelButton ilbProject;

    @NonNull
    public final ConstraintLayout mainPage;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final MaterialTextView tvCount;

    @NonNull
    public final FloatingExpandableActionButton fabPlus;

    @NonNull
    public final ConstraintLayout instructionPage;

    @NonNull
    public final IconLabelButton ilbUploadStatus;

    /**
     * A ShimmerFrameLayout draws its shimmer animation over its children between startShimmer and
     * stopShimmer. Its visibility is controlled apart from that animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerListLoading;

    @NonNull
    public final PhotoListToolbar toolBar;

    /**
     * The three IconLabelButton parameters and the three ConstraintLayout parameters are told
     * apart only by position, so swapping two of the same type still compiles.
     */
    public PhotoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBack,
            @NonNull LinearLayoutCompat clToolbar,
            @NonNull IconLabelButton ilbDate,
            @NonNull IconLabelButton ilbProject,
            @NonNull ConstraintLayout mainPage,
            @NonNull RecyclerView photoList,
            @NonNull MaterialTextView tvCount,
            @NonNull FloatingExpandableActionButton fabPlus,
            @NonNull ConstraintLayout instructionPage,
            @NonNull IconLabelButton ilbUploadStatus,
            @NonNull ShimmerFrameLayout shimmerListLoading,
            @NonNull PhotoListToolbar toolBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clToolbar = clToolbar;
        this.ilbDate = ilbDate;
        this.ilbProject = ilbProject;
        this.mainPage = mainPage;
        this.photoList = photoList;
        this.tvCount = tvCount;
        this.fabPlus = fabPlus;
        this.instructionPage = instructionPage;
        this.ilbUploadStatus = ilbUploadStatus;
        this.shimmerListLoading = shimmerListLoading;
        this.toolBar = toolBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
