/*
 * Groups a card's views under a MaterialCardView root: a RecyclerView, a ConstraintLayout
 * container and three MaterialButtons. getRoot returns that card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardListBinding5 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Only stores the given views. The argument order (root, primary, secondary, container, action,
   * list) differs from the field order, and the three MaterialButton parameters share a type, so a
   * swap still compiles.
   */
  public CardListBinding5(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ConstraintLayout container, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.actionButton = actionButton;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
