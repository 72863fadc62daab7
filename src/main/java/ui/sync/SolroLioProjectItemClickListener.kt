/*
 * Handles a pick in the SolroLio sync list's filter dropdown. It marks the chosen row, stores the
 * position as the view model's selected index, and reloads the project list in a coroutine.
 */
package ui.sync

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import com.solrolio.view.fragment.syncProjects.SyncSolroLioProjectListFragment
import kotlinx.coroutines.launch

class SolroLioProjectItemClickListener(
    private val fragment: SyncSolroLioProjectListFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Update adapter
        fragment.dropDownAdapter.let { adapter ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            
            // Update ViewModel filter
            fragment.viewModel.apply {
                // The index is assigned before the coroutine is launched, so it is already in
                // place when loadProjects runs.
                selectedIndex = position
                // Launched in viewModelScope, so the load is tied to the view model's lifetime
                // rather than the fragment's.
                viewModelScope.launch {
                    loadProjects()
                }
            }
        }
    }
}
