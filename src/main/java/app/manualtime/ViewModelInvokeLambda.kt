/*
 * Click handler in the form of a function value: any click submits the punch through the
 * fragment's view model.
 */
package app.manualtime

import android.view.View
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment

class ViewModelInvokeLambda(private val fragment: ManuallyEnterTimeFragment): (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.submitPunch()
    }
}
