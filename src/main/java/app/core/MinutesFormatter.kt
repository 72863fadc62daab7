/*
 * Shows a NumberPicker index as the minute count stored at that index, followed by the localized
 * minutes word. An index outside the array throws.
 */
package app.core

import com.solrolio.R
import com.shawnlin.numberpicker.NumberPicker

class MinutesFormatter(
    private val minutes: IntArray,
    private val host: DateTimeHelper
) : NumberPicker.Formatter {
    override fun format(value: Int) = "%d %s".format(minutes[value], host.resources.getString(R.string.minutes))
}
