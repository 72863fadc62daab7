package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.crewListView.CrewListItemView;

public final class CrewListItemPairBinding implements ViewBinding {
    @NonNull
    public final CrewListItemView root;

    @NonNull
    public final CrewListItemView second;

    /**
     * Both arguments are CrewListItemView. The first becomes the root that getRoot returns, so
     * their order matters.
     */
    public CrewListItemPairBinding(@NonNull CrewListItemView root, @NonNull CrewListItemView second) {
        this.root = root;
        this.second = second;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
