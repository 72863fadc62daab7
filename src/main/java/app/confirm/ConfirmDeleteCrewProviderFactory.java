/*
 * Creates the delete-crew confirmation view model, forwarding a span-properties factory, app
 * resources and a SavedStateHandle unchanged to its constructor.
 */
package app.confirm;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;

public final class ConfirmDeleteCrewProviderFactory implements AnalyticsSource {
    public static ConfirmDeleteCrewViewModel createConfirmDeleteCrewViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources, SavedStateHandle lifecycleParam) {
        return new ConfirmDeleteCrewViewModel(spanPropertiesFactory, resources, lifecycleParam);
    }
}
