/*
 * Pairs a date with a no-punch-in reason key and a selection flag, resolving the key to a
 * localized title through the matching reason type.
 */
package com.solrolio.entity.noPunchInReason

import android.content.Context
import android.os.Parcelable
import com.solrolio.enums.NoPunchInReasonType
import app.ui.orZero
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable so it can be passed between Android components; isSelected defaults to false.
 */
@Serializable
@Parcelize
data class NoPunchInReasonSelectableItem(var date: String?,
                                         var noPunchInReason: String,
                                         var isSelected: Boolean = false): Parcelable {
    // Falls back to the raw server key when it matches no known reason type
    fun getNoPunchInReasonTitle(context: Context): String {
        // If two types share a serverKey, the first one declared wins.
        return NoPunchInReasonType.values().firstOrNull { it.serverKey == noPunchInReason }
            ?.let { reasonType ->
                context.getString(
                    reasonType.noClockInReasonRes.orZero()
                )
            }
            ?: noPunchInReason
    }
}
