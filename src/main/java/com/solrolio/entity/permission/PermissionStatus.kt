/*
 * Pairs the enum Permission (not the entity class of the same name) with a granted flag that can
 * change in place.
 */
package com.solrolio.entity.permission

import com.solrolio.enums.Permission

data class PermissionStatus(
    var permission: Permission,
    var isGranted: Boolean,
)
