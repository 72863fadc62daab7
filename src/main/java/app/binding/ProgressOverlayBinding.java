package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.fullScreenProgress.FullScreenProgress;
import com.solrolio.view.customView.offline.OfflineLineView;

/**
 * Pairs a full-screen progress view with an offline indicator under one ConstraintLayout root; the
 * binding changes neither, it only holds references.
 */
public final class ProgressOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
@NonNull public final FullScreenProgress progress;
@NonNull public final OfflineLineView offlineView;
    public ProgressOverlayBinding(@NonNull ConstraintLayout root,
      @NonNull FullScreenProgress progress,
      @NonNull OfflineLineView offlineView) {
        this.root = root;
this.progress = progress;
this.offlineView = offlineView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
