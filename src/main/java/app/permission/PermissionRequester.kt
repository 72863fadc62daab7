/*
 * Contract for checking and requesting permissions. A denial is reported as
 * MissingPermissionsException, which carries the denied names and a rationale flag.
 */
package app.permission

interface PermissionRequester {
    suspend fun requestPermissions(permissions: Array<String>): Result<Granted>

    fun hasPermissions(vararg permissions: String): Boolean

    class MissingPermissionsException(
        val permissions: Set<String>,
        val shouldShowRationale: Boolean
    ) : Exception()

    /** Success value of [requestPermissions]. */
    object Granted
}
