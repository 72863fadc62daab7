/*
 * Holds one permission type, whether it is granted, and the string resource IDs for its title and
 * subtitle.
 */
package com.solrolio.entity.permission

import androidx.annotation.StringRes
import com.solrolio.enums.PermissionType

data class PermissionInfoItem(
    val type: PermissionType,
    val hasPermission: Boolean,
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int
)
