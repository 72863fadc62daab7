/*
 * A RecyclerView row holder for a text-only binding that lazily provides a DateTimeHelper built
 * from the row's context.
 */
package app.notifications.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding
import app.core.DateTimeHelper
import app.util.DateTimeUtilsDelegate

    class NotificationPlainViewHolder(
    val binding: TextOnlyBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)
}
