package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The parameter is named rootLayout but is stored as root.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    // Only the root is kept; the other views are not stored.
    public HeaderBinding(@NonNull final ConstraintLayout rootLayout,
                         @NonNull final AppCompatImageView imageA, @NonNull final AppCompatImageView imageB, @NonNull final MaterialTextView textA,
                         @NonNull final MaterialTextView textB, @NonNull final AppCompatImageView imageC){root=rootLayout;}
    /**
     * Only the layout is stored, so the image and text views can be reached only by searching
     * under getRoot().
     */
    @Override @NonNull public View getRoot(){return root;}
}
