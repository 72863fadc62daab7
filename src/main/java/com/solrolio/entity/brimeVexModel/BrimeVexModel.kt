/*
 * Immutable user avatar, name and id, with the delete button visible by default.
 */
package com.solrolio.entity.brimeVexModel

import android.graphics.drawable.Drawable

data class BrimeVexModel(
    val userAvatarDrawable: Drawable,
    val userName: String,
    val userId: String,
    val deleteButtonVisibility: Boolean = true
)
