/*
 * String callback that ignores its argument, for when no reaction is needed.
 */
package app.places

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // do nothing
    }
}
