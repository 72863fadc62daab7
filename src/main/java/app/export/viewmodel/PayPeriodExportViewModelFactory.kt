/*
 * Static helpers that build a PayPeriodExportViewModel and a MapLocationHolder from the
 * dependencies passed in.
 */
package app.export.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.core.DateTimeHelper
import app.map2.MapLocationHolder
import analytics.AnalyticsSource
import map.MapStateHolder

    class PayPeriodExportViewModelFactory : AnalyticsSource {
    companion object {
        /**
         * Passes its arguments straight to the constructor, so that constructor's argument checks
         * can throw from here.
         */
        @JvmStatic
        fun create(savedStateHandle: SavedStateHandle, dateTimeHelper: DateTimeHelper): PayPeriodExportViewModel {
            return PayPeriodExportViewModel(savedStateHandle,dateTimeHelper)
        }

        /**
         * Returns a new MapLocationHolder wrapping the given state holder on every call.
         */
        @JvmStatic
        fun createMapState(mapStateProvider: MapStateHolder): MapLocationHolder {
            return MapLocationHolder(mapStateProvider)
        }
    }
}
