/*
 * Holds the views of a ConstraintLayout empty state: a Lottie animation, title, subtitle, message
 * and footer text, a divider and an action button. It defines only a constructor and getRoot, so
 * every view must be found before construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LottieEmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * divider and footerText come first here, ahead of actionButton and animationView, unlike the
     * field order. Four MaterialTextView parameters share a type, so a swap among them compiles
     * unnoticed.
     */
    public LottieEmptyStateBinding(@NonNull ConstraintLayout root,
            @NonNull View divider, @NonNull MaterialTextView footerText,
            @NonNull MaterialButton actionButton,
            @NonNull LottieAnimationView animationView,
            @NonNull MaterialTextView messageText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.footerText = footerText;
        this.messageText = messageText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
