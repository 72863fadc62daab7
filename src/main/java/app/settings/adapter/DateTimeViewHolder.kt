package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowsBinding
import app.inject.InjectDelegate
import app.core.DateTimeHelper

/** ViewHolder with access to DateTimeHelper */
class DateTimeViewHolder(val binding: SwitchRowsBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * DateTimeHelper is resolved lazily through the root layout's context.
     */
    val dateTimeUtils: DateTimeHelper by InjectDelegate(binding.rootLayout.context)
}
