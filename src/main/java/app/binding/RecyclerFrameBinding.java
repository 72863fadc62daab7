/*
 * Pairs a FrameLayout root with the RecyclerView inside it; with no bind or inflate, the caller
 * supplies both views and getRoot returns the frame for attaching.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
@NonNull public final RecyclerView recyclerView;
    public RecyclerFrameBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView) {
        this.root = root;
this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
