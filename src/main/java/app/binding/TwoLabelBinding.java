/*
 * Holds a LinearLayoutCompat root and two MaterialTextView labels, all set once through the
 * constructor without lookups or checks. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialTextView tvLabel1;

    @NonNull
    public final MaterialTextView tvLabel2;

    /**
     * tvLabel1 and tvLabel2 share a type and are matched only by position, so swapping the
     * arguments still compiles.
     */
    public TwoLabelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialTextView tvLabel1,
            @NonNull MaterialTextView tvLabel2) {
        this.rootView = rootView;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
