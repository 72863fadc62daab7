/*
 * Holds two ProjectSwipeCardView references: the root and a child of the same type. The
 * constructor stores both unchecked and getRoot returns the first argument, so passing them in
 * reverse would still compile.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView;
import androidx.viewbinding.ViewBinding;

public final class SwipeCardPairBinding implements ViewBinding {
  @NonNull
  public final ProjectSwipeCardView rootView;

  @NonNull
  public final ProjectSwipeCardView swipeCard;

  public SwipeCardPairBinding(@NonNull ProjectSwipeCardView rootView,
      @NonNull ProjectSwipeCardView swipeCard) {
    this.rootView = rootView;
    this.swipeCard = swipeCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
