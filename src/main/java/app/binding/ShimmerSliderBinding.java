package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are public and final: callers read the views directly, and a binding never points at a
 * different view after construction.
 */
public final class ShimmerSliderBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final MaterialButton button;
    @NonNull public final MaterialTextView label1;
    @NonNull public final MaterialTextView label2;
    @NonNull public final MaterialTextView label3;
    @NonNull public final MaterialTextView label4;
    @NonNull public final Slider slider;
    @NonNull public final MaterialTextView label5;
    @NonNull public final ShimmerFrameLayout shimmer;
    @NonNull public final MaterialTextView label6;

    /**
     * The six MaterialTextView arguments are assigned to label1 through label6 by position only;
     * label5 and label6 come after slider and shimmer, so reordering arguments silently swaps
     * labels.
     */
    public ShimmerSliderBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView label1,
            @NonNull MaterialTextView label2,
            @NonNull MaterialTextView label3,
            @NonNull MaterialTextView label4,
            @NonNull Slider slider,
            @NonNull MaterialTextView label5,
            @NonNull ShimmerFrameLayout shimmer,
            @NonNull MaterialTextView label6
    ) {
        this.root = root;
        this.button = button;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.slider = slider;
        this.label5 = label5;
        this.shimmer = shimmer;
        this.label6 = label6;
    }

    @NonNull @Override
    public View c() {
        return root;
    }
}
