/*
 * On each click, flips the "other" industry flag, treating an unset value as false, and signals
 * the close event only when the flag turns on.
 */
package app.profile.edit

import android.view.View
import app.ui.signalAsync
import com.solrolio.view.fragment.profile.edit.IndustriesEditFragment

class IndustriesEditClickListener(val fragment: IndustriesEditFragment):
    View.OnClickListener {
    override fun onClick(v: View) {
        val model = fragment.viewModel
        val isOtherSelected = !(model.hasOtherSelected.value ?: false)
        model.hasOtherSelected.postValue(isOtherSelected)
        if (isOtherSelected) model.closeEvent.signalAsync()
    }
}
