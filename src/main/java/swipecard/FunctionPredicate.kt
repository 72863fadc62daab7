package swipecard

import java.util.function.Predicate

/**
 * A Java `Predicate` that delegates to a `CurrentUserFilter`.
 *
 * @property function The function that will be applied to evaluate the predicate.
 */
internal class FunctionPredicate(private val function: CurrentUserFilter) : Predicate<Any?> {
	/**
	 * Evaluates the predicate on the specified input argument.
	 *
	 * @param input the input argument to be tested
	 * @return true if the input argument matches the predicate, otherwise false
	 */
	override fun test(input: Any?): Boolean {
		// The input is passed through unchanged, so anything other than a BaseUser fails the cast
		// inside CurrentUserFilter.
		return function.invoke(p1 = input)
	}
}
