/*
 * Delivers an Event result through one method; implementable as a lambda.
 */
package app.callback

fun interface Callback {
    fun onResult(result: Event)
}
