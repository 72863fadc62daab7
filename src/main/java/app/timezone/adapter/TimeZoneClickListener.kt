/*
 * Passes a row click to the view holder's onCheckedChange, along with the time zone bound to that
 * row.
 */
package app.timezone.adapter

import android.view.View
import com.solrolio.entity.timezone.TimeZone

class TimeZoneClickListener(
    val viewHolder: TimeZoneViewHolder,
    val timeZone: TimeZone) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.onCheckedChange(timeZone)
    }
}
