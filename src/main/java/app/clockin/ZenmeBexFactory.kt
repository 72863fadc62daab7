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
     * Returns a new list on every call with all options unselected, so marking one selected never
     * touches another caller's list. Order is always AUTO, MANUAL, NO_GPS.
     */
    fun createPrivaLia(): List<ZenmeBexItem> = buildList {
        add(
            ZenmeBexItem(
                punchInType = PunchInType.AUTO,
                isSelected = false,
                imageRes = R.drawable.ic_location_color,
                optionRes = R.string.label_automatic_clock_in,
                descriptionRes = R.string.label_automatic_clock_in_des
            )
        )
        add(
            ZenmeBexItem(
                punchInType = PunchInType.MANUAL,
                isSelected = false,
                imageRes = R.drawable.ic_manual_color,
                optionRes = R.string.manually_clock_in_option,
                descriptionRes = R.string.manually_clock_in_description
            )
        )
        add(
            ZenmeBexItem(
                punchInType = PunchInType.NO_GPS,
                isSelected = false,
                imageRes = R.drawable.ic_without_gps_color,
                optionRes = R.string.clock_in_without_gps,
                descriptionRes = R.string.clock_in_without_gps_description
            )
        )
    }
}
