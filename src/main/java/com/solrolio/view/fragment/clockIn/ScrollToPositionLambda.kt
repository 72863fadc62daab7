/*
 * Scrolls the list to the given index; if no layout manager is attached, nothing happens.
 */
package com.solrolio.view.fragment.clockIn

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToPositionLambda(
	private val recyclerView: RecyclerView
) : (Int) -> Unit {

	override fun invoke(index: Int) {
		recyclerView.layoutManager?.scrollToPosition(index)
	}
}
