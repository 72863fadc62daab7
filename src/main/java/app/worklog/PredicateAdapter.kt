/*
 * Wraps an OtherTextHandler as a Predicate by casting each result to Boolean.
 */
package app.worklog

import java.util.function.Predicate

class PredicateAdapter(private val function: OtherTextHandler) : Predicate<Any> {
    override fun test(arg: Any): Boolean {
        return function(arg) as Boolean
    }
}
