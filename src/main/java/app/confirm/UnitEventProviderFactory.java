/*
 * Static factories for three objects: a unit-event view model and a core builder, both made with
 * no arguments, and a company-deletion confirmation built from span properties and resources.
 */
package app.confirm;

import android.content.res.Resources;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;
import app.confirm.dialog.DeleteCompanyConfirmation;
import app.core.CoreBuilder;

public final class UnitEventProviderFactory implements AnalyticsSource {
    public static UnitEventViewModel createUnitEventViewModel() {
        return new UnitEventViewModel();
    }

    public static DeleteCompanyConfirmation createDeleteCompanyConfirmation(SpanPropertiesFactory spanPropertiesFactory, Resources resources) {
        return new DeleteCompanyConfirmation(spanPropertiesFactory, resources);
    }

    public static CoreBuilder createCoreBuilder() {
        return new CoreBuilder();
    }
}
