/*
 * Exposes the allocation option rows for the company's assigned travel time as LiveData. The
 * company flow is cut down to the emissions where assignedTravelTime changes.
 * AllocationEntriesFlow then maps each remaining emission to one row per allocation type, and the
 * result is shared eagerly in viewModelScope, starting from an empty list.
 */
package app.traveltime

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import com.solrolio.entity.company.Company
import com.solrolio.entity.travelTime.TravelTimeUiEntity
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.stateIn

class TravelTimeListViewModel(
    appSharedPreferences: AppPreferences
) : EventViewModel() {
    /**
     * Eager sharing starts collecting as soon as the view model is created, so observers see an
     * empty list only until the first company emission.
     */
    val entries = (appSharedPreferences.companyState
        .distinctUntilChangedBy(
            CompanyAssignedTimeSelector
        ) as Flow<Company?>)
        .let {
            AllocationEntriesFlow(
                it
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )
        .asLiveData()

    /**
     * Key for distinctUntilChangedBy. Company updates that keep the same assigned travel time are
     * dropped, and so is a null company following another null.
     */
    private object CompanyAssignedTimeSelector : (Company?) -> TravelTimeAllocationType? {
        override fun invoke(company: Company?): TravelTimeAllocationType? {
            return company?.assignedTravelTime
        }
    }

    private class AllocationEntriesFlow(
        private val source: Flow<Company?>
    ) : Flow<List<TravelTimeUiEntity>> {
        class AllocationEntriesCollector(
            private val collector: FlowCollector<List<TravelTimeUiEntity>>
        ) : FlowCollector<Company?> {
            /**
             * A null company produces rows with none of them selected. Rows here are built without
             * a project name.
             */
            override suspend fun emit(value: Company?) {
                TravelTimeAllocationType.entries.let {
                    collector.emit(it.map { allocationType ->
                        TravelTimeUiEntity(
                            type = allocationType,
                            isSelected = value?.assignedTravelTime == allocationType
                        )
                    })
                }
            }
        }

        /**
         * Wraps the downstream collector so that each upstream company becomes exactly one emitted
         * list.
         */
        override suspend fun collect(collector: FlowCollector<List<TravelTimeUiEntity>>) {
            source.collect(
                collector = AllocationEntriesCollector(
                    collector = collector
                )
            )
        }
    }
}
