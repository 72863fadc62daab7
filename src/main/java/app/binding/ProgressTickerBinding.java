package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.robinhood.ticker.TickerView;

/**
 * Final, non-null references to one progress layout, each assigned once in the constructor.
 */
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

    /**
     * tickerPrimary and tickerSecondary share the TickerView type, so swapping them compiles but
     * binds each field to the other's view.
     */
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

    /**
     * Returns the root ConstraintLayout, the same instance on every call.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
