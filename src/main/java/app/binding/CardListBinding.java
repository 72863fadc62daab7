/*
 * Holds a card-rooted layout's title and subtitle texts, one action button and a RecyclerView. The
 * constructor stores each reference once in final fields, and getRoot returns the MaterialCardView
 * so a caller can place the whole card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardListBinding implements ViewBinding {
   @NonNull
   public final MaterialCardView rootView;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final MaterialTextView titleText;

   /**
    * titleText and subtitleText share a type, so swapping these two arguments would compile and
    * put each text in the other's field.
    */
   public CardListBinding(
      @NonNull MaterialCardView rootView,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton actionButton,
      @NonNull RecyclerView recyclerView
   ) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionButton = actionButton;
      this.recyclerView = recyclerView;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
