/*
 * Creates the company punch-in type view model by passing a span-properties factory and a
 * SavedStateHandle directly to its constructor.
 */
package app.confirm;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;

public final class CompanyPunchInTypeProviderFactory implements AnalyticsSource {
    public static CompanyPunchInTypeViewModel createCompanyPunchInTypeViewModel(SpanPropertiesFactory spanPropertiesFactory, SavedStateHandle lifecycleParam) {
        return new CompanyPunchInTypeViewModel(spanPropertiesFactory, lifecycleParam);
    }
}
