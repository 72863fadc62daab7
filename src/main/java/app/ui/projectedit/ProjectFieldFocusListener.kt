/*
 * Switches the budgeted cost message between raw and formatted text as the attached field gains or
 * loses focus.
 */
package app.ui.projectedit

import android.view.View
import app.ui.formatWithCommas
import app.ui.signal
import app.ui.toLongFromDigits
import com.solrolio.view.fragment.addEditProject.CreateEditProjectFragment

class ProjectFieldFocusListener(val fragment: CreateEditProjectFragment) : View.OnFocusChangeListener {
  
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    val viewModel = fragment.viewModel
    val budgetedCostMessage = viewModel.budgetedCostMessage
    
    // Gaining focus shows the raw input and also signals showDeleteConfirmation.
    if (hasFocus) {
      budgetedCostMessage.value = viewModel.budgetedCostInput
      viewModel.showDeleteConfirmation.signal()
    } else {
      // On focus loss, blank or whitespace-only input leaves the message unchanged. Otherwise the
      // digits are read as a Long and shown formatted with commas.
      if (viewModel.budgetedCostInput.trim().length > 0) {
        budgetedCostMessage.value = viewModel.budgetedCostInput.toLongFromDigits.formatWithCommas()
      }
    }
  }
}
