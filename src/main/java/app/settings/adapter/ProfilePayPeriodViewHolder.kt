/*
 * Pay period row holder that resolves DateTimeHelper lazily from the root's context and keeps a
 * listener slot.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioFilterBinding
import app.inject.InjectDelegate
import app.core.DateTimeHelper

class ProfilePayPeriodViewHolder(
    val binding: RadioFilterBinding
) : RecyclerView.ViewHolder(binding.root) {
    val dateTimeUtils: DateTimeHelper by InjectDelegate(binding.root.context)
    /**
     * Stays null until a listener is assigned for the bound row.
     */
    var payPeriodListener: PayPeriodChangeListener? = null
}
