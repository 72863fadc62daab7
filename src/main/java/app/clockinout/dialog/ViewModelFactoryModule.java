/*
 * Builds a new ClockInOutDialogViewModel on each call. The saved-state handle, date-time helper,
 * preferences and analytics coordinator are passed straight to its constructor in that order, with
 * no caching or checks.
 */
package app.clockinout.dialog;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsCoordinator;
import app.core.DateTimeHelper;
import app.preferences.flow.AppPreferences;

/**
 * ViewModelFactoryModule
 *
 * <p>Creates {@link ClockInOutDialogViewModel} instances from their dependencies.
 */
public final class ViewModelFactoryModule {

    public static ClockInOutDialogViewModel provideFactory(
            SavedStateHandle lifecycleObject,
            DateTimeHelper dateTimeHelper2,
            AppPreferences appPreferences2,
            AnalyticsCoordinator analyticsCoordinator
    ) {
        return new ClockInOutDialogViewModel(
                lifecycleObject,
                dateTimeHelper2,
                appPreferences2,
                analyticsCoordinator
        );
    }
}
