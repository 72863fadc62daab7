/*
 * Keeps references to a ConstraintLayout root and the views beneath it: a container, a
 * RecyclerView, a tab layout, a podium view, a sorting-type selector and a ShimmerFrameLayout. All
 * seven are handed over complete through the constructor and stay fixed, since the fields are
 * final. The class neither inflates nor searches for views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.leaderboardPodium.LeaderboardPodiumView;
import com.solrolio.view.customView.leaderboardSortingTypeSelector.LeaderboardSortingTypeSelector;
import com.solrolio.view.customView.tabLayout.OptionalCallbackTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;

public final class LeaderboardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayoutCompat container;
    @NonNull public final RecyclerView recycler;
    @NonNull public final OptionalCallbackTabLayout tabLayout;
    @NonNull public final LeaderboardPodiumView podium;
    @NonNull public final LeaderboardSortingTypeSelector sortingSelector;
    /**
     * A ShimmerFrameLayout draws a moving shimmer over its children while its animation runs.
     * Starting and stopping that animation is up to the code using this binding.
     */
    @NonNull public final ShimmerFrameLayout shimmer;

    public LeaderboardBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayoutCompat container,
            @NonNull RecyclerView recycler,
            @NonNull OptionalCallbackTabLayout tabLayout,
            @NonNull LeaderboardPodiumView podium,
            @NonNull LeaderboardSortingTypeSelector sortingSelector,
            @NonNull ShimmerFrameLayout shimmer
    ) {
        this.root = root;
        this.container = container;
        this.recycler = recycler;
        this.tabLayout = tabLayout;
        this.podium = podium;
        this.sortingSelector = sortingSelector;
        this.shimmer = shimmer;
    }

    @NonNull @Override
    public View getRoot() {
        // Returns root, not container.
        return root;
    }
}
