/*
 * Holds the views of a card: title, subtitle and caption texts, an action button, a file type
 * selector, and a constraint Layer helper stored as chipGroup. Every view comes in through the
 * constructor, which only stores it; getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.fileTypeSelector.FileTypeSelector;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FileTypeCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Despite the name this is a ConstraintLayout Layer helper, which refers to other views by id
     * instead of containing them as children.
     */
    @NonNull
    public final Layer chipGroup;

    @NonNull
    public final FileTypeSelector fileTypeSelector;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView caption;

    /**
     * title, subtitle and caption share the MaterialTextView type, so their argument positions
     * alone decide which field each fills.
     */
    public FileTypeCardBinding(@NonNull MaterialCardView root, @NonNull MaterialTextView title,
                               @NonNull MaterialButton actionButton, @NonNull Layer chipGroup,
                               @NonNull FileTypeSelector fileTypeSelector, @NonNull MaterialTextView subtitle,
                               @NonNull MaterialTextView caption) {
        this.root = root;
        this.title = title;
        this.actionButton = actionButton;
        this.chipGroup = chipGroup;
        this.fileTypeSelector = fileTypeSelector;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
