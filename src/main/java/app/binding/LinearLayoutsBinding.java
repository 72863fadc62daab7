package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The root and both nested rows are LinearLayoutCompat, so root, firstRow and secondRow are
 * interchangeable to the compiler.
 */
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
     * iconView comes before firstRow, and textView sits between the two rows. Only position ties
     * each row to its field.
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
}
