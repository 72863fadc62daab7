/*
 * Exposes an ActionLambda as a Java Predicate; its result must be Boolean.
 */
package app.user.register

import java.util.function.Predicate

class FunctionPredicate(val function: ActionLambda) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function(t) as Boolean
}
