/*
 * Serializable request body pairing a user id with a photo string, both nullable.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserPhotoRequest(
    var userId: String? = null,
    var photo: String? = null
)
