/*
 * Holds one check-list row: Int title and subtitle, a type, and an unchecked-by-default state.
 */
package com.solrolio.entity.recyclerView.permissions

import com.solrolio.enums.PermissionCheckListItemType

data class PermissionCheckListItem(
    val title: Int,
    val subTitle: Int,
    val isChecked: Boolean = false,
    val type: PermissionCheckListItemType
)
