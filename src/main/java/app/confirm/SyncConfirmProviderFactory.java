/*
 * Static factories for the sync confirmation view model, which needs span properties and
 * resources, and for a profile placeholder view model, which is built with no arguments.
 */
package app.confirm;

import android.content.res.Resources;

import analytics.AnalyticsSource;
import app.clockin.SpanPropertiesFactory;
import app.profile.ProfilePlaceholderViewModel;

public final class SyncConfirmProviderFactory implements AnalyticsSource {
    public static SyncConfirmViewModel createSyncConfirmViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources) {
        return new SyncConfirmViewModel(spanPropertiesFactory, resources);
    }

    public static ProfilePlaceholderViewModel createProfilePlaceholderViewModel() {
        return new ProfilePlaceholderViewModel();
    }
}
