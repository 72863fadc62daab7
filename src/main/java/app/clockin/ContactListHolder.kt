package app.clockin

/**
 * Holder for a mutable list of items.
 */
class ContactListHolder {
    val items: ArrayList<com.solrolio.entity.permission.PermissionStatus> = ArrayList()
}
