package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView, so getRoot returns a text view rather than a container.
 */
public final class TextPairBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;

   @NonNull
   public final TextView secondText;

   /**
    * Both arguments are TextView, so only their order tells root from secondText.
    */
   public TextPairBinding(@NonNull TextView rootView, @NonNull TextView secondText) {
      this.rootView = rootView;
      this.secondText = secondText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
