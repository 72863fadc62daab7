/*
 * Binds a FrameLayout root holding leftFrame and a FullScreenProgress. bind finds the two children
 * by ID and builds the binding, or throws instead when either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.fullScreenProgress.FullScreenProgress;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ProgressOverlayBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FullScreenProgress progress;

  public ProgressOverlayBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FullScreenProgress progress) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Works on an existing view. leftFrame is checked before progress, so if both are missing the
     * message names leftFrame.
     */
    @NonNull
    public static ProgressOverlayBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.leftFrame;
            FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }
            id = R.id.progress;
            FullScreenProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // leftFrame and the root are both FrameLayouts. The cast applies to the root passed
            // in, which must itself be a FrameLayout, or a ClassCastException follows.
            return new ProgressOverlayBinding2((FrameLayout) rootView, leftFrame, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
