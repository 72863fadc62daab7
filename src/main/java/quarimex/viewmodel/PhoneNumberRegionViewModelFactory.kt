/*
 * Static helpers that build a PhoneNumberRegionViewModel from a region repository, and a
 * CrewSorter from app preferences. Both are constructed directly on every call.
 */
package quarimex.viewmodel

import app.preferences.flow.AppPreferences
import app.project.sorting.CrewSorter
import app.region.PhoneNumberRegionRepository
import analytics.AnalyticsSource

class PhoneNumberRegionViewModelFactory : AnalyticsSource {

    companion object {
        @JvmStatic
        fun createViewModel(regionRepository: PhoneNumberRegionRepository): PhoneNumberRegionViewModel {
            return PhoneNumberRegionViewModel(regionRepository)
        }

        @JvmStatic
        fun createRegionSelectionViewModel(appPreferences: AppPreferences): CrewSorter {
            return CrewSorter(appPreferences)
        }
    }
}
