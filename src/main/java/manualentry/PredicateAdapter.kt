/*
 * Wraps an ExportPdfOrUserMatchLambda as a java.util.function.Predicate that passes each tested
 * value straight to it.
 */
package manualentry

import app.ui.callbacks.ExportPdfOrUserMatchLambda
import java.util.function.Predicate

class PredicateAdapter(
    val condition: ExportPdfOrUserMatchLambda,
) : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        return condition.invoke(t)
    }
}
