/*
 * Reports each checkbox change to the holder's onUserClicked as a copy of the user whose
 * isSelected matches the new checked state.
 */
package app.ui.sync

import android.widget.CompoundButton
import com.solrolio.entity.user.QuickBooksUser

class UserCheckListener(
        private val holder: UserViewHolder,
        private val user: QuickBooksUser
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.onUserClicked.invoke(user.copy(isSelected = isChecked))
    }

}
