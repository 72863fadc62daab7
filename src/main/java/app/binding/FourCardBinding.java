/*
 * Holds a MaterialCardView root and three more MaterialCardView children, four card references in
 * all. Only the constructor sets them, with no lookup or checks, and getRoot returns the outer
 * card. The three children share a type, so argument order alone decides which is which.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class FourCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  public FourCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
