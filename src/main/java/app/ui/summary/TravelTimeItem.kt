package app.ui.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBodyBinding
import app.punch.adapter2.CompactPunchViewHolder
import app.ui.setSpannedTextOrHide
import app.ui.setTextOrHide
import app.ui.unboxLongOrZero
import com.solrolio.R
import com.solrolio.entity.punch.PunchInData
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import formatters.DurationFormatter
import java.util.concurrent.TimeUnit
import items.ListItem

/**
 * A list item that displays a single [PunchInData.TravelTime].
 */
class TravelTimeItem(
    val travelTime: PunchInData.TravelTime,
) : ListItem<RecyclerView.ViewHolder>() {

    /** Returns the layout resource ID used to render this item. */
    override fun getLayoutId(): Int = R.layout.title_body

    /** Determines equality based on the travel time object. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance is never equal to this item.
        if (javaClass != other?.javaClass) return false

        other as TravelTimeItem

        // Two items wrapping equal travel-time objects are treated as the same row; hashCode uses
        // the same field, so the two agree.
        return travelTime == other.travelTime
    }

    /** Returns the hash code based on the travel time object. */
    override fun hashCode(): Int {
        return travelTime.hashCode()
    }

    /**
     * Creates the view holder for this item using generated view binding.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        CompactPunchViewHolder(TitleBodyBinding.bind(view), adapter)

    /**
     * Binds data to the view holder.
     *
     * @param adapter The Flexible adapter.
     * @param holder The view holder instance.
     * @param payloads Partial update payloads, if any.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder ends the bind; a holder of any other type throws ClassCastException.
        val viewHolder = holder as CompactPunchViewHolder? ?: return

        // Set the employee name text view
        viewHolder.binding.titleText.setTextOrHide(travelTime.employeeName)

        // Convert the duration from seconds to milliseconds and format it
        val time = travelTime.value.duration.unboxLongOrZero()
        // The duration is in seconds and is converted before formatting. For example, 5400 seconds
        // is passed as 5,400,000 ms.
        viewHolder.binding.bodyText.setSpannedTextOrHide(
            DurationFormatter.formatDuration(
                viewHolder.binding.root.context,
                TimeUnit.SECONDS.toMillis(time)
            )
        )
    }
}
