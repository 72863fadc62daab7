/*
 * Holds the views of a form screen whose root is a LinearLayoutCompat. These include a custom
 * toolbar, a NestedScrollView, several MaterialCardViews, two TextInputEditText fields, a
 * TextInputLayout, icons and texts. Only a constructor and getRoot are defined, so another part of
 * the program must locate all sixteen views and pass them in; nothing is validated here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView formCard;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextInputEditText secondInput;

  /**
   * This is the only TextInputLayout field, so firstInput has no matching layout reachable through
   * this binding.
   */
  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final MaterialCardView sectionCard;

  @NonNull
  public final AppCompatImageView leadIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final DefaultToolbar appToolbar;

  /**
   * Four MaterialCardView and three MaterialTextView arguments appear in an order unlike the field
   * list. Swapping two of the same type would compile and bind the wrong view.
   */
  public FormScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView formCard, @NonNull NestedScrollView scrollContent,
      @NonNull AppCompatImageView leadIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull MaterialTextView headerText, @NonNull MaterialCardView sectionCard,
      @NonNull TextInputEditText firstInput, @NonNull MaterialCardView secondCard,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull MaterialTextView labelText, @NonNull MaterialCardView actionCard,
      @NonNull MaterialTextView actionText, @NonNull LinearLayoutCompat footerLayout,
      @NonNull DefaultToolbar appToolbar) {
    this.rootView = rootView;
    this.formCard = formCard;
    this.scrollContent = scrollContent;
    this.leadIcon = leadIcon;
    this.closeIcon = closeIcon;
    this.headerText = headerText;
    this.sectionCard = sectionCard;
    this.firstInput = firstInput;
    this.secondCard = secondCard;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.labelText = labelText;
    this.actionCard = actionCard;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
