/*
 * Wraps a ProjectClickHandler as a Predicate, casting its result to Boolean.
 */
package app.projects

import java.util.function.Predicate

class PredicateAdapter(
    val function: ProjectClickHandler,
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function.invoke(t) as Boolean
}
