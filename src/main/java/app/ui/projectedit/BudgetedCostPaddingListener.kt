package app.ui.projectedit

import android.view.View
import android.view.ViewGroup
import com.solrolio.databinding.FragmentCreateEditProjectBinding

/**
 * Once laid out, gives the budgeted cost field an end padding equal to the view's width plus its margins.
 */
class BudgetedCostPaddingListener(val binding: FragmentCreateEditProjectBinding) : View.OnLayoutChangeListener {
  /**
   * Removes itself first, so the padding is set once, on the first layout pass only.
   */
  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) = v.removeOnLayoutChangeListener(this).run {
    val budgetedCostView = binding.projectBudgetedCostTIE
    // End padding reserves room for this view. For example, width 96 with margins 8 and 8 gives
    // 112. Missing margin params count as zero.
    budgetedCostView.setPaddingRelative(
      budgetedCostView.paddingStart,
      budgetedCostView.paddingTop,
      v.width + ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
        + ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0),
      budgetedCostView.paddingBottom
    )
  }
}
