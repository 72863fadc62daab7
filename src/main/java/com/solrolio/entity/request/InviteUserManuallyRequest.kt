/*
 * Serializable invite request whose fields all default to null, so any may be missing.
 */
package com.solrolio.entity.request

import com.solrolio.enums.UserRole
import kotlinx.serialization.Serializable

@Serializable
data class InviteUserManuallyRequest(
    var firstName: String? = null,
    var lastName: String? = null,
    var phone: String? = null,
    var role: UserRole? = null
) {
    /**
     * Computed and not serialized; a null name shows as the literal text null.
     */
    val fullName: String get() = "$firstName $lastName"
}
