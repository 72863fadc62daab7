/*
 * Holds four text views and a divider under a constraint-layout root, set only through the
 * constructor from views the caller has found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final View divider;

    /**
     * The four text views share one type and are told apart only by position, first to fourth;
     * passing them out of order compiles and mixes up which field refers to which view.
     */
    public StatsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.divider = divider;
    }

    /**
     * rootLayout is the view a host attaches.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
