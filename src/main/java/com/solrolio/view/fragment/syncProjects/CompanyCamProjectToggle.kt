/*
 * Copies a clicked project's checked flag into the view model's selection map under its id, then
 * publishes an OnChange wrapping that selection through pagingState.
 */
package com.solrolio.view.fragment.syncProjects

import com.solrolio.entity.project.IntegrationProject
import com.solrolio.viewModel.base.onChange.OnChange

class CompanyCamProjectToggle(
    private val fragment: SyncCompanyCamProjectListFragment
) : (IntegrationProject) -> Unit {
    override fun invoke(p1: IntegrationProject) {
        with(fragment.viewModel) {
            selection.selectedProjects[p1.id] = p1.isChecked
            pagingState.value = OnChange(this.selection)
        }
    }

}
