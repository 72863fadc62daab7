/*
 * Models list entries as a date header or a photo row, each with a checked flag.
 */
package com.solrolio.entity.photo.solroLio

import java.util.Date

sealed class PhotoAdapterWrapper {
    data class PhotoHeaderItem(val dateWithoutTime: Date, val isChecked: Boolean = false) : PhotoAdapterWrapper()
    data class PhotoListItem(val originPhoto: Photo, val isChecked: Boolean = false) : PhotoAdapterWrapper() {
        /**
         * Copied at construction; body properties stay out of data-class equality.
         */
        val id = originPhoto._id
        val dateWithoutTime = originPhoto.dateWithoutTime
        val photoUrl = originPhoto.url
        val isThirdPartyPhoto = originPhoto.isThirdPartyPhoto
    }
}
