/*
 * User account states, serialized under the lowercase serial names set on each constant, such as
 * NON_APP_USER as "non_app_user".
 */
package com.solrolio.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserStatus {
    @SerialName("active")
    ACTIVE,

    @SerialName("inactive")
    INACTIVE,

    @SerialName("assigned")
    ASSIGNED,

    @SerialName("invited")
    INVITED,

    @SerialName("non_app_user")
    NON_APP_USER
}
