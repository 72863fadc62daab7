/*
 * Holds a MaterialCardView root with a RecyclerView and a MaterialTextView. No lookup or inflate
 * code exists for it here, so the constructor is the only way to build it. It stores the
 * references as given, and getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding6 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView emptyText;

  public CardListBinding6(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView itemList, @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
