package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a LinearLayoutCompat root and its single text view. Both are stored as given, with no null
 * check.
 */
public final class SimpleLinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final MaterialTextView textView;

    public SimpleLinearTextBinding(@NonNull LinearLayoutCompat root,
            @NonNull MaterialTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
