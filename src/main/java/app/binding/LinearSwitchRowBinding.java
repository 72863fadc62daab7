/*
 * Holds a ConstraintLayout row of two MaterialSwitch toggles, three text labels, five plain
 * divider views and a constraint Layer. There is no bind or inflate method: the caller finds every
 * view and passes it to the constructor, which stores each in a final field, and getRoot returns
 * the root for adding to a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class LinearSwitchRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
@NonNull public final MaterialSwitch firstSwitch;
@NonNull public final MaterialTextView firstLabel;
@NonNull public final MaterialTextView secondLabel;
@NonNull public final View firstDivider;
@NonNull public final View secondDivider;
@NonNull public final MaterialSwitch secondSwitch;
/**
 * A Layer is a ConstraintLayout helper that applies transforms and visibility to its referenced
 * views as one group.
 */
@NonNull public final Layer layer;
@NonNull public final View thirdDivider;
@NonNull public final MaterialTextView thirdLabel;
@NonNull public final View fourthDivider;
@NonNull public final View fifthDivider;
    /**
     * Arguments are stored in the order given, with no lookup or check.
     */
    public LinearSwitchRowBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialSwitch firstSwitch,
      @NonNull MaterialTextView firstLabel,
      @NonNull MaterialTextView secondLabel,
      @NonNull View firstDivider,
      @NonNull View secondDivider,
      @NonNull MaterialSwitch secondSwitch,
      @NonNull Layer layer,
      @NonNull View thirdDivider,
      @NonNull MaterialTextView thirdLabel,
      @NonNull View fourthDivider,
      @NonNull View fifthDivider) {
        this.root = root;
this.firstSwitch = firstSwitch;
this.firstLabel = firstLabel;
this.secondLabel = secondLabel;
this.firstDivider = firstDivider;
this.secondDivider = secondDivider;
this.secondSwitch = secondSwitch;
this.layer = layer;
this.thirdDivider = thirdDivider;
this.thirdLabel = thirdLabel;
this.fourthDivider = fourthDivider;
this.fifthDivider = fifthDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
