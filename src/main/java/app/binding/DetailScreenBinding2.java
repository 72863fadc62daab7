/*
 * Holds references to every view of a detail screen rooted in a ConstraintLayout. These include
 * buttons, many text views, an image, a scroll view, nested layouts, a Lottie loading animation
 * and several ConstraintLayout Group helpers. Only the constructor and getRoot are defined, so the
 * caller must supply all twenty-four views already found elsewhere. Nothing here checks them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so the views it covers can be shown or hidden together.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  /**
   * Like headerGroup, changing this group's visibility changes every view it references.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ImageView photoView;

  /**
   * Another Group; its visibility setting carries over to each view it references.
   */
  @NonNull
  public final Group photoGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView noteText;

  /**
   * This class only holds the reference to the Lottie view; playing or stopping its animation is
   * done by whoever uses the binding.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView firstLineText;

  @NonNull
  public final TextView secondLineText;

  @NonNull
  public final TextView thirdLineText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Group actionGroup;

  /**
   * The twenty-four arguments partly differ from the field order: labelText comes before
   * loadingAnimation and scrollView near the end. Because many arguments are TextViews or Groups,
   * a positional mix-up compiles and binds the wrong view.
   */
  public DetailScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull TextView titleText,
      @NonNull Group headerGroup, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView amountText, @NonNull TextView statusText,
      @NonNull Group detailGroup, @NonNull ImageView photoView, @NonNull Group photoGroup,
      @NonNull ConstraintLayout emptyLayout,
      @NonNull MaterialButton secondaryButton, @NonNull TextView noteText,
      @NonNull TextView labelText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView firstLineText, @NonNull TextView secondLineText,
      @NonNull TextView thirdLineText, @NonNull ConstraintLayout contentLayout,
      @NonNull Group footerGroup, @NonNull TextView footerText, @NonNull ScrollView scrollView,
      @NonNull Group actionGroup) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.headerGroup = headerGroup;
    this.dateText = dateText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.detailGroup = detailGroup;
    this.photoView = photoView;
    this.photoGroup = photoGroup;
    this.emptyLayout = emptyLayout;
    this.secondaryButton = secondaryButton;
    this.noteText = noteText;
    this.labelText = labelText;
    this.loadingAnimation = loadingAnimation;
    this.firstLineText = firstLineText;
    this.secondLineText = secondLineText;
    this.thirdLineText = thirdLineText;
    this.contentLayout = contentLayout;
    this.footerGroup = footerGroup;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.actionGroup = actionGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
