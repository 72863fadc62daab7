package app.clockin

import java.util.function.Predicate

/** Adapts a [LeaderboardRankLambda] into a Java [Predicate]. */
class PredicateAdapter(private val function: LeaderboardRankLambda) : Predicate<Any?> {
    /**
     * Only mode 0 returns a Boolean; any other mode fails this cast.
     */
    override fun test(t: Any?): Boolean = function.invoke(t) as Boolean
}
