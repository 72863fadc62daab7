/*
 * Pairs a ConstraintLayout root with a FragmentContainerView; with no bind or inflate method, both
 * views come from the caller through the constructor, and getRoot returns the root for placing in
 * a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
@NonNull public final FragmentContainerView fragmentContainer;
    public FragmentHostBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
