package permission.adapter

import com.solrolio.enums.PermissionCheckListItemType

/** A check-list row's fix button: it hands on the row's type. */
typealias ReasonSelectionListener = (PermissionCheckListItemType) -> Unit
