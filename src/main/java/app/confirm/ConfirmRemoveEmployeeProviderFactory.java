/*
 * Two static factories that build confirmation view models, one for removing an employee and one
 * for deleting a time policy, from the same three inputs: span-properties factory, resources and
 * saved state.
 */
package app.confirm;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;
import app.confirm.dialog.DeleteTimePolicyViewModel;

public final class ConfirmRemoveEmployeeProviderFactory implements AnalyticsSource {
    public static ConfirmRemoveEmployeeViewModel createConfirmRemoveEmployeeViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources, SavedStateHandle lifecycleParam) {
        return new ConfirmRemoveEmployeeViewModel(spanPropertiesFactory, resources, lifecycleParam);
    }

    /**
     * Same parameters as the factory above; only the created type differs.
     */
    public static DeleteTimePolicyViewModel createDeleteTimePolicyViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources, SavedStateHandle lifecycleParam) {
        return new DeleteTimePolicyViewModel(spanPropertiesFactory, resources, lifecycleParam);
    }
}
