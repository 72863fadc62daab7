/*
 * Returns the same fragment it was built with on every call.
 */
package com.solrolio.view.fragment.clockIn

internal class FragmentProvider(
	private val fragment: ClockInMainFragment
) : () -> ClockInMainFragment {

	override fun invoke(): ClockInMainFragment = fragment
}
