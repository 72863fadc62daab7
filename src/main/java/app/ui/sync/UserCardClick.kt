/*
 * Click handler that forwards any view click to the card's checkbox, toggling it.
 */
package app.ui.sync

import android.view.View
import app.binding.CheckCardBinding

class UserCardClick(
        private val binding: CheckCardBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.checkBox.performClick()
    }
}
