/*
 * Holds a ConstraintLayout root with a RecyclerView and a ProfilePersonalInfoToolbar custom view.
 * The constructor stores the three references as given, without lookup or validation, and getRoot
 * returns the root layout. Nothing else is defined here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.profile.ProfilePersonalInfoToolbar;
import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProfilePersonalInfoToolbar profileToolbar;

  public ProfileScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull ProfilePersonalInfoToolbar profileToolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.profileToolbar = profileToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
