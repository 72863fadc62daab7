/*
 * Gives typed access to a LinearLayoutCompat root holding two nested LinearLayoutCompat rows, an
 * icon and a text view. inflate expands the linear layouts layout and passes the root to bind.
 * bind resolves the four children by ID and builds the binding, or throws naming the first child
 * it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class LinearLayoutsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayoutCompat firstRow;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final LinearLayoutCompat secondRow;

    /**
     * The three LinearLayoutCompat parameters, root, firstRow and secondRow, share a type, so
     * their order here must match what bind passes; a swap would still compile.
     */
    public LinearLayoutsBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView iconView,
            @NonNull LinearLayoutCompat firstRow, @NonNull MaterialTextView textView,
            @NonNull LinearLayoutCompat secondRow) {
        this.root = root;
        this.iconView = iconView;
        this.firstRow = firstRow;
        this.textView = textView;
        this.secondRow = secondRow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LinearLayoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation; the parent only supplies layout params until addView is called
        // below.
        View root = inflater.inflate(R.layout.linear_layouts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is firstRow, iconView, secondRow, textView. With firstRow and iconView
        // present but secondRow missing, id is R.id.secondRow at the break and textView is not
        // checked.
        missingId: {
            id = R.id.firstRow;
            LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.secondRow;
            LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The root cast requires a LinearLayoutCompat; iconView moves ahead of firstRow to
            // match the constructor's order.
            return new LinearLayoutsBinding((LinearLayoutCompat) rootView, iconView, firstRow, textView, secondRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
