/*
 * Shows crews, a message row and standalone employees in one vertical list through a
 * ConcatAdapter, and lets the user expand crews and select crews, crew members or employees. Each
 * tap handler builds new items with copy, writes the full state into the view model's keyed pools
 * (crewsByKey, employeesByKey) and posts a new crews or employees list for the rows. The pooled
 * crew map can hold employees that the row's map lacks, and the handlers merge the two. All
 * handlers share viewModel.lastClickTime as a 150 ms gate, so a tap in one place also blocks a
 * quick tap anywhere else.
 */
package com.solrolio.view.fragment.employee.selectEmployee

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.solrolio.databinding.FragmentSelectEmployeesWithCrewBinding
import com.solrolio.entity.employee.SelectEmployeeItem
import app.employee.list.CrewViewHolder
import dagger.hilt.android.AndroidEntryPoint
import app.ui.diff.IntItemDiffCallback
import kotlinx.coroutines.Dispatchers
import app.employees.CrewAdapter
import app.employees.EmployeeClickAdapter
import app.employees.IntTextAdapter
import kotlinx.coroutines.launch
import app.selection.SelectEmployeeWithCrewViewModel
import app.ui.applyBottomMarginOffset
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.bindSearch
import app.ui.setOnSingleClick
import app.ui.setTextIfChanged
import app.ui.setupVerticalList

