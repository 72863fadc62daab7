/*
 * Flips the checked flag only on the item whose id matches the clicked project, copying every item
 * of mutableIntegrations, and posts the resulting list back.
 */
package com.solrolio.view.fragment.syncProjects

import com.solrolio.entity.project.IntegrationProject

class SolroLioProjectToggle(
    private val fragment: SyncSolroLioProjectListFragment
) : (IntegrationProject) -> Unit {
    override fun invoke(p1: IntegrationProject) {
        with(fragment.viewModel) {
            mutableIntegrations.value?.map {
                it.copy(isChecked = if (it.id == p1.id) !it.isChecked else it.isChecked)
            }.let { mutableIntegrations.postValue(it) }
        }
    }
}
