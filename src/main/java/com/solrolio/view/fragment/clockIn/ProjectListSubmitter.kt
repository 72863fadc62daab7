/*
 * Forwards a list to ClockInProjectAdapter.submitList. The unchecked cast means element types are
 * not checked at this point.
 */
package com.solrolio.view.fragment.clockIn

import com.solrolio.view.recyclerView.adapter.project.ClockInProjectAdapter

class ProjectListSubmitter(
    private val receiver: ClockInProjectAdapter
) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: List<*>) = receiver.submitList(p1 as List<Nothing>)
}
