package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a LinearProgressIndicator with tvPercent. Nothing here keeps the text in step with the
 * bar, so callers must update both.
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final MaterialTextView tvPercent;

    public ProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull MaterialTextView tvPercent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvPercent = tvPercent;
    }

    @NonNull
    @Override
    public View c() {
        return rootView;
    }
}
