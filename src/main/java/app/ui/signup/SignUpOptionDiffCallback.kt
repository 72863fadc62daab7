/*
 * Lets list diffing compare SignUpOption items by reference only, so an equal but newly created
 * object counts as a removed and inserted item.
 */
package app.ui.signup

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.signup.SignUpOption

class SignUpOptionDiffCallback : DiffUtil.ItemCallback<SignUpOption>() {
	override fun areItemsTheSame(oldItem: SignUpOption, newItem: SignUpOption): Boolean =
		oldItem === newItem

	override fun areContentsTheSame(oldItem: SignUpOption, newItem: SignUpOption): Boolean =
		oldItem === newItem
}
