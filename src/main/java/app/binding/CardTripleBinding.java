package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The three cards share a type, so swapping constructor arguments compiles but binds each field to
 * a different card.
 */
public final class CardTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  public CardTripleBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard) {
    this.root = root;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
