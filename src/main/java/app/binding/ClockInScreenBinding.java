/*
 * Binds the clock-in screen layout, gathering eleven child views plus two nested bindings for
 * included sub-layouts, all required. The one-argument inflate inflates without a parent, the
 * three-argument form can attach to one, and both end in bind. bind checks ids alphabetically and
 * binds each include's root through its own binding class as soon as that root is found. The first
 * missing view ends the call with a NullPointerException, and that includes views required by the
 * nested CardEditBinding.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ClockInScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ClockInButton clockInButton;

    /**
     * Binding of the included header sub-layout, built by ShimmerSliderBinding.bind from the
     * include's root view; the header's children are reached through this object, not through
     * fields of this class.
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
     * Binding of the included panel; CardEditBinding.bind requires a MaterialCardView root with
     * three fixed child ids, so the panel's layout must meet those rules too or binding fails
     * there.
     */
    @NonNull
    public final CardEditBinding includedPanel;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final WorkDayTracker workDayTracker;

    /**
     * Positional arguments follow this order, which is not the alphabetical lookup order used in
     * bind; when adding a view, keep the constructor call in bind in step with this list.
     */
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; without a parent the inflater has
     * no container to build layout parameters from, and the caller must place the returned root
     * itself.
     */
    @NonNull
    public static ClockInScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockInScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.clock_in_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockInScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first; a null result breaks out of this block with id naming the
        // missing view, and the error path below turns it into a resource name.
        missingId: {
            id = R.id.actionsLayout;
            LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = R.id.clockInButton;
            ClockInButton clockInButton = ViewBindings.findChildViewById(rootView, id);
            if (clockInButton == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // For an include, the id on the include tag becomes the id of the included layout's
            // root, so this lookup returns that root, which is then handed to the sub-binding's
            // bind.
            id = R.id.includedHeader;
            View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (includedHeaderView == null) {
                break missingId;
            }
            // The header is bound at once, before includedPanel and the later ids are looked up.
            ShimmerSliderBinding includedHeader = ShimmerSliderBinding.bind(includedHeaderView);
            id = R.id.includedPanel;
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            // CardEditBinding.bind throws its own NullPointerException when a panel child is
            // missing, so that message names the panel's child id rather than one of this layout's
            // ids.
            CardEditBinding includedPanel = CardEditBinding.bind(includedPanelView);
            id = R.id.menuButton;
            AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.projectView;
            ProjectExpandedView projectView = ViewBindings.findChildViewById(rootView, id);
            if (projectView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.toggleButton;
            AppCompatToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.warningCard;
            OverlapWarningCard warningCard = ViewBindings.findChildViewById(rootView, id);
            if (warningCard == null) {
                break missingId;
            }
            id = R.id.workDayTracker;
            WorkDayTracker workDayTracker = ViewBindings.findChildViewById(rootView, id);
            if (workDayTracker == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root; it runs only after all thirteen lookups
            // have succeeded.
            return new ClockInScreenBinding((ConstraintLayout) rootView, imageView, clockInButton, includedHeader, statusText, actionsLayout, divider, toggleButton, projectView, warningCard, recyclerView, includedPanel, menuButton, workDayTracker);
        }
        // Example: if menuButton is absent and every id before it is present, id still holds
        // R.id.menuButton here, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
