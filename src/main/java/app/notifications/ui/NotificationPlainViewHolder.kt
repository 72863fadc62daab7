package app.notifications.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding
import com.solrolio.util.DateTimeUtils
import delegates.DateTimeUtilsDelegate

    class NotificationPlainViewHolder(
    val binding: TextOnlyBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Obtained through DateTimeUtilsDelegate from the row's own context.
     */
    val dateTimeUtils: DateTimeUtils by DateTimeUtilsDelegate(binding.root.context)
}
