/*
 * Hides the help text and disables saving while the field has focus, and marks a pending map
 * reset; losing focus reverses all three.
 */
package app.ui.projectedit

import android.view.View
import com.solrolio.view.fragment.addEditProject.AddEditProjectFragment

class EditFocusListener(private val fragment: AddEditProjectFragment) : View.OnFocusChangeListener {
	override fun onFocusChange(view: View?, hasFocus: Boolean) {
		val viewModel = fragment.viewModel
		val isNotFocused = !hasFocus
		viewModel.isHelpTextVisible.setValue(isNotFocused)
		viewModel.isSaveEnabled.setValue(isNotFocused)
		viewModel.isPendingMapReset = hasFocus
	}
}
