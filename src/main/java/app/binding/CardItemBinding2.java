/*
 * Holds typed references to the views of an item with a ConstraintLayout root: a cutout button, a
 * divider, an icon with a FrameLayout background, and a title container holding title and subtitle
 * texts. All are set once through the constructor and never reassigned. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cutout;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout iconBg;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    /**
     * Arguments are stored in the order given, with no checks. title and subtitle share the
     * MaterialTextView type, and rootView and titleContainer share ConstraintLayout, so swapping
     * either pair still compiles.
     */
    public CardItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cutout,
            @NonNull View divider,
            @NonNull FrameLayout iconBg,
            @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout titleContainer,
            @NonNull MaterialTextView title,
            @NonNull MaterialTextView subtitle) {
        this.rootView = rootView;
        this.cutout = cutout;
        this.divider = divider;
        this.iconBg = iconBg;
        this.icon = icon;
        this.titleContainer = titleContainer;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
