/*
 * Builds a binding for the card_triple layout. inflate creates the view tree and hands it to bind,
 * which finds the three MaterialCardView children by ID and stores them with the ConstraintLayout
 * root. bind either returns a binding with every field set or throws naming the first missing ID,
 * so inflate never returns a partial binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class CardTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView xlsxCard;

  @NonNull
  public final MaterialCardView pdfCard;

  @NonNull
  public final MaterialCardView quickBookCard;

  public CardTripleBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView xlsxCard,
      @NonNull MaterialCardView pdfCard, @NonNull MaterialCardView quickBookCard) {
    this.root = root;
    this.xlsxCard = xlsxCard;
    this.pdfCard = pdfCard;
    this.quickBookCard = quickBookCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    /**
     * The layout is always inflated unattached. When attachToParent is true it is then added to
     * parent with addView, so it is attached before bind runs its lookups.
     */
    @NonNull
    public static CardTripleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_triple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTripleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run xlsxCard, pdfCard, quickBookCard; the first null breaks out with id still
        // naming that view.
        missingId: {
            id = R.id.xlsxCard;
            MaterialCardView xlsxCard = ViewBindings.findChildViewById(rootView, id);
            if (xlsxCard == null) {
                break missingId;
            }
            id = R.id.pdfCard;
            MaterialCardView pdfCard = ViewBindings.findChildViewById(rootView, id);
            if (pdfCard == null) {
                break missingId;
            }
            id = R.id.quickBookCard;
            MaterialCardView quickBookCard = ViewBindings.findChildViewById(rootView, id);
            if (quickBookCard == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new CardTripleBinding((ConstraintLayout) rootView, xlsxCard, pdfCard, quickBookCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
