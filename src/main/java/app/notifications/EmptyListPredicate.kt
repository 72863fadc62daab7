package app.notifications

/** Checks whether a list is empty. */
object EmptyListPredicate : (List<Any>) -> Boolean {

    /**
     * Feeds filteredItems, which is true when the list holds no items.
     */
    override fun invoke(p1: List<Any>): Boolean {
        return p1.isEmpty()
    }
}
