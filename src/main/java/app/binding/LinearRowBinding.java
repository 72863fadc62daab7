/*
 * Wraps a LinearLayoutCompat row; the constructor takes an icon and a label but keeps only the
 * root, which getRoot returns. No bind or inflate exists, so callers construct it directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;
    public LinearRowBinding(@NonNull LinearLayoutCompat root,
      @NonNull ImageView icon,
      @NonNull TextView label) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
