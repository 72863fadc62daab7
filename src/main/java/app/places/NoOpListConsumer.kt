/*
 * List callback that ignores its argument, for when no reaction is needed.
 */
package app.places

object NoOpListConsumer : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        // do nothing
    }
}
