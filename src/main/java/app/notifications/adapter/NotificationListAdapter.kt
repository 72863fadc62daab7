/*
 * Shows a notification list in a RecyclerView, with date header rows, notification rows and an
 * optional trailing progress footer. getItemCount and getItemViewType add the footer as one extra
 * position past the submitted list, onCreateViewHolder maps each view type to a holder, and
 * onBindViewHolder fills each holder from its list item by holder class. Notifications show either
 * a circular avatar loaded with Glide or a type icon, plus a relative or exact date.
 */
package app.notifications.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.solrolio.R
import com.solrolio.entity.notifications.NotificationDate
import com.solrolio.entity.notifications.NotificationListItem
import app.binding.ItemNotificationBinding
import app.binding.ProgressFrameBinding
import app.binding.TextOnlyBinding
import ui.notification.NotificationListItemDiffCallback
import app.notifications.ui.NotificationPlainViewHolder
import app.notifications.ui.NotificationViewHolder
import app.onboarding.holder.OnboardingProgressViewHolder
import app.ui.getFormattedString
import app.ui.getString2
import app.ui.isNonEmpty
import app.ui.setSpannedTextOrHide

/**
 * Adapter for the notification list
 *
 * @property onItemClick the listener for a click event on a list item
 * @property showFooter show the footer progress bar
 */
class NotificationListAdapter(
    val onItemClick: (Int, NotificationListItem.Notification) -> Unit
): ListAdapter<NotificationListItem, RecyclerView.ViewHolder>(NotificationListItemDiffCallback()) {

    /**
     * When true, one extra footer row is counted after the list items; the adapter is not told
     * when this value changes.
     */
    var showFooter: Boolean = false

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false; 1231 shr 1 is 615, whose low bit is 1,
     * and 1237 shr 1 is 618, whose low bit is 0, so this adds one row only while showFooter is
     * true.
     */
    override fun getItemCount(): Int =
        super.getItemCount().plus(showFooter.hashCode().shr(1).and(1))

    override fun getItemViewType(position: Int): Int = when {
        // Checked before getItem because the footer position lies past the end of the submitted
        // list, so getItem cannot be called for it.
        showFooter &&
            position == itemCount.dec() -> { FOOTER_TYPE }
        getItem(position) is NotificationListItem.Header -> HEADER_TYPE
        else -> NOTIFICATION_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            // Any view type other than footer or header gets a notification holder.
            FOOTER_TYPE -> {
                ProgressFrameBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let(::OnboardingProgressViewHolder).also {
                    it.binding.progressIndicator.setIndicatorColor(
                        ContextCompat.getColor(it.binding.root.context, R.color.progressIndicator)
                    )
                }
            }
            HEADER_TYPE -> {
                TextOnlyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let(::NotificationPlainViewHolder)
            }
            else -> {
                ItemNotificationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let {
                    NotificationViewHolder(
                        binding = it,
                        onItemClick = onItemClick
                    )
                }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationViewHolder -> {
                (getItem(position) as? NotificationListItem.Notification)?.let { notificationListItem ->
                    with(notificationListItem) {
                        holder.notification = this
                        with(notification) {
                            val picUrl = info?.actorPhotoUrl
                            holder.binding.apply {
                                notificationDotView.isVisible = !this@with.isRead
                                // HTML in the text is rendered in compact mode; a null text is
                                // passed through as null to setSpannedTextOrHide.
                                messageTV.setSpannedTextOrHide(
                                    text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
                                )
                                // An avatar URL replaces the type icon: with a URL the avatar
                                // shows and the icon is hidden, otherwise the reverse.
                                avatarImg.isVisible = picUrl.isNonEmpty
                                typeImg.isGone = picUrl.isNonEmpty
                                if (!picUrl.isNullOrEmpty()) {
                                    // The avatar is circle-cropped and fades in over 350 ms, using
                                    // the same placeholder while loading and on error;
                                    // clearOnDetach clears the request when the image view is
                                    // detached from its window.
                                    Glide.with(avatarImg)
                                        .load(picUrl)
                                        .apply(RequestOptions().transform(CircleCrop()))
                                        .transition(DrawableTransitionOptions.withCrossFade(350))
                                        .error(R.drawable.avatarPlaceholder)
                                        .placeholder(R.drawable.avatarPlaceholder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(avatarImg)
                                        .clearOnDetach()
                                }
                                else {
                                    // Show the type icon only when there is one
                                    val iconRes = icon?.iconRes
                                    // With no icon resource the type image keeps whatever image it
                                    // already had, but it is hidden on the next line.
                                    if (iconRes != null) typeImg.setImageResource(iconRes)
                                    typeImg.isVisible = iconRes != null
                                }
                                // The when covers each NotificationDate subtype: exact dates use
                                // the holder's compact time format, and hour or minute counts fill
                                // the hoursAgo or minutesAgo string with their value.
                                dateTV.text = when(notificationDate) {
                                    is NotificationDate.ExactDate -> {
                                        holder.dateTimeUtils.compactTimeFormat.format(notificationDate.date)
                                    }
                                    is NotificationDate.TimeAgo.Hours -> {
                                        holder.getFormattedString(R.string.hoursAgo, notificationDate.value)
                                    }
                                    is NotificationDate.TimeAgo.Minutes -> {
                                        holder.getFormattedString(R.string.minutesAgo, notificationDate.value)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is NotificationPlainViewHolder -> {
                (getItem(position) as? NotificationListItem.Header)?.let {
                    // Date headers show the date in the holder's month-day format; Yesterday
                    // headers show a fixed string.
                    holder.binding.text.text = when(it) {
                        is NotificationListItem.Header.Date -> {
                            holder.dateTimeUtils.monthDayFormat.format(it.date)
                        }
                        is NotificationListItem.Header.Yesterday -> {
                            holder.getString2(R.string.yesterday)
                        }
                    }
                }
            }
            else -> { /* Do nothing here */ }
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val NOTIFICATION_TYPE = 0
        const val HEADER_TYPE = 1
        const val FOOTER_TYPE = 2
    }
}
