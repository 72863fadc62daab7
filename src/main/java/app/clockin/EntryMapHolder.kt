package app.clockin

/**
 * Holder for an insertion-ordered map of entries.
 */
class EntryMapHolder {
    /**
     * LinkedHashMap keeps insertion order; putting an existing key again keeps its position.
     */
    val entries: MutableMap<com.solrolio.enums.UserRoleConfigType, Boolean> = LinkedHashMap()
}
