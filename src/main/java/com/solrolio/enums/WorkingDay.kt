/*
 * Days of the week, serialized as three-letter lowercase codes such as "mon"; declaration order
 * runs Monday to Sunday.
 */
package com.solrolio.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WorkingDay {
    @SerialName("mon")
    MONDAY,

    @SerialName("tue")
    TUESDAY,

    @SerialName("wed")
    WEDNESDAY,

    @SerialName("thu")
    THURSDAY,

    @SerialName("fri")
    FRIDAY,

    @SerialName("sat")
    SATURDAY,

    @SerialName("sun")
    SUNDAY
}
