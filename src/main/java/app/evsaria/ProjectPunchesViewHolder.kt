/*
 * Row holder for a swipeable project punch that keeps four per-punch callbacks, which the
 * Project*Click listeners call, and computes a punch's elapsed time for display. Its helpers
 * depend on the row's context: the date helper comes from a delegate, and the delete icon is
 * loaded the first time it is used.
 */
package app.evsaria

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwipeItemBinding2
import formatters.DurationFormatter.formatDuration
import app.util.DateTimeUtilsDelegate
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import app.core.DateTimeHelper
import java.util.Date
import androidx.core.content.ContextCompat

class ProjectPunchesViewHolder(
  val binding: SwipeItemBinding2,
  val clockOutClick: (Punch) -> Unit,
  val clockInClick: (Punch) -> Unit,
  val deletePunch: (Punch) -> Unit,
  val itemClick: (Punch) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

  val context: Context
    get() = binding.root.context

  /**
   * Built from the row's context, which the getter reads from the binding's root view.
   */
  val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(context)

  /**
   * Resolved once on first access and then reused for this holder, and it may be null because
   * getDrawable returns a nullable value.
   */
  val deleteIcon: Drawable? by lazy {
    ContextCompat.getDrawable(context, R.drawable.ic_delete_themed)
  }

  // A missing clock-in or clock-out time counts as now.
  fun durationText(punch: Punch): SpannableString {
    val clockedInAtUtc = punch.clockedInAtUtc
    val clockedInAt = if (clockedInAtUtc != null) dateTimeUtils.parseUtcDate(clockedInAtUtc) else Date()
    val clockedOutAtUtc = punch.clockedOutAtUtc
    val clockedOutAt = if (clockedOutAtUtc != null) dateTimeUtils.parseUtcDate(clockedOutAtUtc) else Date()
    // For example, clocking in at 09:00 and out at 10:30 gives 5,400,000 ms to format, and an open
    // punch measures up to the current time.
    return formatDuration(context, clockedOutAt.time - clockedInAt.time)
  }

}
