/*
 * Models a crew read from serialized data, with its id under the "_id" key and its company id
 * under "company".
 */
package com.solrolio.entity.crew

import android.os.Parcelable

import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.user.User

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Crew(@SerialName("_id") var id: String, @SerialName("company") var companyId: String? = null, var projects: List<String>? = null, var users: List<User>? = null, var name: String? = null, var createdAt: String? = null, var updatedAt: String? = null): BaseExpandableItem(),
    Parcelable {

    /**
     * copy() carries over only constructor properties, so isExpanded is set by hand; both copies
     * share the same list objects.
     */
    fun shallowCopy(): Crew{
        val newCopy = this.copy()
        newCopy.isExpanded = this.isExpanded
        return newCopy
    }
}
