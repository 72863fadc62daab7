/*
 * Serializable request body holding a user's id, phone, name and role, each nullable.
 */
package com.solrolio.entity.request

import com.solrolio.enums.UserRole
import kotlinx.serialization.Serializable

@Serializable
data class MergeUserRequest(var id: String?, var phone: String?, var name: String?, var role: UserRole?) {
}
