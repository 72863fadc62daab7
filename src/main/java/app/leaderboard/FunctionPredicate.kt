/*
 * Exposes a User check as a Java Predicate; the cast throws for null or non-User input.
 */
package app.leaderboard

import com.solrolio.entity.user.User
import java.util.function.Predicate

class FunctionPredicate(val function: SameUserPredicate) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function.invoke(t as User)
    }
}
