/*
 * Request fields, all defaulting to null so any subset can be set; serializable with
 * kotlinx.serialization and Parcelable through Parcelize.
 */
package com.solrolio.entity.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PeltaTixRequest(
    var title: String? = null,
    var type: String? = null,
    var isPaid: Boolean? = null,
    var isUnpaid: Boolean? = null,
    var isEnabled: Boolean? = null,
) : Parcelable
