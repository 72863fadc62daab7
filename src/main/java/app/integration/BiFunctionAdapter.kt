/*
 * Wraps an IsLoadingFilter as a java.util.function.BiFunction and forwards both arguments to its
 * invoke unchanged.
 */
package app.integration

import java.util.function.BiFunction

class BiFunctionAdapter(private val function: IsLoadingFilter): BiFunction<String, Boolean, Boolean> {
    override fun apply(p1: String, p2: Boolean): Boolean {
        return function.invoke(p1, p2)
    }

}
