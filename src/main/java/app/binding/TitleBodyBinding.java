/*
 * Binds a layout with a ConstraintLayout root, a title and a body text. bind checks four child IDs
 * in turn and throws a NullPointerException naming the first one it cannot find; the binding it
 * returns stores the title and body views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;
import com.google.android.material.textview.MaterialTextView;

public final class TitleBodyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView bodyText;

    public TitleBodyBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView titleText, @NonNull MaterialTextView bodyText) {
        this.root = root;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    public static TitleBodyBinding bind(@NonNull View rootView) {
        int id;
        MaterialTextView titleText;
        MaterialTextView bodyText;
        // Each lookup throws at once instead of breaking to a shared error path, so the message is
        // built right where the missing ID is known.
        id = R.id.arrows_icon;
        MaterialTextView arrowsIcon = ViewBindings.findChildViewById(rootView, id);
        if (arrowsIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider;
        AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.title_text;
        titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.body_text;
        bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView is cast to ConstraintLayout only after every ID check has passed, so a root of
        // another type throws ClassCastException here rather than a missing-view error.
        return new TitleBodyBinding((ConstraintLayout) rootView, titleText, bodyText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
