/*
 * Bundles a ConstraintLayout root with one button and one RecyclerView, letting a screen wire a
 * list and its action without view lookups; getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * References are stored exactly as passed; nothing is looked up or checked here.
    */
   public ButtonListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull RecyclerView recyclerView
   ) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.recyclerView = recyclerView;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
