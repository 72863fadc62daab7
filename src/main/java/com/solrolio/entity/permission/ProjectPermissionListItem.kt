/*
 * Pairs a project permission type with an order number and granted flag.
 */
package com.solrolio.entity.permission

import com.solrolio.enums.project.ProjectPermissionType

data class ProjectPermissionListItem(
    var orderNumber : Int,
    var projectPermissionType : ProjectPermissionType,
    var isGranted : Boolean
)
