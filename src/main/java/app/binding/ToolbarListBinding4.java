/*
 * Holds a ConstraintLayout root with a RecyclerView and a custom toolbar. The constructor only
 * stores the three references, with no lookup or check, and getRoot returns the root layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final DefaultToolbar toolbar;

  public ToolbarListBinding4(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull DefaultToolbar toolbar) {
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
