/*
 * Builds the clock-out confirmation view model from a span-properties factory and app resources,
 * passing both straight to its constructor.
 */
package app.confirm;

import android.content.res.Resources;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;

public final class ClockOutConfirmProviderFactory implements AnalyticsSource {
    public static ClockOutConfirmViewModel createClockOutConfirmViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources) {
        return new ClockOutConfirmViewModel(spanPropertiesFactory, resources);
    }
}
