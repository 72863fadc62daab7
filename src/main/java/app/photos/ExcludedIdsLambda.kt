/*
 * Returns true for each id that is not in excludedIds.
 */
package app.photos

class ExcludedIdsLambda(val excludedIds: Set<String>) : (String) -> Boolean {

    override fun invoke(id: String): Boolean {
        return !excludedIds.contains(id)
    }

}
