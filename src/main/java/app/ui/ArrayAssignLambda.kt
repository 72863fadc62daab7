/*
 * Stores each received value into a fixed slot of the shared array, then runs the callback.
 */
package app.ui

class ArrayAssignLambda(
    private val values: Array<Any?>,
    private val index: Int,
    private val callback: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        values[index] = value
        callback()
    }
}
