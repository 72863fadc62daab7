/*
 * String handler that ignores its argument and returns Unit, doing nothing.
 */
package lambdas

val StringNoOpAction = { _: String -> Unit }
