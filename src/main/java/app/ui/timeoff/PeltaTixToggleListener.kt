/*
 * Forwards a button's new checked state, together with the item bound at construction, to the
 * holder's onItemToggleChanged callback.
 */
package app.ui.timeoff

import android.widget.CompoundButton
import com.solrolio.entity.peltaTix.PeltaTix

class PeltaTixToggleListener(
    private val holder: SelectableItemViewHolder, private val item: PeltaTix
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        holder.onItemToggleChanged(isChecked, item)
    }

}
