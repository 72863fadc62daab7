/*
 * Holds a constraint root with three text views and one editable text input, each stored as given.
 * The editable input is the only view here that takes user text, so reads of entered values go
 * through inputEditText. getRoot returns the root for display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class TextQuadBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView valueText;
    @NonNull
    public final TextInputEditText inputEditText;

    public TextQuadBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView valueText,
            @NonNull TextInputEditText inputEditText
    ) {
        this.root            = root;
        this.titleText       = titleText;
        this.subtitleText    = subtitleText;
        this.valueText       = valueText;
        this.inputEditText   = inputEditText;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
