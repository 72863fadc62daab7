/*
 * Binds a LinearLayout root to a button, six text labels, a Slider and a ShimmerFrameLayout. bind
 * looks up the nine children by ID in a fixed order and leaves the block at the first one not
 * found, throwing NullPointerException that names it. When all are found, it casts the root to
 * LinearLayout and passes the views to the constructor in field order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ShimmerSliderBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final MaterialButton button;
    @NonNull public final MaterialTextView label1;
    @NonNull public final MaterialTextView label2;
    @NonNull public final MaterialTextView label3;
    @NonNull public final MaterialTextView label4;
    /**
     * Slider keeps its own current value and range; this binding only stores the reference.
     */
    @NonNull public final Slider slider;
    @NonNull public final MaterialTextView label5;
    /**
     * shimmer sits between label5 and label6 in the constructor, though bind looks it up after
     * label6.
     */
    @NonNull public final ShimmerFrameLayout shimmer;
    @NonNull public final MaterialTextView label6;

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
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerSliderBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is button, label1 to label6, shimmer, slider. If label3 and slider were
        // both absent, the break at label3 stops the search, and the message names label3.
        missingId: {
            id = R.id.button;
            // findChildViewById searches the children of rootView, so the root's own ID is not
            // matched.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.label1;
            MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.label2;
            MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.label3;
            MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.label4;
            MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = R.id.label5;
            MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            id = R.id.label6;
            MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            // The constructor's order differs from the lookup order: slider comes before label5,
            // and shimmer before label6. A swap among the six MaterialTextView arguments would
            // still compile.
            return new ShimmerSliderBinding((LinearLayout) rootView, button, label1, label2, label3, label4, slider, label5, shimmer, label6);
        }
        // Reached only by a break, so id names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
