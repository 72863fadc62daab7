/*
 * Holds a form screen: a title, a ScrollView, an action button and a FrameLayout, under a
 * constraint-layout root. Only the constructor creates it, from views the caller has found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A FrameLayout held by reference only; this class places nothing in it.
     */
    @NonNull
    public final FrameLayout contentFrame;

    public ScrollFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView titleText,
            @NonNull ScrollView scrollView,
            @NonNull MaterialButton actionButton,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
    }

    /**
     * Returns rootLayout, not scrollView, so rootLayout is the view to attach.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
