/*
 * Builds a new BaseProjectDao on each call, passing the preferences, the permission list item
 * provider and the analytics coordinator to its constructor in that order.
 */
package model.factory;

import app.analytics.AnalyticsCoordinator;
import app.media.capture.PermissionListItemProvider;
import app.preferences.flow.AppPreferences;

/**
 * ModelFactoryModule
 *
 * <p>Creates {@link BaseProjectDao} instances from their dependencies.
 */
public final class ModelFactoryModule {

    /**
     * No state is kept between calls, so every call returns a fresh instance.
     */
    public static BaseProjectDao provideFactory(
            AppPreferences appPreferences,
            PermissionListItemProvider permissionListItemProvider,
            AnalyticsCoordinator analyticsCoordinator
    ) {
        return new BaseProjectDao(
                appPreferences,
                permissionListItemProvider,
                analyticsCoordinator
        );
    }
}
