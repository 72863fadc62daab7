/*
 * Binds a swipeable row whose root is a SwipeLayout. bind takes the inflated row, finds eleven
 * child views by ID, and returns a binding holding all of them or throws naming the first one it
 * could not find. The children are a content ConstraintLayout, three LinearLayoutCompat
 * containers, an avatar, an icon, four text views and another SwipeLayout.
 */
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
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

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

  /**
   * Looked up by ID among the row's children and held apart from rootView, though both are
   * SwipeLayouts; getRoot returns rootView, not this field.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order differs from both the field order and the lookup order in bind. Four
   * MaterialTextViews and three LinearLayoutCompats are passed by position, so a swap compiles
   * silently.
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

    @NonNull
    public static SwipeRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go alphabetically by ID name: actionContainer, avatar, contentLayout, iconView,
        // leftContainer, nameText, ownerText, rightContainer, statusText, swipeLayout, titleText.
        // The first null leaves id on that entry and jumps to the throw.
        missingId: {
            id = R.id.actionContainer;
            LinearLayoutCompat actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }
            id = R.id.avatar;
            EmployeeAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.leftContainer;
            LinearLayoutCompat leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }
            id = R.id.nameText;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.ownerText;
            MaterialTextView ownerText = ViewBindings.findChildViewById(rootView, id);
            if (ownerText == null) {
                break missingId;
            }
            id = R.id.rightContainer;
            LinearLayoutCompat rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }
            id = R.id.statusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.swipeLayout;
            SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // All eleven children were found; the cast needs the row root to be a SwipeLayout.
            // Arguments follow the constructor's order, which is why contentLayout comes before
            // actionContainer here though it was looked up later.
            return new SwipeRowBinding((SwipeLayout) rootView, contentLayout, actionContainer, leftContainer, nameText, ownerText, iconView, statusText, rightContainer, swipeLayout, avatar, titleText);
        }
        // Example: a row missing only ownerText passes the first six checks, so id equals
        // R.id.ownerText and the message carries that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
