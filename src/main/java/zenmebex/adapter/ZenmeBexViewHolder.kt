/*
 * Holds the radio option binding and the selection and how-it-works callbacks for one row.
 * applySelectionBackground sets the root's background to the selected drawable only for a non-null
 * item whose isSelected is true. A null item counts as unselected.
 */
package zenmebex.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionBinding2
import app.preferences.flow.AppPreferences
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.enums.PunchInType

class ZenmeBexViewHolder(
    val binding: RadioOptionBinding2,
    val onItemSelected: (PunchInType) -> Unit,
    val onHowItWorksClicked: (PunchInType) -> Unit,
    /** With a user store the tag marks the user's default type, without one the recommended AUTO. */
    val userStore: AppPreferences? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * True only when the holder was built without a user store.
     */
    val highlightAuto: Boolean get() = userStore == null

    fun applySelectionBackground(item: ZenmeBexItem?) {
        binding.root.setBackgroundResource(if (item != null && item.isSelected) R.drawable.radio_button_selected else R.drawable.radio_button_default)
    }
}
