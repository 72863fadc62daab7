/*
 * Creates the punch-in type view model from a span-properties factory and a SavedStateHandle,
 * passed unchanged to its constructor.
 */
package app.confirm;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;

public final class PunchInTypeProviderFactory implements AnalyticsSource {
    public static PunchInTypeViewModel createPunchInTypeViewModel(SpanPropertiesFactory spanPropertiesFactory, SavedStateHandle lifecycleParam) {
        return new PunchInTypeViewModel(spanPropertiesFactory, lifecycleParam);
    }
}
