/*
 * Static builders, callable from Java, that create a DateRangeViewModel from saved state and a
 * date helper, and a CameraAnimator from a MapStateHolder.
 */
package app.ui.daterange

import androidx.lifecycle.SavedStateHandle
import app.camera2.CameraAnimator
import app.core.DateTimeHelper
import map.MapStateHolder

object DateRangeViewModelFactory {
    @JvmStatic
    fun create(savedStateHandle: SavedStateHandle, dateTimeUtils: DateTimeHelper): DateRangeViewModel {
        return DateRangeViewModel(savedStateHandle, dateTimeUtils)
    }

    @JvmStatic
    fun createMapStateViewModel(mapStateProvider: MapStateHolder): CameraAnimator {
        return CameraAnimator(mapStateProvider)
    }
}
