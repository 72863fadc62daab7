package app.confirm;

import androidx.lifecycle.Z_2;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;

public final class CompanyPunchInTypeProviderFactory implements AnalyticsSource {
    /**
     * Forwards both arguments unchanged; each call gives a new view model.
     */
    public static CompanyPunchInTypeViewModel createCompanyPunchInTypeViewModel(SpanPropertiesFactory spanPropertiesFactory, Z_2 lifecycleParam) {
        return new CompanyPunchInTypeViewModel(spanPropertiesFactory, lifecycleParam);
    }
}
