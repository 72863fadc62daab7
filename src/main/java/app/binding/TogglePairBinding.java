/*
 * Groups two ToggleWithDescription views under a ConstraintLayout root. The constructor stores all
 * three views unchecked and there is no bind or inflate method; getRoot returns the root so the
 * whole pair can be placed in a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription;

public final class TogglePairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
@NonNull public final ToggleWithDescription firstToggle;
@NonNull public final ToggleWithDescription secondToggle;
    public TogglePairBinding(@NonNull ConstraintLayout root,
      @NonNull ToggleWithDescription firstToggle,
      @NonNull ToggleWithDescription secondToggle) {
        this.root = root;
this.firstToggle = firstToggle;
this.secondToggle = secondToggle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
