/*
 * Inflates the header layout, confirms that five required child views exist, and wraps the root
 * ConstraintLayout in a binding. inflate creates the view tree and hands it to bind. bind looks
 * each child up by id and either calls the constructor or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    // Only the root is kept; the other views are not stored.
    public HeaderBinding(@NonNull final ConstraintLayout rootLayout,
                         @NonNull final AppCompatImageView imageA, @NonNull final AppCompatImageView imageB, @NonNull final MaterialTextView textA,
                         @NonNull final MaterialTextView textB, @NonNull final AppCompatImageView imageC){root=rootLayout;}
    @Override @NonNull public View getRoot(){return root;}

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout parameters. When
     * attachToParent is true, the view is then added with addView, which needs a non-null parent.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order imageA, imageB, imageC, textA, textB. If both imageB and textA were
     * absent, the message would name imageB, the first one reached. The root must itself be a
     * ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it holds the id that failed.
        int id;
        missingId: {
            id = R.id.imageA;
            AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
                break missingId;
            }
            id = R.id.imageB;
            AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }
            id = R.id.imageC;
            AppCompatImageView imageC = ViewBindings.findChildViewById(rootView, id);
            if (imageC == null) {
                break missingId;
            }
            id = R.id.textA;
            MaterialTextView textA = ViewBindings.findChildViewById(rootView, id);
            if (textA == null) {
                break missingId;
            }
            id = R.id.textB;
            MaterialTextView textB = ViewBindings.findChildViewById(rootView, id);
            if (textB == null) {
                break missingId;
            }
            // The constructor expects imageC last, after the two text views, not in lookup order.
            return new HeaderBinding((ConstraintLayout) rootView, imageA, imageB, textA, textB, imageC);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
