/*
 * Holds direct references to the views of one row layout: a ConstraintLayout root with a title, a
 * divider, a subtitle and an action button. Callers pass every view to the constructor once and
 * then read the public final fields, with no further searching of the view tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialButton actionButton;

    /**
     * titleText and subtitleText share a type, so the compiler cannot catch them being passed in
     * swapped order.
     */
    public ActionRowBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView titleText, @NonNull View divider, @NonNull MaterialTextView subtitleText, @NonNull MaterialButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
