/*
 * Static factories for two view models: the note-deletion confirmation, built from span
 * properties, resources and saved state, and the main clock-in view model, which takes twenty-five
 * collaborators ranging from repositories to location, photo and socket services. Both methods
 * keep no state and only call a constructor, so the caller supplies every dependency and owns its
 * lifetime.
 */
package app.confirm;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSource;
import app.analytics.AnalyticsCoordinator;
import app.clockin.ClockInOutRequestBuilder;
import app.clockin.SpanPropertiesFactory;
import app.clockin5.ClockInMainViewModel;
import app.camera.ClockInService;
import app.camera.GalleryPicker;
import app.camera.PhotoCompressor;
import app.core.DateTimeHelper;
import app.core.GeocoderAddressFormatter;
import app.core.GeofenceViewModel;
import app.core.IntentFactory;
import app.location.LocationProvider;
import app.permission.PermissionRequester;
import app.photos2.PhotoPartsConverter;
import app.preferences.flow.AppPreferences;
import app.project.sorting.ProjectListContext;
import app.punches.ActivePunchCleaner;
import app.sync2.PhotoRepository;
import app.sync2.CompanyRepository;
import app.sync2.NotificationRepository;
import app.sync2.ProjectRepository;
import app.sync2.PunchRepository;
import app.sync2.TaskRepository;
import app.sync2.UserRepository;

import geocoding.GeocodingConverter;
import socketio.SocketIoManager;

public final class ConfirmDeleteNoteProviderFactory implements AnalyticsSource {
    /**
     * Forwards its three arguments unchanged and checks none of them, so a null reaches the
     * constructor as null.
     */
    public static ConfirmDeleteNoteViewModel createConfirmDeleteNoteViewModel(SpanPropertiesFactory spanPropertiesFactory, Resources resources, SavedStateHandle lifecycleParam) {
        return new ConfirmDeleteNoteViewModel(spanPropertiesFactory, resources, lifecycleParam);
    }

    /**
     * Arguments are passed on positionally in the order of the parameters, so adding, removing or
     * reordering a clock-in dependency means editing this signature and the constructor call below
     * together, and every caller must provide the new argument.
     */
    public static ClockInMainViewModel createClockInMainViewModel(Resources resources, ProjectRepository projectRepository, PunchRepository punchRepository, UserRepository userRepository, ClockInOutRequestBuilder clockInOutRequestBuilder, AppPreferences appPreferences, PhotoRepository photoRepository, PhotoCompressor photoCompressor, PhotoPartsConverter photoPartsConverter, PermissionRequester permissionRequester, GalleryPicker galleryPicker, TaskRepository taskRepository, DateTimeHelper dateTimeHelper, IntentFactory intentFactory, ClockInService clockInService, ActivePunchCleaner activePunchCleaner, GeocodingConverter geocodingConverter, LocationProvider locationProvider, GeocoderAddressFormatter geocoderAddressFormatter, ProjectListContext projectListContext, AnalyticsCoordinator analyticsCoordinator, NotificationRepository notificationRepository, CompanyRepository companyRepository, SocketIoManager socketIoManager, GeofenceViewModel geofenceViewModel) {
        // No default is filled in for any argument; each reference is handed over as received.
        return new ClockInMainViewModel(resources, projectRepository, punchRepository, userRepository, clockInOutRequestBuilder, appPreferences, photoRepository, photoCompressor, photoPartsConverter, permissionRequester, galleryPicker, taskRepository, dateTimeHelper, intentFactory, clockInService, activePunchCleaner, geocodingConverter, locationProvider, geocoderAddressFormatter, projectListContext, analyticsCoordinator, notificationRepository, companyRepository, socketIoManager, geofenceViewModel);
    }
}
