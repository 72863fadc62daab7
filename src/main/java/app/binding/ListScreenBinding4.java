/*
 * Holds a ConstraintLayout screen root with a RecyclerView and a custom toolbar. The constructor
 * stores the three references without any lookup or check, and getRoot returns the
 * ConstraintLayout itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final DefaultToolbar toolbar;

  public ListScreenBinding4(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList,
      @NonNull DefaultToolbar toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
