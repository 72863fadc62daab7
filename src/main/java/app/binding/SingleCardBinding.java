/*
 * Wraps a single MaterialCardView that is the whole layout. The field is named cardView rather
 * than rootView, and getRoot returns it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class SingleCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  public SingleCardBinding(@NonNull MaterialCardView cardView) {
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return cardView;
  }
}
