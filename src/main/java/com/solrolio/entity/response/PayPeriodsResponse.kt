/*
 * Holds pay-period ranges that can be sent as JSON or passed in an Android Parcel.
 */
package com.solrolio.entity.response

import android.os.Parcelable
import com.solrolio.entity.workLog.PayPeriodRange
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Unlike the other responses, the list is a var and does not extend BaseResponse.
 */
@Serializable
@Parcelize
data class PayPeriodsResponse(
    var payPeriods: List<PayPeriodRange>
) : Parcelable
