package app.clockin

/**
 * Holder for a mutable list of items.
 */
class ContactListHolder {
    /**
     * Elements are typed as Any, so callers must cast them when reading.
     */
    val items: ArrayList<Any> = ArrayList()
}
