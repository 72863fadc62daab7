/*
 * Keeps typed references for a constraint-layout root holding a back button, title text, icon,
 * action button, recycler list and footer text. The constructor only stores the views handed to
 * it, and getRoot returns the root layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageButtonListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * backButton and actionButton share a type, as do titleText and footerText; swapping either
     * pair of arguments compiles and silently exchanges the two views' fields.
     */
    public ImageButtonListBinding2(@NonNull ConstraintLayout root,
                                   @NonNull AppCompatImageButton backButton,
                                   @NonNull MaterialTextView titleText,
                                   @NonNull AppCompatImageView icon,
                                   @NonNull AppCompatImageButton actionButton,
                                   @NonNull RecyclerView recycler,
                                   @NonNull MaterialTextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.icon = icon;
        this.actionButton = actionButton;
        this.recycler = recycler;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
