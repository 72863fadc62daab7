package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.fullScreenProgress.FullScreenProgress;

/**
 * rootView and leftFrame are both FrameLayout. getRoot returns rootView, never leftFrame.
 */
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

}
