/*
 * Static factories for the logout confirmation view model, the employee-deletion confirmation and
 * a notification flow helper; each calls its constructor with the given arguments, and the helper
 * needs none.
 */
package app.confirm;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSource;
import app.camera.NotificationFlowHelper;
import app.clockin.SpanPropertiesFactory;
import app.confirm.dialog.DeleteEmployeeConfirmation;

public final class LogoutConfirmProviderFactory implements AnalyticsSource {
    public static LogoutConfirmViewModel createLogoutConfirmViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources) {
        return new LogoutConfirmViewModel(spanPropertiesFactory, resources);
    }

    /**
     * Unlike the logout factory, this one takes saved state but no resources.
     */
    public static DeleteEmployeeConfirmation createDeleteEmployeeConfirmation(SpanPropertiesFactory spanPropertiesFactory, SavedStateHandle lifecycleParam) {
        return new DeleteEmployeeConfirmation(spanPropertiesFactory, lifecycleParam);
    }

    public static NotificationFlowHelper createNotificationFlowHelper() {
        return new NotificationFlowHelper();
    }
}
