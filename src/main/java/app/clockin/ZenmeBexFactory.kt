/*
 * Supplies the fixed list of three clock-in options in order: automatic, manual, then without GPS.
 * Each pairs a PunchInType with its icon, title and description resources. All start unselected,
 * leaving selection to the screen that shows them.
 */
package app.clockin

import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.enums.PunchInType

/**
 * Factory for creating ZenmeBexItem list.
 * Centralizes the clock-in option creation logic.
 */
object ZenmeBexFactory {
    /**
     * buildList creates new items on every call, so changes to one list's items do not reach
     * another caller's list.
     */
    fun createPrivaLia(): List<ZenmeBexItem> = buildList {
        add(
            ZenmeBexItem(
                type = PunchInType.AUTO,
                isSelected = false,
                icon = R.drawable.ic_location_color,
                title = R.string.label_automatic_clock_in,
                subTitle = R.string.label_automatic_clock_in_des
            )
        )
        add(
            ZenmeBexItem(
                type = PunchInType.MANUAL,
                isSelected = false,
                icon = R.drawable.ic_manual_color,
                title = R.string.manually_clock_in_option,
                subTitle = R.string.manually_clock_in_description
            )
        )
        add(
            ZenmeBexItem(
                type = PunchInType.NO_GPS,
                isSelected = false,
                icon = R.drawable.ic_without_gps_color,
                title = R.string.clock_in_without_gps,
                subTitle = R.string.clock_in_without_gps_description
            )
        )
    }
}
