/*
 * Supplies a fixed error text, lazily, for version-name read failures.
 */
package sdk.feature

internal object AppVersionNameErrorMessage : () -> String {
    override fun invoke(): String {
        return "Unable to read your application's version name"
    }
}
