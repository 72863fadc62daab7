/*
 * Static factories for two view models, one for a disconnect confirmation and one confirming
 * deletion of all travel time; the first needs span properties and resources, the second also
 * saved state.
 */
package app.confirm;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;
import app.confirm.dialog.DeleteAllTravelTimeConfirmation;

public final class DisconnectCompanyCamProviderFactory implements AnalyticsSource {
    public static DisconnectCompanyCamViewModel createDisconnectCompanyCamViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources) {
        return new DisconnectCompanyCamViewModel(spanPropertiesFactory, resources);
    }

    /**
     * Adds a SavedStateHandle that the first factory does not take.
     */
    public static DeleteAllTravelTimeConfirmation createDeleteAllTravelTimeConfirmation(SpanPropertiesFactory spanPropertiesFactory, Resources resources, SavedStateHandle lifecycleParam) {
        return new DeleteAllTravelTimeConfirmation(spanPropertiesFactory, resources, lifecycleParam);
    }
}
