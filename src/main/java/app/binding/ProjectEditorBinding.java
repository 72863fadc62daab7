/*
 * Holds references for an editor layout: a ConstraintLayout root with back and done image buttons,
 * title and subtitle texts and a TextInputEditText for a name. The views are passed once to the
 * constructor as public final fields, and the root is what getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ProjectEditorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton doneButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final TextInputEditText nameInput;

    /**
     * backButton and doneButton share a type, as do titleText and subtitleText, so the compiler
     * cannot catch either pair being passed in swapped order.
     */
    public ProjectEditorBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton doneButton, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText, @NonNull TextInputEditText nameInput) {
        this.root = root;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameInput = nameInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
