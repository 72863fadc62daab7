/*
 * Pairs two crew list item views: the root view itself is the first item, and second is found
 * among its descendants by id. inflate builds the layout and then runs bind, which throws with the
 * missing id's resource name when second is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.crewListView.CrewListItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class CrewListItemPairBinding implements ViewBinding {
    @NonNull
    public final CrewListItemView root;

    @NonNull
    public final CrewListItemView second;

    public CrewListItemPairBinding(@NonNull CrewListItemView root, @NonNull CrewListItemView second) {
        this.root = root;
        this.second = second;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Always inflates with attach set to false and adds the view by hand when asked, so bind runs
     * on the new root itself; attachToParent true needs a non-null parent, because parent.addView
     * is called on it.
     */
    @NonNull
    public static CrewListItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.crew_list_item_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrewListItemPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.second;
            CrewListItemView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }
            // The root must itself be a CrewListItemView, or the cast throws ClassCastException.
            return new CrewListItemPairBinding((CrewListItemView) rootView, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
