/*
 * Wires the app's long-lived objects together: each provider field wraps a SwitchingProvider in
 * Dagger's DoubleCheck, so the first get runs that field's id through the switch in
 * SwitchingProvider.get and later gets return the same object. A case builds its object from other
 * fields' providers, so one first get can pull in a chain. For example, retrofit's first get
 * creates the HTTP cache, the network monitor, the preferences, the event bus and the Json. The
 * constructor stores application, then creates the resumed-activity tracker and registers it for
 * lifecycle callbacks. Activity-retained components come from RetainedBuilder, which keeps this
 * component as their parent.
 */
package app.di;

import android.content.Context;

import activity.ActivityLauncher;

import app.activity.resume.ResumedActivityTracker;
import app.camera.AnimationPresets;
import app.camera.ViewAnimationHolder;
import app.core.EventBus;
import app.core.IntentFactory;
import app.permission.PermissionChecker;

import com.solrolio.view.activity.main.MainActivity;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import deeplink.DeepLinkState;

import java.util.Collections;

import javax.inject.Provider;

import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The app component, the root of the program's components. It holds one provider per app-wide
 * class; each provider makes its instance once, on the first get, and hands that one out after.
 * The activity-retained components it builds take this component as their parent.
 */
public final class AppComponent implements SingletonComponent, GeneratedComponent,
        SingletonInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * The component itself, handed to each RetainedBuilder by retainedComponentBuilder so the
     * retained components built from it reach these same providers.
     */
    public final AppComponent self = this;

    /**
     * Set in the constructor body, which runs after every field initializer; the providers only
     * read it inside get, so no get may run before the constructor has stored it.
     */
    public final AppContext application;

    /**
     * The application, read through value by the classes that need the app context.
     */
    public final kotlin.Lazy<Context> contextSource;

    /**
     * Id 0. Cases 1 and 2 receive this same instance, so PermissionChecker and ActivityLauncher
     * share the tracker that the constructor registers for lifecycle callbacks.
     */
    public final Provider<ResumedActivityTracker> resumedActivityTracker =
            DoubleCheck.provider(new SwitchingProvider<ResumedActivityTracker>(this, 0));

    public final Provider<PermissionChecker> permissionChecker =
            DoubleCheck.provider(new SwitchingProvider<PermissionChecker>(this, 1));

    public final Provider<ActivityLauncher> activityLauncher =
            DoubleCheck.provider(new SwitchingProvider<ActivityLauncher>(this, 2));

    /**
     * Id 3: a ViewAnimationHolder over a fresh AnimationPresets; the DoubleCheck wrapper keeps
     * that first pair for the life of the component.
     */
    public final Provider<ViewAnimationHolder> splashScreenHelper =
            DoubleCheck.provider(new SwitchingProvider<ViewAnimationHolder>(this, 3));

    public final Provider<DeepLinkState> branchIoSessionManager =
            DoubleCheck.provider(new SwitchingProvider<DeepLinkState>(this, 4));

    /**
     * Id 5: one EventBus, handed to SocketIoManager, the HTTP client's AuthTokenInterceptor and
     * CompanyProgressSync, so all three hold the same bus.
     */
    public final Provider<EventBus> eventBus =
            DoubleCheck.provider(new SwitchingProvider<EventBus>(this, 5));

    public final Provider<IntentFactory> intentUtilsProvider =
            DoubleCheck.provider(new SwitchingProvider<IntentFactory>(this, 6));

    /**
     * Id 7. Its first get also runs json's first get and reads processScope; processScope is set
     * during field initialization, so it exists before any get can run.
     */
    public final Provider<app.preferences.flow.AppPreferences> appPreferences =
            DoubleCheck.provider(new SwitchingProvider<app.preferences.flow.AppPreferences>(this, 7));

    /**
     * Id 8: one Json configuration for the preferences, the database, the Retrofit converter,
     * PunchRepository and GeoFeatureBuilder, so they all encode and decode with the same settings.
     */
    public final Provider<kotlinx.serialization.json.Json> json =
            DoubleCheck.provider(new SwitchingProvider<kotlinx.serialization.json.Json>(this, 8));

    /**
     * Id 9, built on the application's resources; the alarm schedulers, notification helper,
     * report builders and several stores all receive this one instance.
     */
    public final Provider<app.core.DateTimeHelper> dateTimeUtils =
            DoubleCheck.provider(new SwitchingProvider<app.core.DateTimeHelper>(this, 9));

    /**
     * Id 10: the single AlarmScheduler that every scheduler from id 12 to id 19 wraps, so all of
     * them schedule through one object.
     */
    public final Provider<app.alarm.AlarmScheduler> alarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.AlarmScheduler>(this, 10));

    /**
     * Id 11; GeofenceOutsideScheduler, SystemGeofenceScheduler and DozeModeScheduler (ids 12, 16
     * and 17) receive this one instance.
     */
    public final Provider<app.camera.WorkingHoursChecker> workingScheduleHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.WorkingHoursChecker>(this, 11));

    public final Provider<app.alarm.GeofenceOutsideScheduler> localGeofenceOutsideScheduleAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.GeofenceOutsideScheduler>(this, 12));

    public final Provider<app.alarm.LocationTrackingScheduler> locationTrackingAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.LocationTrackingScheduler>(this, 13));

    public final Provider<app.alarm.TimeReminderScheduler> timeReminderAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.TimeReminderScheduler>(this, 14));

    public final Provider<app.alarm.GeoJsonSyncScheduler> geoJsonSyncAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.GeoJsonSyncScheduler>(this, 15));

    public final Provider<app.alarm.SystemGeofenceScheduler> systemGeofenceRefreshAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.SystemGeofenceScheduler>(this, 16));

    public final Provider<app.alarm.DozeModeScheduler> dozeModeCheckAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.DozeModeScheduler>(this, 17));

    public final Provider<app.alarm.FetchAppConfigAlarmScheduler> fetchAppConfigAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.FetchAppConfigAlarmScheduler>(this, 18));

    public final Provider<app.alarm.FetchUserAlarmScheduler> fetchUserAlarmHelper =
            DoubleCheck.provider(new SwitchingProvider<app.alarm.FetchUserAlarmScheduler>(this, 19));

    public final Provider<app.camera.WorkerChainManager> workerHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.WorkerChainManager>(this, 20));

    public final Provider<app.camera.NotificationFlowHelper> notificationFlowHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.NotificationFlowHelper>(this, 21));

    public final Provider<app.camera.NotificationHelper> notificationHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.NotificationHelper>(this, 22));

    /**
     * Id 23: the platform's LocationManager system service, cast from getSystemService;
     * LocationProvider (id 53) gets this instance.
     */
    public final Provider<android.location.LocationManager> locationManager =
            DoubleCheck.provider(new SwitchingProvider<android.location.LocationManager>(this, 23));

    public final Provider<app.media.capture.BatteryOptimizationChecker> batteryOptimizationStateProvider =
            DoubleCheck.provider(new SwitchingProvider<app.media.capture.BatteryOptimizationChecker>(this, 24));

    public final Provider<app.camera.PinnedProjectsStore> pinProjectHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.PinnedProjectsStore>(this, 25));

    public final Provider<app.core.PermissionRequester> permissionRequester =
            DoubleCheck.provider(new SwitchingProvider<app.core.PermissionRequester>(this, 26));

    public final Provider<app.places.PlacesInitializer> placeInitializer =
            DoubleCheck.provider(new SwitchingProvider<app.places.PlacesInitializer>(this, 27));

    public final Provider<app.camera.CompanyInviteChecker> companyProgressHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.CompanyInviteChecker>(this, 28));

    public final Provider<analytics.LogRocketHelper> logRocketHelper =
            DoubleCheck.provider(new SwitchingProvider<analytics.LogRocketHelper>(this, 29));

    public final Provider<activity.tracking.PhysicalActivityManager> physicalActivityRecognitionManager =
            DoubleCheck.provider(new SwitchingProvider<activity.tracking.PhysicalActivityManager>(this, 30));

    public final Provider<socketio.SocketIoManager> socketIoManager =
            DoubleCheck.provider(new SwitchingProvider<socketio.SocketIoManager>(this, 31));

    public final Provider<monitoring.DatadogManager> datadogManager =
            DoubleCheck.provider(new SwitchingProvider<monitoring.DatadogManager>(this, 32));

    public final Provider<app.analytics.FirebaseAnalyticsLogger> firebaseAnalyticsLogger =
            DoubleCheck.provider(new SwitchingProvider<app.analytics.FirebaseAnalyticsLogger>(this, 33));

    /**
     * Id 34: AppsFlyerLib's own process-wide instance, so the wrapper adds no second one; the
     * AppsFlyer analytics logger (id 35) and AppsFlyerManager (id 40) both get it.
     */
    public final Provider<com.appsflyer.AppsFlyerLib> appsFlyerInstance =
            DoubleCheck.provider(new SwitchingProvider<com.appsflyer.AppsFlyerLib>(this, 34));

    public final Provider<app.analytics.AnalyticsCoordinator> analyticsEngine =
            DoubleCheck.provider(new SwitchingProvider<app.analytics.AnalyticsCoordinator>(this, 35));

    public final Provider<analytics.AnalyticsTracker> analytics =
            DoubleCheck.provider(new SwitchingProvider<analytics.AnalyticsTracker>(this, 36));

    public final Provider<app.media.capture.AppStateTracker> appStateProvider =
            DoubleCheck.provider(new SwitchingProvider<app.media.capture.AppStateTracker>(this, 37));

    /**
     * Id 38; read by the HTTP client's cache-control interceptor, ShipBookLogger and several
     * repositories, so they all judge connectivity from one monitor.
     */
    public final Provider<app.media.capture.NetworkStateMonitor> networkStateProvider =
            DoubleCheck.provider(new SwitchingProvider<app.media.capture.NetworkStateMonitor>(this, 38));

    public final Provider<app.logging3.ShipBookLogger> shipBookLogger =
            DoubleCheck.provider(new SwitchingProvider<app.logging3.ShipBookLogger>(this, 39));

    public final Provider<app.attribution.AppsFlyerManager> appsFlyerManager =
            DoubleCheck.provider(new SwitchingProvider<app.attribution.AppsFlyerManager>(this, 40));

    public final Provider<app.clockin.ClockInOutRequestBuilder> requestBuilder =
            DoubleCheck.provider(new SwitchingProvider<app.clockin.ClockInOutRequestBuilder>(this, 41));

    public final Provider<core.ContextProvider> contextProvider =
            DoubleCheck.provider(new SwitchingProvider<core.ContextProvider>(this, 42));

    /**
     * Id 43: one database whose DAOs are handed out separately to ProjectRepository,
     * UserRepository, PunchRepository and GeoDayInfoRepository.
     */
    public final Provider<com.solrolio.datasource.db.AppDatabase> appDatabase =
            DoubleCheck.provider(new SwitchingProvider<com.solrolio.datasource.db.AppDatabase>(this, 43));

    public final Provider<app.sync2.AuthRepository> authRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.AuthRepository>(this, 44));

    /**
     * Id 45: the one Retrofit every API-backed repository calls create on; each create gives that
     * repository its own implementation of the API interface over the same client and converter.
     */
    public final Provider<retrofit2.Retrofit> retrofit =
            DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(this, 45));

    /**
     * Id 46: the on-disk HTTP cache that the client in id 45 writes to and that createGeoJsonCache
     * hands to ActivePunchCleaner, so the cleaner works on the cache the requests fill.
     */
    public final Provider<okhttp3.Cache> httpCache =
            DoubleCheck.provider(new SwitchingProvider<okhttp3.Cache>(this, 46));

    public final Provider<app.sync2.ProjectRepository> projectRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.ProjectRepository>(this, 47));

    public final Provider<app.sync2.UserRepository> userRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.UserRepository>(this, 48));

    /**
     * Id 49; ClockInService's OfflinePunchDataBuilder (id 51) queues offline clock requests
     * through this same repository and its clock-in/out request DAO.
     */
    public final Provider<app.sync2.PunchRepository> punchRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.PunchRepository>(this, 49));

    public final Provider<geocoding.GeocodingConverter> geocodingConverter =
            DoubleCheck.provider(new SwitchingProvider<geocoding.GeocodingConverter>(this, 50));

    public final Provider<app.camera.ClockInService> offlinePunchDataHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.ClockInService>(this, 51));

    public final Provider<app.core.GeocoderAddressFormatter> geoAddressUtils =
            DoubleCheck.provider(new SwitchingProvider<app.core.GeocoderAddressFormatter>(this, 52));

    /**
     * Id 53: its first get creates, where not yet made, the location manager, permission
     * requester, activity recognition manager and store, notification helper and worker chain
     * manager.
     */
    public final Provider<app.location.LocationProvider> locationProvider =
            DoubleCheck.provider(new SwitchingProvider<app.location.LocationProvider>(this, 53));

    public final Provider<geo.GeoUtils> geoHelper =
            DoubleCheck.provider(new SwitchingProvider<geo.GeoUtils>(this, 54));

    public final Provider<app.media.capture.ContextHolder> dozeModeStateProvider =
            DoubleCheck.provider(new SwitchingProvider<app.media.capture.ContextHolder>(this, 55));

    public final Provider<app.camera.ProjectClockInFilter> projectFilterHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.ProjectClockInFilter>(this, 56));

    public final Provider<activity.tracking.ActivityRepository> physicalActivityDataManager =
            DoubleCheck.provider(new SwitchingProvider<activity.tracking.ActivityRepository>(this, 57));

    public final Provider<app.sync2.GeoDayInfoRepository> geoRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.GeoDayInfoRepository>(this, 58));

    /**
     * Id 59: GeoTracker over a fresh GeoFeatureBuilder and the shared GeoDayInfoRepository (id
     * 58), whose first get in turn needs retrofit and the database.
     */
    public final Provider<app.geo.GeoTracker> clockHelper =
            DoubleCheck.provider(new SwitchingProvider<app.geo.GeoTracker>(this, 59));

    public final Provider<geofence.SystemGeofenceManager> systemGeofenceManager =
            DoubleCheck.provider(new SwitchingProvider<geofence.SystemGeofenceManager>(this, 60));

    public final Provider<app.sync2.NotificationRepository> notificationRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.NotificationRepository>(this, 61));

    public final Provider<app.sync2.AppRepository> configsRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.AppRepository>(this, 62));

    /** The location service's intent factory is the app's one. */
    public final Provider<IntentFactory> trackingManager = intentUtilsProvider;

    /** The worker's cleaner of cached active-punch answers works on the HTTP client's cache. */
    public static app.punches.ActivePunchCleaner createGeoJsonCache(AppComponent component) {
        // Each call makes a new cleaner, but every cleaner gets the one Cache from httpCache,
        // which this call creates if no get has run yet.
        return new app.punches.ActivePunchCleaner(component.httpCache.get());
    }

    // Work log part (ids 500-599).
    public final Provider<app.core.FontUtils> fontUtils =
            DoubleCheck.provider(new SwitchingProvider<app.core.FontUtils>(this, 500));

    /**
     * Id 501; the PDF row builder and PdfReportGenerator (id 509) both receive this instance.
     */
    public final Provider<app.media.capture.CurrencySymbolProvider> currencySymbolProvider =
            DoubleCheck.provider(new SwitchingProvider<app.media.capture.CurrencySymbolProvider>(this, 501));

    public final Provider<app.sync2.UnpaidBreakRepository> unpaidBreakRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.UnpaidBreakRepository>(this, 502));

    public final Provider<app.sync2.SyncRepository> syncRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.SyncRepository>(this, 503));

    public final Provider<app.sync2.ApiRepository> apiRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.ApiRepository>(this, 504));

    public final Provider<app.camera.ImageDownloader> downloadHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.ImageDownloader>(this, 505));

    /**
     * Id 506. PdfReportGenerator also receives it; TakeCameraPictureContract uses an
     * ImageFileHelper to create capture files and their URIs.
     */
    public final Provider<app.core.ImageFileHelper> fileUtils =
            DoubleCheck.provider(new SwitchingProvider<app.core.ImageFileHelper>(this, 506));

    public final Provider<report.ReportContextHolder> reportContextHolder =
            DoubleCheck.provider(new SwitchingProvider<report.ReportContextHolder>(this, 507));

    public final Provider<app.sync2.TravelTimeDataSource> workLogRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.TravelTimeDataSource>(this, 508));

    /**
     * Id 509: its first get also creates currencySymbolProvider and fileUtils if they do not exist
     * yet.
     */
    public final Provider<app.pdf2.PdfReportGenerator> pdfProvider =
            DoubleCheck.provider(new SwitchingProvider<app.pdf2.PdfReportGenerator>(this, 509));

    /**
     * The number passed, not the field's place among the others, picks the switch case: this field
     * runs case 200 and the next one case 201.
     */
    public final Provider<app.sync2.SubscriptionRepository> subscriptionRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.SubscriptionRepository>(this, 200));

    public final Provider<app.sync2.CompanyRepository> companyRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.CompanyRepository>(this, 201));

    // Clock-in and manual time part (ids 300-399).
    public final Provider<app.media.capture.BrimeVexBuilder> brimeVexModelProvider =
            DoubleCheck.provider(new SwitchingProvider<app.media.capture.BrimeVexBuilder>(this, 302));

    // Projects, work log, tasks and notes part (ids 400-499).
    public final Provider<app.sync2.SyncRepository2> syncRepository2 =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.SyncRepository2>(this, 400));

    /**
     * Id 401; its first get creates companyRepository (id 201) if it does not exist yet.
     */
    public final Provider<app.camera.CompanyProgressSync> userCompanyUpdateHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.CompanyProgressSync>(this, 401));

    // Notes and tasks part (ids 800-899).
    public final Provider<app.sync2.ClockRepository> clockRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.ClockRepository>(this, 800));

    /**
     * Id 801, built over the shared AppPreferences.
     */
    public final Provider<app.camera.NotePinHelper> notePinHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.NotePinHelper>(this, 801));

    // Task list and note entry part (ids 1300-1349).
    public final Provider<app.sync2.TaskRepository> taskRepository =
            DoubleCheck.provider(new SwitchingProvider<app.sync2.TaskRepository>(this, 1300));

    // Log-in part (ids 100-199).
    public final Provider<app.phone.PhoneNumberHelper> phoneNumberHelperProvider =
            DoubleCheck.provider(new SwitchingProvider<app.phone.PhoneNumberHelper>(this, 100));

    /**
     * Id 101, built over the shared AppPreferences.
     */
    public final Provider<app.camera.ResendCodeTimer> resendCodeTimerHelper =
            DoubleCheck.provider(new SwitchingProvider<app.camera.ResendCodeTimer>(this, 101));

    /**
     * Id 102, built over the shared AppPreferences and DateTimeHelper.
     */
    public final Provider<app.core.CodeFlowCheckLimiter> requestCodeFlowChecker =
            DoubleCheck.provider(new SwitchingProvider<app.core.CodeFlowCheckLimiter>(this, 102));

    /**
     * Id 103: one RegionViewModel for the life of the application, the same instance for every
     * caller.
     */
    public final Provider<app.region.RegionViewModel> phoneNumberRegionRepository =
            DoubleCheck.provider(new SwitchingProvider<app.region.RegionViewModel>(this, 103));

    /**
     * The process-wide scope: it lives as long as the application.
     */
    public final kotlinx.coroutines.CoroutineScope processScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));

    /**
     * Java runs the field initializers before this body, so every provider and processScope
     * already exist here; only application and contextSource are set now.
     */
    public AppComponent(AppContext application) {
        // Must come before the get below and before any other get, since most cases pass
        // owner.application to what they build.
        this.application = application;
        // lazyOf wraps the already-made application, so reading value computes nothing and always
        // returns this same application.
        this.contextSource = LazyKt.lazyOf(application);
        // The tracker learns of every resumed activity from here on.
        application.registerActivityLifecycleCallbacks(resumedActivityTracker.get());
    }

    /** No flag is set, so fragments keep Hilt's getContext fix (its default). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call, so each call can lead to a separate retained component; all
        // of them share this component as parent.
        return new RetainedBuilder(self);
    }

    /**
     * Builds the activity-retained component of one activity.
     */
    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {

        public final AppComponent parent;

        public SavedStateHandleHolder savedStateHandleHolder;

        public RetainedBuilder(AppComponent parent) {
            // The parent is fixed here; every component this builder builds gets the same one.
            this.parent = parent;
        }

        @Override
        public RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            // Returns the builder itself so the call can be chained with build.
            return this;
        }

        @Override
        public ClientComponentImpl build() {
            // Each build makes a new ClientComponentImpl over the same parent, so two builds never
            // share retained state.
            return new ClientComponentImpl(parent);
        }
    }

    /**
     * One provider class for every binding of this component; id picks what get makes.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        /**
         * Cases reach their dependencies through owner's fields, so a dependency comes from its
         * memoized provider rather than being built again.
         */
        public final AppComponent owner;

        /**
         * Fixed at construction; each get of this provider runs the same case.
         */
        public final int id;

        public SwitchingProvider(AppComponent owner, int id) {
            this.owner = owner;
            this.id = id;
        }

        /**
         * The cast is unchecked: the T given at construction must match what the id's case builds,
         * or the caller fails with a ClassCastException when it uses the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // get keeps nothing itself: two gets on a bare SwitchingProvider build two objects for
            // most ids; only the DoubleCheck wrapper on each field makes one. Ids 23, 34, 54 and
            // 56 return objects that already exist elsewhere.
            switch (id) {
                case 0:
                    // Only the main activity is tracked as the activity that results come back to.
                    return (T) new ResumedActivityTracker(
                            Collections.singleton(JvmClassMappingKt.getKotlinClass(MainActivity.class)));
                case 1:
                    // The tracker comes through its provider, so this is the instance already
                    // created and registered by the constructor.
                    return (T) new PermissionChecker(owner.application, owner.resumedActivityTracker.get());
                case 2:
                    return (T) new ActivityLauncher(owner.resumedActivityTracker.get());
                case 3:
                    return (T) new ViewAnimationHolder(new AnimationPresets());
                case 4:
                    return (T) new DeepLinkState();
                case 5:
                    return (T) new EventBus();
                case 6:
                    // Id 6; trackingManager is this same provider, so the location service and the
                    // app share one IntentFactory.
                    return (T) new IntentFactory(owner.application);
                case 7:
                    // The PreferencesStore is created inline and held by no field here, so it is
                    // reached only through this AppPreferences.
                    return (T) new app.preferences.flow.AppPreferences(new app.preferences.PreferencesStore(owner.application), owner.processScope, owner.json.get());
                case 8:
                    return (T) app.confirm.JsonAndConfigProviders.createJsonConfiguration();
                case 9:
                    return (T) new app.core.DateTimeHelper(owner.application.getResources());
                case 10:
                    // Cases 12 to 19 all call owner.alarmHelper.get(), so this one scheduler sits
                    // under each of them.
                    return (T) new app.alarm.AlarmScheduler(owner.application, owner.dateTimeUtils.get());
                case 11:
                    return (T) new app.camera.WorkingHoursChecker(owner.appPreferences.get(), owner.dateTimeUtils.get());
                case 12:
                    return (T) new app.alarm.GeofenceOutsideScheduler(owner.alarmHelper.get(), owner.workingScheduleHelper.get());
                case 13:
                    return (T) new app.alarm.LocationTrackingScheduler(owner.alarmHelper.get(), owner.appPreferences.get(), owner.dateTimeUtils.get());
                case 14:
                    return (T) new app.alarm.TimeReminderScheduler(owner.alarmHelper.get(), owner.appPreferences.get(), owner.dateTimeUtils.get());
                case 15:
                    return (T) new app.alarm.GeoJsonSyncScheduler(owner.alarmHelper.get(), owner.appPreferences.get(), owner.dateTimeUtils.get());
                case 16:
                    return (T) new app.alarm.SystemGeofenceScheduler(owner.alarmHelper.get(), owner.workingScheduleHelper.get(), owner.appPreferences.get());
                case 17:
                    return (T) new app.alarm.DozeModeScheduler(owner.alarmHelper.get(), owner.workingScheduleHelper.get(), owner.appPreferences.get());
                case 18:
                    return (T) new app.alarm.FetchAppConfigAlarmScheduler(owner.alarmHelper.get(), owner.appPreferences.get(), owner.dateTimeUtils.get());
                case 19:
                    return (T) new app.alarm.FetchUserAlarmScheduler(owner.alarmHelper.get(), owner.appPreferences.get(), owner.dateTimeUtils.get());
                case 20:
                    return (T) new app.camera.WorkerChainManager((androidx.work.impl.WorkManagerImpl) androidx.work.WorkManager.getInstance(owner.application));
                case 21:
                    return (T) new app.camera.NotificationFlowHelper();
                case 22:
                    // The notification manager is the platform service, read once here and kept
                    // inside the single NotificationHelper.
                    return (T) new app.camera.NotificationHelper(owner.application, (android.app.NotificationManager) owner.application.getSystemService(android.content.Context.NOTIFICATION_SERVICE), owner.dateTimeUtils.get());
                case 23:
                    return (T) (android.location.LocationManager) owner.application.getSystemService(android.content.Context.LOCATION_SERVICE);
                case 24:
                    return (T) new app.media.capture.BatteryOptimizationChecker(owner.application);
                case 25:
                    return (T) new app.camera.PinnedProjectsStore(owner.appPreferences.get());
                case 26:
                    return (T) new app.core.PermissionRequester(owner.application);
                case 27:
                    return (T) new app.places.PlacesInitializer(owner.application);
                case 28:
                    return (T) new app.camera.CompanyInviteChecker(owner.appPreferences.get());
                case 29:
                    return (T) new analytics.LogRocketHelper(owner.application, owner.appPreferences.get());
                case 30:
                    // The activity recognition client comes from Google Play services for the
                    // application context.
                    return (T) new activity.tracking.PhysicalActivityManager(com.google.android.gms.location.ActivityRecognition.getClient(owner.application), owner.application, owner.appPreferences.get());
                case 31:
                    return (T) new socketio.SocketIoManager(owner.appPreferences.get(), owner.eventBus.get());
                case 32:
                    return (T) new monitoring.DatadogManager(owner.application, owner.appPreferences.get());
                case 33:
                    return (T) new app.analytics.FirebaseAnalyticsLogger(com.google.firebase.analytics.FirebaseAnalytics.getInstance(owner.application));
                case 34:
                    return (T) com.appsflyer.AppsFlyerLib.getInstance();
                case 35:
                    // The coordinator gets four loggers: the Firebase one (id 33) and the
                    // AppsFlyer instance (id 34) are shared providers, while the Facebook and
                    // Branch loggers are created inline for it alone.
                    return (T) new app.analytics.AnalyticsCoordinator(owner.firebaseAnalyticsLogger.get(), new app.analytics.FacebookAnalyticsLogger(com.facebook.appevents.AppEventsLogger.newLogger(owner.application)), new app.analytics.BranchIoAnalyticsLogger(owner.application), new app.analytics.AppsFlyerAnalyticsLogger(owner.application, owner.appsFlyerInstance.get()));
                case 36:
                    // Receives the same FirebaseAnalyticsLogger as the coordinator of id 35, since
                    // both read owner.firebaseAnalyticsLogger.
                    return (T) new analytics.AnalyticsTracker(owner.analyticsEngine.get(), owner.firebaseAnalyticsLogger.get());
                case 37:
                    return (T) new app.media.capture.AppStateTracker();
                case 38:
                    // SpeedTestRunner is created inline for the monitor; the AppStateTracker is
                    // the shared one of id 37.
                    return (T) new app.media.capture.NetworkStateMonitor(owner.application, new app.media.capture.SpeedTestRunner(owner.appPreferences.get()), owner.appStateProvider.get(), owner.appPreferences.get());
                case 39:
                    // ShipBookLogger gets a FirebaseCrashlyticsHelper, which writes session ids
                    // into crash reports as custom keys.
                    return (T) new app.logging3.ShipBookLogger(new app.crashlytics.FirebaseCrashlyticsHelper(com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()), owner.appPreferences.get(), owner.networkStateProvider.get());
                case 40:
                    // The ConditionalLogger is created inline for this manager alone and reads the
                    // shared preferences.
                    return (T) new app.attribution.AppsFlyerManager(owner.application, owner.appsFlyerInstance.get(), owner.appPreferences.get(), new app.logging3.ConditionalLogger(owner.appPreferences.get()));
                case 41:
                    // The first get of the request builder also creates AppsFlyerManager (id 40)
                    // if needed.
                    return (T) new app.clockin.ClockInOutRequestBuilder(owner.appPreferences.get(), owner.dateTimeUtils.get(), owner.appsFlyerManager.get());
                case 42:
                    return (T) new core.ContextProvider(owner.application);
                case 43:
                    // The database is created with the shared Json, the same one the preferences
                    // and Retrofit use.
                    return (T) com.solrolio.datasource.db.AppDatabase.create(owner.application, owner.json.get());
                case 44:
                    return (T) new app.sync2.AuthRepository(owner.retrofit.get().create(app.api.AuthApi.class));
                case 45:
                    // The client is built on the same Cache as id 46, and the converter decodes
                    // bodies with the shared Json for the "application/json" media type.
                    return (T) app.network2.RetrofitFactory.createRetrofit(app.network2.HttpClientFactory.INSTANCE.createHttpClient(
                            new net.quameren.ContentTypeInterceptor(), new okhttp3.logging.HttpLoggingInterceptor(),
                            new net.quameren.AcceptHeaderInterceptor(), new com.chuckerteam.chucker.api.ChuckerInterceptor(owner.application),
                            new net.quameren.AuthTokenInterceptor(owner.appPreferences.get(), owner.eventBus.get()),
                            new net.quameren.PlatformHeaderInterceptor(), new net.quameren.VersionHeaderInterceptor(),
                            // Offline: whatever the cache holds, up to a week old; online: always fresh.
                            new net.quameren.CacheControlInterceptor(owner.networkStateProvider.get(),
                                    new okhttp3.CacheControl.Builder().onlyIfCached().maxStale(7, java.util.concurrent.TimeUnit.DAYS).build(),
                                    new okhttp3.CacheControl.Builder().maxAge(0, java.util.concurrent.TimeUnit.SECONDS).build()),
                            owner.httpCache.get()),
                            retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(owner.json.get(), okhttp3.MediaType.get("application/json")));
                case 46:
                    // The cache lives in the "http" folder under the app's cache directory; its
                    // limit is 10L * 1024 * 1024 = 10,485,760 bytes, computed as a long.
                    return (T) new okhttp3.Cache(new java.io.File(owner.application.getCacheDir(), "http"), 10L * 1024 * 1024);
                case 47:
                    // LastFetchTimestampStore is created inline; the three DAOs all come from the
                    // one database of id 43.
                    return (T) new app.sync2.ProjectRepository(new app.camera.LastFetchTimestampStore(owner.appPreferences.get(), owner.dateTimeUtils.get()), owner.networkStateProvider.get(), owner.retrofit.get().create(app.api.ProjectApi.class), owner.appDatabase.get().baseProjectDao(), owner.appDatabase.get().projectDao(), owner.appDatabase.get().userDao());
                case 48:
                    return (T) new app.sync2.UserRepository(owner.retrofit.get().create(app.api.UserApi.class), owner.appDatabase.get().userDao(), owner.networkStateProvider.get());
                case 49:
                    return (T) new app.sync2.PunchRepository(owner.retrofit.get().create(app.api.PunchApi.class), owner.appDatabase.get().clockInOutRequestDao(), owner.appDatabase.get().instantlyPunchRequestDao(), owner.appDatabase.get().punchDao(), owner.networkStateProvider.get(), owner.json.get());
                case 50:
                    return (T) new geocoding.GeocodingConverter(owner.application);
                case 51:
                    // The OfflinePunchDataBuilder is created inline but built on the shared
                    // preferences, DateTimeHelper and PunchRepository, so its queued requests land
                    // in the same DAO the repository reads.
                    return (T) new app.camera.ClockInService(owner.projectRepository.get(), new app.clockin.OfflinePunchDataBuilder(owner.appPreferences.get(), owner.dateTimeUtils.get(), owner.punchRepository.get()), owner.dateTimeUtils.get());
                case 52:
                    return (T) new app.core.GeocoderAddressFormatter(owner.application);
                case 53:
                    // The location request asks for high accuracy at an interval of 10_000L
                    // milliseconds, that is 10 seconds.
                    return (T) new app.location.LocationProvider(owner.application, new gms.DeviceLocationClient(owner.application), owner.locationManager.get(), new com.google.android.gms.location.LocationRequest.Builder(com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build(), owner.permissionRequester.get(), owner.dateTimeUtils.get(), owner.physicalActivityRecognitionManager.get(), owner.physicalActivityDataManager.get(), owner.notificationHelper.get(), owner.workerHelper.get());
                case 54:
                    // A Kotlin object's INSTANCE: the same object whether taken through the
                    // wrapper or directly.
                    return (T) geo.GeoUtils.INSTANCE;
                case 55:
                    return (T) new app.media.capture.ContextHolder(owner.application);
                case 56:
                    // Also a Kotlin object, so the provider only hands out the existing instance.
                    return (T) app.camera.ProjectClockInFilter.INSTANCE;
                case 57:
                    return (T) new activity.tracking.ActivityRepository(owner.appPreferences.get());
                case 58:
                    return (T) new app.sync2.GeoDayInfoRepository(owner.retrofit.get().create(app.api.GeoApi.class), owner.appDatabase.get().geoDayInfoDao());
                case 59:
                    return (T) new app.geo.GeoTracker(new app.geo.GeoFeatureBuilder(owner.dateTimeUtils.get(), owner.json.get(), owner.appPreferences.get(), owner.networkStateProvider.get()), owner.dateTimeUtils.get(), owner.geoRepository.get());
                case 60:
                    // The geofencing client is created inline for this manager alone.
                    return (T) new geofence.SystemGeofenceManager(owner.application, new gms.DeviceGeofencingClient());
                case 61:
                    return (T) new app.sync2.NotificationRepository(owner.retrofit.get().create(app.api.NotificationApi.class));
                case 62:
                    return (T) new app.sync2.AppRepository(owner.retrofit.get().create(app.api.AppConfigApi.class));
                case 500:
                    return (T) new app.core.FontUtils(owner.application);
                case 501:
                    // PhoneNumberUtil.getInstance returns the phone-number library's own shared
                    // instance.
                    return (T) new app.media.capture.CurrencySymbolProvider(owner.application, owner.appPreferences.get(),
                            com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance());
                case 502:
                    return (T) new app.sync2.UnpaidBreakRepository(owner.retrofit.get().create(app.api.UnpaidBreakApi.class));
                case 503:
                    return (T) new app.sync2.SyncRepository(owner.retrofit.get().create(app.api.ThirdPartyApi.class));
                case 504:
                    return (T) new app.sync2.ApiRepository(owner.retrofit.get().create(app.api.PeltaTixApi.class));
                case 505:
                    // Gets its own BitmapLoader; case 302 creates a separate one.
                    return (T) new app.camera.ImageDownloader(owner.application, new app.core.BitmapLoader(owner.application), owner.dateTimeUtils.get());
                case 506:
                    return (T) new app.core.ImageFileHelper(owner.application);
                case 507:
                    return (T) new report.ReportContextHolder(owner.application);
                case 508:
                    return (T) new app.sync2.TravelTimeDataSource(owner.retrofit.get().create(app.api.WorkLogApi.class));
                // The braces scope printAttributes and rowBuilder to this case alone.
                case 509: {
                    // The reports are laid out on A4 pages (PdfReportDocument).
                    android.print.PrintAttributes printAttributes = new android.print.PrintAttributes.Builder()
                            .setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
                            .setResolution(new android.print.PrintAttributes.Resolution("pdf", "pdf", 300, 300))
                            .setMinMargins(android.print.PrintAttributes.Margins.NO_MARGINS)
                            .build();
                    // One row builder serves both the generator and the EmployeeDayReportMapper,
                    // so both lay out rows the same way.
                    report.PdfReportRowBuilder rowBuilder = new report.PdfReportRowBuilder(owner.application,
                            owner.dateTimeUtils.get(), owner.currencySymbolProvider.get());
                    return (T) new app.pdf2.PdfReportGenerator(owner.application, printAttributes, owner.appPreferences.get(),
                            owner.application.getResources(), owner.dateTimeUtils.get(), rowBuilder,
                            new report.EmployeeDayReportMapper(owner.application, owner.dateTimeUtils.get(), rowBuilder),
                            owner.fileUtils.get(), owner.currencySymbolProvider.get());
                }
                case 302:
                    // A second, separate BitmapLoader; it shares nothing with the one of case 505.
                    return (T) new app.media.capture.BrimeVexBuilder(owner.application, new app.core.BitmapLoader(owner.application));
                case 400:
                    return (T) new app.sync2.SyncRepository2(owner.retrofit.get().create(app.api.IntegrationSyncApi.class));
                case 401:
                    return (T) new app.camera.CompanyProgressSync(owner.appPreferences.get(), owner.companyRepository.get(), owner.eventBus.get());
                case 200:
                    return (T) new app.sync2.SubscriptionRepository(owner.retrofit.get().create(app.api.SubscriptionApi.class));
                case 201:
                    // Both API interfaces are created from the same Retrofit, so company and time
                    // zone calls go through one client.
                    return (T) new app.sync2.CompanyRepository(owner.retrofit.get().create(app.api.CompanyApi.class),
                            owner.retrofit.get().create(app.api.TimeZoneApi.class));
                case 100:
                    return (T) new app.phone.PhoneNumberHelper();
                case 101:
                    return (T) new app.camera.ResendCodeTimer(owner.appPreferences.get());
                case 102:
                    return (T) new app.core.CodeFlowCheckLimiter(owner.appPreferences.get(), owner.dateTimeUtils.get());
                case 103:
                    return (T) new app.region.RegionViewModel(owner.application);
                case 800:
                    return (T) new app.sync2.ClockRepository(owner.networkStateProvider.get(), owner.retrofit.get().create(app.api.NotesApi.class));
                case 801:
                    return (T) new app.camera.NotePinHelper(owner.appPreferences.get());
                case 1300:
                    return (T) new app.sync2.TaskRepository(owner.networkStateProvider.get(), owner.retrofit.get().create(app.api.TaskApi.class));
                default:
                    // An id with no case fails on its first get; for example
                    // SwitchingProvider(this, 510).get() throws an AssertionError carrying 510.
                    throw new AssertionError(id);
            }
        }
    }
}
