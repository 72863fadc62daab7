/*
 * Groups the views of a card-rooted search section: a text input with its TextInputLayout, an
 * action button, a shimmer container and a RecyclerView. The constructor sets each final reference
 * once and getRoot returns the MaterialCardView; no lookup happens here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ShimmerSearchBinding implements ViewBinding {
   @NonNull
   public final MaterialCardView rootView;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextInputLayout searchLayout;

   @NonNull
   public final TextInputEditText searchInput;

   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   /**
    * Each argument has its own type, so the compiler rejects a swapped pair here, unlike the
    * bindings whose text views share a type.
    */
   public ShimmerSearchBinding(
      @NonNull MaterialCardView rootView,
      @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout,
      @NonNull MaterialButton actionButton,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView recyclerView
   ) {
      this.rootView = rootView;
      this.searchInput = searchInput;
      this.searchLayout = searchLayout;
      this.actionButton = actionButton;
      this.shimmerLayout = shimmerLayout;
      this.recyclerView = recyclerView;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
