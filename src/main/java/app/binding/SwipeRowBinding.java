package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * rootView and swipeLayout are both SwipeLayout fields. getRoot returns rootView, so code that
 * needs swipeLayout must read that field directly.
 */
public final class SwipeRowBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat actionContainer;

  @NonNull
  public final EmployeeAvatarView avatar;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayoutCompat leftContainer;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView ownerText;

  @NonNull
  public final LinearLayoutCompat rightContainer;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * avatar is the eleventh argument and titleText the last. Four MaterialTextViews and three
   * LinearLayoutCompats share types, so misordered arguments compile and bind the wrong views.
   */
  public SwipeRowBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat actionContainer,
      @NonNull LinearLayoutCompat leftContainer, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView ownerText, @NonNull AppCompatImageView iconView,
      @NonNull MaterialTextView statusText, @NonNull LinearLayoutCompat rightContainer,
      @NonNull SwipeLayout swipeLayout, @NonNull EmployeeAvatarView avatar,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionContainer = actionContainer;
    this.avatar = avatar;
    this.iconView = iconView;
    this.leftContainer = leftContainer;
    this.nameText = nameText;
    this.ownerText = ownerText;
    this.rightContainer = rightContainer;
    this.statusText = statusText;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
