/*
 * Callback taking a String that drops it and just returns Unit.
 */
package lambdas

val StringNoOpCallback = { _: String -> Unit }
