/*
 * Exposes a Boolean-returning invoke as a Java Predicate by forwarding test.
 */
package app.leaderboard

import java.util.function.Predicate

class BoolFunctionPredicate(val function: BackClickHandler) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function.invoke(t)
    }
}
