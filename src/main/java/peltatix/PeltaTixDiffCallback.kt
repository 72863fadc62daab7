package peltatix

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.peltaTix.PeltaTix

/**
 * A `DiffUtil.ItemCallback` implementation for comparing `PeltaTix` objects to determine
 * item identity and content changes.
 */
internal class PeltaTixDiffCallback : DiffUtil.ItemCallback<PeltaTix>() {
	/**
	 * Determines whether the two provided items represent the same logical entity.
	 *
	 * @param oldItem The original item to compare.
	 * @param newItem The new item to compare.
	 * @return `true` if the items have the same type, `false` otherwise.
	 */
	override fun areItemsTheSame(oldItem: PeltaTix, newItem: PeltaTix): Boolean {
		// Identity is the policy type, so two policies with the same type count as one changed
		// item, not a removal plus an insertion. Items of another class throw.
		return (oldItem as PeltaTix).type == (newItem as PeltaTix).type
	}

	/**
	 * Determines whether the contents of the two provided items are identical.
	 *
	 * @param oldItem The original item to compare.
	 * @param newItem The new item to compare.
	 * @return `true` if the contents of the items are the same; `false` otherwise.
	 */
	override fun areContentsTheSame(oldItem: PeltaTix, newItem: PeltaTix): Boolean {
		// DiffUtil runs this only for pairs already matched by type, and it relies on
		// PeltaTix's equals.
		return (oldItem as PeltaTix) == (newItem as PeltaTix)
	}
}
