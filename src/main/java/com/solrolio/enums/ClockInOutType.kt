/*
 * Clock-in/out type that is read from and written to serialized data, each value with a color and
 * a label resource.
 */
package com.solrolio.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solrolio.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClockInOutType(@ColorRes val color: Int, @StringRes val description: Int) {
    @SerialName("auto")
    AUTO(R.color.autoOrange, R.string.mobile_auto),

    /**
     * MANUAL is encoded as "GPS", not under its own name, so changing this SerialName stops
     * existing data from decoding.
     */
    @SerialName("GPS")
    MANUAL(R.color.chillGay, R.string.mobile_manual),

    @SerialName("noGPS")
    NO_GPS(R.color.lavaRed, R.string.mobile_no_gps),
}
