package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowsBinding
import app.inject.InjectDelegate
import com.solrolio.util.DateTimeUtils

/** ViewHolder with access to DateTimeUtils */
class DateTimeViewHolder(val binding: SwitchRowsBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * DateTimeUtils is resolved lazily through the root layout's context.
     */
    val dateTimeUtils: DateTimeUtils by InjectDelegate(binding.rootLayout.context)
}
