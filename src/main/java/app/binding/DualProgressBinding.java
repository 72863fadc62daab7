package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The root is a FrameLayout, so its children stack on top of each other unless they are given
 * gravity or margins.
 */
public final class DualProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final LinearProgressIndicator primaryProgress;

    @NonNull
    public final LinearProgressIndicator secondaryProgress;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * primaryProgress and secondaryProgress share a type, and so do five text views. Passing them
     * in another order compiles but drives the wrong bar or label.
     */
    public DualProgressBinding(@NonNull FrameLayout root,
            @NonNull MaterialTextView amountText, @NonNull MaterialTextView statusText,
            @NonNull LinearProgressIndicator primaryProgress,
            @NonNull LinearProgressIndicator secondaryProgress,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
        this.root = root;
        this.amountText = amountText;
        this.primaryProgress = primaryProgress;
        this.secondaryProgress = secondaryProgress;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
