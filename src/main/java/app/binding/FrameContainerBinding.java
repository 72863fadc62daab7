/*
 * Binds a layout that is a single FrameLayout with no tracked children; bind casts the given root
 * and wraps it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView. A root that is not a
        // FrameLayout fails the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameContainerBinding((FrameLayout) rootView);
    }
}
