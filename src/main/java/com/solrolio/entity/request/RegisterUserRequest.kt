package com.solrolio.entity.request

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Request to register a new user. [photoFile] is not serialized.
 */
@Serializable
data class RegisterUserRequest(
    var phone: String? = null,
    var name: String? = null,
    var hourlyPrice: Int = 0,

    @Transient
    var photoFile: File? = null
)
