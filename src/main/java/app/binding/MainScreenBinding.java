/*
 * Collects twenty fields for one screen: buttons, text views, dividers, two RecyclerViews, a pager
 * indicator, a note card, a toolbar and a nested IncludedFooterBinding. The constructor only
 * assigns what it receives, and getRoot returns the ConstraintLayout root, so all lookups happen
 * in whoever builds the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.notes.NoteCardView;
import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final View footerDivider;

  /**
   * headerPanel is a whole binding, not a View, so the included layout's children are reached
   * through its own fields. It is not this screen's root.
   */
  @NonNull
  public final IncludedFooterBinding headerPanel;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final NoteCardView noteCard;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final DefaultToolbar toolbar;

  /**
   * Parameter order is unrelated to field order. The parameters include six MaterialButtons, three
   * MaterialTextViews, three plain Views and two RecyclerViews, and same-typed arguments can be
   * swapped without a compile error, so each must line up with its position here.
   */
  public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton addButton,
      @NonNull MaterialButton editButton, @NonNull MaterialTextView titleText,
      @NonNull MaterialButton deleteButton, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton shareButton, @NonNull View divider1,
      @NonNull MaterialTextView headerText, @NonNull View divider2,
      @NonNull MaterialButton saveButton, @NonNull IncludedFooterBinding headerPanel,
      @NonNull MaterialButton closeButton, @NonNull NoteCardView noteCard,
      @NonNull MaterialCardView cardView, @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull View footerDivider, @NonNull DefaultToolbar toolbar) {
    this.root = root;
    this.addButton = addButton;
    this.editButton = editButton;
    this.titleText = titleText;
    this.deleteButton = deleteButton;
    this.subtitleText = subtitleText;
    this.shareButton = shareButton;
    this.divider1 = divider1;
    this.headerText = headerText;
    this.divider2 = divider2;
    this.saveButton = saveButton;
    this.headerPanel = headerPanel;
    this.closeButton = closeButton;
    this.noteCard = noteCard;
    this.cardView = cardView;
    this.pagerIndicator = pagerIndicator;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.footerDivider = footerDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
