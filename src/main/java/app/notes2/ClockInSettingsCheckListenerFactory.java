/*
 * Builds a ClockInSettingsCheckListener by passing a saved-state handle and five collaborators
 * straight to its constructor. Nothing is cached, so each call returns a new listener.
 */
package app.notes2;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsCoordinator;
import app.media.capture.DatePickerConstraints;
import app.core.DateTimeHelper;
import app.preferences.flow.AppPreferences;
import app.sync2.ClockRepository;

/**
 * Has only a static method and keeps no state between calls.
 */
public final class ClockInSettingsCheckListenerFactory {
    public static ClockInSettingsCheckListener create(
            SavedStateHandle state,
            AnalyticsCoordinator analyticsCoordinator,
            DateTimeHelper dateTimeHelper,
            AppPreferences appPreferences,
            DatePickerConstraints datePickerConstraints,
            ClockRepository clockRepository
    ) {
        return new ClockInSettingsCheckListener(state, analyticsCoordinator, dateTimeHelper, appPreferences, datePickerConstraints, clockRepository);
    }
}
