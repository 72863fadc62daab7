/*
 * Holds a switch row binding and a date-time helper supplied through a delegate that is given the
 * row's context.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchRowBinding5
import app.util.DateTimeUtilsDelegate
import app.core.DateTimeHelper

internal class SettingsModeViewHolder(val binding: SwitchRowBinding5) : RecyclerView.ViewHolder(binding.root) {
    private val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)
}
