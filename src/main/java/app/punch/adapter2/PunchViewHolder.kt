/*
 * Holds a swipeable punch row and computes its worked-time text. The UTC timestamps are parsed to
 * epoch milliseconds through dateTimeUtils, then subtracted, and the difference is formatted by
 * DurationFormatter with the row's context.
 */
package app.punch.adapter2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import app.binding.SwipeItemBinding
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import app.util.DateTimeUtilsDelegate
import formatters.DurationFormatter
import eu.davidea.flexibleadapter.FlexibleAdapter
import androidx.core.content.ContextCompat
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Date

/**
 * View holder for a swipeable punch item.
 *
 * The worked duration runs from the clock-in time to the clock-out time;
 * a missing time counts as now.
 */
class PunchViewHolder(
    val binding: SwipeItemBinding,
    adapter: FlexibleAdapter<*>,
) : FlexibleViewHolder(binding.root, adapter, false) {

    val dateTimeUtils by DateTimeUtilsDelegate(itemContext)

    /**
     * Loaded on first access and reused afterwards for this holder.
     */
    val drawable: Drawable? by lazy {

        ContextCompat.getDrawable(itemContext, R.drawable.ic_icon_material_cross_blue_big)
    }

    /**
     * Read from the binding's root view on each access.
     */
    val itemContext: Context
        get() = binding.root.context


    /**
     * Example: a clock-in at 09:00 UTC with no clock-out, read at 11:30, gives 9,000,000 ms. If
     * both times are missing, two separate Date calls give a difference near zero.
     */
    fun formatWorkedDuration(punch: Punch): SpannableString {
        val clockedInUTC = punch.clockedInAtUtc
        val start = if (clockedInUTC != null) {
            dateTimeUtils.parseUtcDate(clockedInUTC).time
        } else {
            Date().time
        }

        val clockedOutUTC = punch.clockedOutAtUtc

        val stop = if (clockedOutUTC != null) {
            dateTimeUtils.parseUtcDate(clockedOutUTC).time
        } else {
            Date().time
        }
        // A clock-out earlier than the clock-in yields a negative duration, which is passed on
        // unchanged.
        val duration = stop - start
        return DurationFormatter.formatDuration(itemContext, duration)
    }


}
