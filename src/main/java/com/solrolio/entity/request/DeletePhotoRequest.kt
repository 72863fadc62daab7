package com.solrolio.entity.request

import kotlinx.serialization.Serializable

/**
 * Request object for deleting photos
 * @param photoIdsToDelete list of IDs of photos to be deleted
 */
@Serializable
data class DeletePhotoRequest (
    val photoIdsToDelete: List<String>
)
