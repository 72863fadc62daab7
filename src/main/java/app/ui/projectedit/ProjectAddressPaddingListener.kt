/*
 * Sets the address field's end padding once, from the measured size of another view in the footer.
 */
package app.ui.projectedit

import android.view.View
import android.view.ViewGroup
import com.solrolio.databinding.LayoutCreateEditProjectFooterBinding

class ProjectAddressPaddingListener(
	private val binding: LayoutCreateEditProjectFooterBinding
) : View.OnLayoutChangeListener {
	override fun onLayoutChange(
		view: View,
		left: Int, top: Int, right: Int, bottom: Int,
		oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
	) {
		// Removing the listener on the first callback means the padding is applied only once, not
		// on every later layout pass.
		view.removeOnLayoutChangeListener(this)
		with(binding.projectAddressTIE) {
			// End padding equals the view's width plus its start and end margins; for example,
			// width 48 with margins of 8 and 8 gives 64.
			setPaddingRelative(
				paddingStart, paddingTop,
				view.width + view.marginEnd + view.marginStart, paddingBottom,
			)
		}
	}

	/**
	 * Both margin helpers return 0 when the layout params are not MarginLayoutParams.
	 */
	private val View.marginStart get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

	private val View.marginEnd get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
}