@AndroidEntryPoint
class SelectEmployeesWithCrewFragment :
    Hilt_SelectEmployeesWithCrewFragment<FragmentSelectEmployeesWithCrewBinding>(FragmentSelectEmployeesWithCrewBinding::inflate) {

    /**
     * Scoped to this fragment; besides the LiveData it holds lastClickTime, which every click
     * handler here reads and updates.
     */
    override val viewModel: SelectEmployeeWithCrewViewModel by viewModels()

    /**
     * Each handler gets the position inside the crew adapter and uses it as the index into
     * viewModel.crews, so that list and the adapter's list must stay in the same order.
     */
    private val crewAdapter = CrewAdapter(
        onToggleExpanded = { position, crew ->
            // Taps within 150 ms of the previous one are ignored
            val now = System.currentTimeMillis()
            if (now - viewModel.lastClickTime >= 150L) {
                viewModel.lastClickTime = now
                // If crewsByKey is null or has no entry for this key, the tap changes nothing
                // except lastClickTime.
                val key = SelectEmployeeWithCrewViewModel.crewKey(crew.crew)
                viewModel.crewsByKey.value?.let { crewsMapPool ->
                    crewsMapPool[key]?.let { pooledCrew ->
                        val expanded = !crew.isExpanded
                        // Both copies get the same flipped flag; for example, tapping a collapsed
                        // crew sets isExpanded true in both the pool and the row.
                        val pooled = pooledCrew.copy(isExpanded = expanded)
                        val item = crew.copy(isExpanded = expanded)
                        crewsMapPool[key] = pooled
                        // postValue delivers on the main thread later; when crews has no value an
                        // empty list is posted.
                        viewModel.crews.postValue(
                            viewModel.crews.value?.toMutableList()?.apply {
                                this[position] = item
                            } ?: emptyList()
                        )
                    }
                }
            }
        },
        onToggleSelect = { position, crew ->
            val now = System.currentTimeMillis()
            if (now - viewModel.lastClickTime >= 150L) {
                viewModel.lastClickTime = now
                // A partly or fully selected crew is cleared, and only a fully unselected one is
                // selected; for example, with 2 of 5 picked, all of the row's members become
                // unselected.
                val selected = !(crew.isPartiallySelected || crew.isSelected)
                val key = SelectEmployeeWithCrewViewModel.crewKey(crew.crew)
                viewModel.crewsByKey.value?.let { crewsMapPool ->
                    crewsMapPool[key]?.let { pooledCrew ->
                        val selectedEmployees = crew.employeesMap.mapValuesTo(
                            sortedMapOf<String, SelectEmployeeItem.Employee>(viewModel.nameComparator)
                        ) { it.value.copy(isSelected = selected) }
                        // Starts from every pooled employee and then overwrites the row's
                        // employees, so pooled entries that the row lacks keep their old state.
                        val itemEmployees = sortedMapOf<String, SelectEmployeeItem.Employee>(
                            viewModel.nameComparator
                        ).apply {
                            putAll(pooledCrew.employeesMap)
                            putAll(selectedEmployees)
                        }

                        val item = crew.copy(employeesMap = selectedEmployees)
                        val pooled = pooledCrew.copy(employeesMap = itemEmployees)

                        // When crews has no value, set is skipped and an empty list is posted.
                        val updatedCrews = viewModel.crews.value?.toMutableList()
                        crewsMapPool[key] = pooled
                        updatedCrews?.set(position, item)
                        viewModel.crews.postValue(updatedCrews ?: emptyList())
                    }
                }
            }
        },
        onToggleEmployee = { position, crew, employeeItem ->
            val now = System.currentTimeMillis()
            if (now - viewModel.lastClickTime >= 150L) {
                viewModel.lastClickTime = now
                val crewKey = SelectEmployeeWithCrewViewModel.crewKey(crew.crew)
                val employeeSelected = !employeeItem.isSelected
                viewModel.crewsByKey.value?.let { crewsMapPool ->
                    crewsMapPool[crewKey]?.let { pooledCrew ->
                        val pooledItem = employeeItem.copy(isSelected = employeeSelected)
                        // The toggled employee goes under its userKey in both the row map and the
                        // pooled map.
                        val itemKey = SelectEmployeeWithCrewViewModel.userKey(employeeItem.user)

                        val itemEmployees = sortedMapOf<String, SelectEmployeeItem.Employee>(
                            viewModel.nameComparator
                        ).apply {
                            putAll(crew.employeesMap)
                            this[itemKey] = pooledItem
                        }

                        val pooledEmployees = sortedMapOf<String, SelectEmployeeItem.Employee>(
                            viewModel.nameComparator
                        ).apply {
                            putAll(pooledCrew.employeesMap)
                            this[itemKey] = pooledItem
                        }

                        val selectedCrew = crew.copy(employeesMap = itemEmployees)
                        val pooledSelectedCrew = pooledCrew.copy(employeesMap = pooledEmployees)

                        val updatedCrews = viewModel.crews.value?.toMutableList()
                        crewsMapPool[crewKey] = pooledSelectedCrew
                        updatedCrews?.set(position, selectedCrew)
                        viewModel.crews.postValue(updatedCrews ?: emptyList())

                        // The crew row is refreshed in place when its own selection state stays the same
                        val unchanged = crew.isSelected == selectedCrew.isSelected
                                && crew.isPartiallySelected == selectedCrew.isPartiallySelected
                        if (unchanged) {
                            // Set with value, which runs at once on the main thread, unlike the
                            // crews list, which is posted.
                            viewModel.crewSelectionEvent.value = position to selectedCrew
                        }
                    }
                }
            }
        }
    )

    /**
     * Fed by employeeSelectionMessage; it sits between crews and employees in the concat list.
     */
    private val nothingSelectedAdapter = IntTextAdapter(IntItemDiffCallback())

    /**
     * Toggles one standalone employee: the new copy goes into employeesByKey under its userKey and
     * replaces the entry at the same index in viewModel.employees.
     */
    private val employeesAdapter = EmployeeClickAdapter(
        onToggleEmployee = { position, employee ->
            val now = System.currentTimeMillis()
            if (now - viewModel.lastClickTime >= 150L) {
                viewModel.lastClickTime = now
                val employeeSelected = !employee.isSelected
                val pooledItem = employee.copy(isSelected = employeeSelected)
                viewModel.employeesByKey.value?.let {
                    it[SelectEmployeeWithCrewViewModel.userKey(pooledItem.user)] = pooledItem
                }
                viewModel.employees.postValue(
                    viewModel.employees.value?.toMutableList()?.apply {
                        this[position] = pooledItem
                    } ?: emptyList()
                )
            }
        }
    )

    /**
     * Crews come first, so crew positions match positions in the whole RecyclerView.
     */
    private val concatAdapter: ConcatAdapter = ConcatAdapter(
        crewAdapter,
        nothingSelectedAdapter,
        employeesAdapter
    )

    /**
     * Applies the system inset padding and margins to the toolbar, list and action button.
     */
    override fun setupViews() {
        with(binding) {
            toolbar.applyTopPaddingInsets()
            employeesRV.applyBottomPaddingInsets()
            actionBTN.applyBottomMarginOffset()
        }
    }

    /**
     * Registers the back, select-all, search and action button listeners.
     */
    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            toolbar.setOnBackBtnClickListener { viewModel.onBackClicked() }

            selectAllTV.setOnSingleClick {
                val now = System.currentTimeMillis()
                if (now - viewModel.lastClickTime >= 150L) {
                    viewModel.lastClickTime = now
                    // If everything is already selected this clears all, otherwise it selects all;
                    // only entries present in the current crews and employees lists are changed.
                    if (viewModel.isSelectAllEnabled()) {
                        val selected = viewModel.isAllSelected.value != true
                        viewModel.crewsByKey.value?.let crews@{ crewsMapPool ->
                            viewModel.crews.value?.forEach { crew ->
                                val key = SelectEmployeeWithCrewViewModel.crewKey(crew.crew)
                                // A crew missing from the pool ends the whole pass, which skips
                                // the remaining crews and the reassignment below.
                                val pooledCrew = crewsMapPool[key] ?: return@crews
                                val pooledEmployees = sortedMapOf<String, SelectEmployeeItem.Employee>(
                                    viewModel.nameComparator
                                ).apply {
                                    putAll(pooledCrew.employeesMap)
                                    crew.employeesMap.forEach { (employeeKey, employee) ->
                                        this[employeeKey] = employee.copy(isSelected = selected)
                                    }
                                }
                                crewsMapPool[key] = pooledCrew.copy(employeesMap = pooledEmployees)
                            }
                            // Setting the same map instance again still dispatches it to
                            // crewsByKey observers, because the crews list itself is not rewritten
                            // here.
                            viewModel.crewsByKey.value = crewsMapPool
                        }
                        viewModel.employeesByKey.value?.let { employeesMapPool ->
                            viewModel.employees.value?.forEach { employee ->
                                employeesMapPool[SelectEmployeeWithCrewViewModel.userKey(employee.user)] =
                                    employee.copy(isSelected = selected)
                            }
                            // Like the crews pool, the employees pool is changed in place and then
                            // set again to notify its observers.
                            viewModel.employeesByKey.value = employeesMapPool
                        }
                    }
                }
            }

            // Each query change is posted to searchQuery.
            searchET.bindSearch(viewLifecycleOwner) { query ->
                viewModel.searchQuery.postValue(query)
            }

            //Buttons click listener
            actionBTN.setOnSingleClick {
                with(viewModel) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime >= 150L) {
                        lastClickTime = now
                        // prepareSelection runs on the main thread first; collectSelectedUsers
                        // then runs on Dispatchers.Default in viewModelScope, so it is not
                        // cancelled when the view is destroyed.
                        prepareSelection()
                        viewModelScope.launch(Dispatchers.Default) { collectSelectedUsers() }
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(binding) {
            with(viewModel) {
                // All observers use viewLifecycleOwner, so they detach when the view is destroyed
                // and attach again on recreation.
                crewsFlow.observe(viewLifecycleOwner, crewAdapter::submitList)
                employeesFlow.observe(viewLifecycleOwner, employeesAdapter::submitList)
                employeeSelectionMessage.observe(viewLifecycleOwner, nothingSelectedAdapter::submitList)

                // setTextIfChanged writes the query back only when it differs, which avoids a loop
                // with the search binding.
                searchQueryFlow.observe(viewLifecycleOwner, searchET::setTextIfChanged)

                //Buttons state change listeners
                anySelected.observe(viewLifecycleOwner, actionBTN::setEnabled)

                titleRes.observe(viewLifecycleOwner, toolbar::setTitleRes)
                actionButtonTextRes.observe(viewLifecycleOwner, actionBTN::setText)

                // Rebinds only a crew row that is attached right now; because crews lead the
                // ConcatAdapter, the crew position also works as the RecyclerView's global
                // position.
                crewSelectionEvents.observe(viewLifecycleOwner) { (pos, crew) ->
                    crewAdapter.recyclerView?.let { rv ->
                        (rv.findViewHolderForAdapterPosition(pos) as? CrewViewHolder)
                            ?.bindCrew(crew, false)
                    }
                }

                // The select-all label text comes from actionButtonLabelRes.
                actionButtonLabelRes.observe(viewLifecycleOwner, selectAllTV::setText)
            }
        }
    }

    /**
     * Attaches the combined adapter, so crews, the message row and employees scroll as a single
     * list.
     */
    override fun setupBindings() = with(binding) {
        employeesRV.setupVerticalList(concatAdapter)
    }
}
