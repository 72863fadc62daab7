package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.clockIn.ClockInButton;
import com.solrolio.view.customView.clockIn.WorkDayTracker;
import com.solrolio.view.customView.project.OverlapWarningCard;
import com.solrolio.view.customView.project.ProjectExpandedView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the clock-in screen views so callers skip repeated lookups. Every field is final and is
 * set once, in the constructor.
 */
public final class ClockInScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ClockInButton clockInButton;

    /**
     * This is a nested binding, not a view. Reach its widgets through its own fields.
     */
    @NonNull
    public final ShimmerSliderBinding includedHeader;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatToggleButton toggleButton;

    @NonNull
    public final ProjectExpandedView projectView;

    @NonNull
    public final OverlapWarningCard warningCard;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is also a nested binding. Its c() returns its own root card, not a view of this screen.
     */
    @NonNull
    public final CardEditBinding includedPanel;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final WorkDayTracker workDayTracker;

    public ClockInScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull ClockInButton clockInButton,
            @NonNull ShimmerSliderBinding includedHeader,
            @NonNull TextView statusText,
            @NonNull LinearLayoutCompat actionsLayout,
            @NonNull View divider,
            @NonNull AppCompatToggleButton toggleButton,
            @NonNull ProjectExpandedView projectView,
            @NonNull OverlapWarningCard warningCard,
            @NonNull RecyclerView recyclerView,
            @NonNull CardEditBinding includedPanel,
            @NonNull AppCompatImageButton menuButton,
            @NonNull WorkDayTracker workDayTracker
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.clockInButton = clockInButton;
        this.includedHeader = includedHeader;
        this.statusText = statusText;
        this.actionsLayout = actionsLayout;
        this.divider = divider;
        this.toggleButton = toggleButton;
        this.projectView = projectView;
        this.warningCard = warningCard;
        this.recyclerView = recyclerView;
        this.includedPanel = includedPanel;
        this.menuButton = menuButton;
        this.workDayTracker = workDayTracker;
    }

    /**
     * Always returns the same rootLayout instance the constructor received.
     */
    @Override
    @NonNull
    public final View c() {
        return rootLayout;
    }
}
