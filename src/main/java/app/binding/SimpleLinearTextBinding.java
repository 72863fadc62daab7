/*
 * Gives typed access to a LinearLayoutCompat holding two MaterialTextViews, a main text and a
 * hint. Either inflate call expands the simple linear text layout and feeds the root to bind,
 * which resolves both texts by ID or throws naming the first one absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class SimpleLinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialTextView hintTV;

    public SimpleLinearTextBinding(@NonNull LinearLayoutCompat root,
            @NonNull MaterialTextView textView, @NonNull MaterialTextView hintTV) {
        this.root = root;
        this.textView = textView;
        this.hintTV = hintTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SimpleLinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root carries no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleLinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; addView below attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.simple_linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleLinearTextBinding bind(@NonNull View rootView) {
        int id;
        // textView is checked before hintTV, so when both are missing the exception names
        // textView.
        missingId: {
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.hintTV;
            MaterialTextView hintTV = ViewBindings.findChildViewById(rootView, id);
            if (hintTV == null) {
                break missingId;
            }
            // Both children are MaterialTextViews, so the argument order here is what keeps
            // textView and hintTV from being swapped.
            return new SimpleLinearTextBinding((LinearLayoutCompat) rootView, textView, hintTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
