/*
 * Holds a no-punch-in reason record for kotlinx.serialization, mapping the JSON keys _id, user and
 * company to id, userId and companyId.
 */
package com.solrolio.entity.noPunchInReason

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and description lack defaults, so decoding fails if either key is missing.
 */
@Parcelize
@Serializable
data class NoPunchInReason(

    @SerialName("_id")
    var id: String,

    @SerialName("user")
    var userId: String? = null,

    @SerialName("company")
    var companyId: String? = null,

    var date: String? = null,

    var timezone: String? = null,

    var description: String,

    var createdAt: String? = null,

    var updatedAt: String? = null,

    var type: String? = null,

    ) : Parcelable {

    /**
     * This spells out every field by hand, so any field that is added must also be added here.
     */
    override fun toString(): String {
        return "NoPunchInReason(id=$id, userId=$userId, companyId=$companyId, date=$date, timezone=$timezone, description=$description, createdAt=$createdAt, updatedAt=$updatedAt, type=$type)"
    }
}
