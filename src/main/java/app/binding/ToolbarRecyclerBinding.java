/*
 * Binds a toolbar and a RecyclerView that sit inside a ConstraintLayout root. No lookups happen
 * here: the caller passes all three views in, and getRoot exposes the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toolbar.DefaultToolbar;

public final class ToolbarRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultToolbar toolbar;

  public ToolbarRecyclerBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull DefaultToolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
