/*
 * Holds a constraint-layout root with a circular progress indicator, a plain background view, two
 * TickerView counters and a label. bind locates all five children by id in alphabetical order,
 * throws naming the first one missing, and otherwise builds the holder; getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.robinhood.ticker.TickerView;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ProgressTickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View progressBackground;

    @NonNull
    public final TickerView tickerPrimary;

    @NonNull
    public final TickerView tickerSecondary;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final MaterialTextView label;

    public ProgressTickerBinding(@NonNull ConstraintLayout root, @NonNull View progressBackground,
                                 @NonNull TickerView tickerPrimary, @NonNull TickerView tickerSecondary,
                                 @NonNull CircularProgressIndicator progress, @NonNull MaterialTextView label) {
        this.root = root;
        this.progressBackground = progressBackground;
        this.tickerPrimary = tickerPrimary;
        this.tickerSecondary = tickerSecondary;
        this.progress = progress;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up label, progress, progressBackground, tickerPrimary and tickerSecondary in that
     * order; id is reassigned before each lookup so that after a break it holds the id that
     * returned null. Example: if the layout lacks both progress and tickerSecondary, the exception
     * names progress, the earlier one.
     */
    @NonNull
    public static ProgressTickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.progressBackground;
            View progressBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBackground == null) {
                break missingId;
            }
            id = R.id.tickerPrimary;
            TickerView tickerPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tickerPrimary == null) {
                break missingId;
            }
            id = R.id.tickerSecondary;
            TickerView tickerSecondary = ViewBindings.findChildViewById(rootView, id);
            if (tickerSecondary == null) {
                break missingId;
            }
            // Constructor order differs from lookup order: progressBackground and the two tickers
            // come first and label last; tickerPrimary and tickerSecondary share a type, so
            // swapping them would still compile.
            return new ProgressTickerBinding((ConstraintLayout) rootView, progressBackground, tickerPrimary, tickerSecondary, progress, label);
        }
        // getResourceName turns the stored integer id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
