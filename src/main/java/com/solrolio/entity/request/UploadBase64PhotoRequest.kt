/*
 * Serializable request pairing a project id with photo strings, an empty list unless supplied.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
class UploadBase64PhotoRequest (
    val projectId: String,
    var photos: List<String> = mutableListOf()
)
