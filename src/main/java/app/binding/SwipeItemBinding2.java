package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Final, non-null references to a swipeable row. The root is itself a SwipeLayout, and a second
 * SwipeLayout is held apart from it.
 */
public final class SwipeItemBinding2 implements ViewBinding {
    @NonNull
    public final SwipeLayout root;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final View backdrop;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final SwipeLayout swipeLayoutSecondary;

    @NonNull
    public final MaterialTextView actionText;

    /**
     * leftIcon and rightIcon share a type, as do title, subtitle and actionText, and also root and
     * swipeLayoutSecondary, so argument order decides each field.
     */
    public SwipeItemBinding2(@NonNull SwipeLayout root, @NonNull MaterialTextView title,
                             @NonNull AppCompatImageView leftIcon, @NonNull View backdrop,
                             @NonNull AppCompatImageView rightIcon, @NonNull MaterialTextView subtitle,
                             @NonNull SwipeLayout swipeLayoutSecondary,
                             @NonNull MaterialTextView actionText) {
        this.root = root;
        this.title = title;
        this.leftIcon = leftIcon;
        this.backdrop = backdrop;
        this.rightIcon = rightIcon;
        this.subtitle = subtitle;
        this.swipeLayoutSecondary = swipeLayoutSecondary;
        this.actionText = actionText;
    }

    /**
     * Returns the SwipeLayout passed first, not swipeLayoutSecondary.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
