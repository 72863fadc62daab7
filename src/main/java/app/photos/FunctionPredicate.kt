/*
 * Adapts an ExcludedIdsLambda to java.util.function.Predicate by delegating test to it.
 */
package app.photos

import java.util.function.Predicate

class FunctionPredicate(val function: ExcludedIdsLambda) : Predicate<String> {

    override fun test(t: String): Boolean {
        return function(t)
    }

}
