package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.clockin2.MainActivityViewModel;
import app.onboarding3.BaseViewModel;

import com.solrolio.viewModel.introInfo.IntroVideoViewModel;
import com.solrolio.viewModel.launchPoint.LaunchPointViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the view-model component of one view model. The activity component's factory asks it for
 * the view model whose class name is among the activity's view-model keys.
 */
public final class ViewModelComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(AppComponent parent, ClientComponentImpl clientComponent) {
        this.parent = parent;
        this.clientComponent = clientComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        ViewModelComponentImpl component = new ViewModelComponentImpl(parent);
        component.savedStateHandle = savedStateHandle;
        return component;
    }

    /**
     * The view-model component: one provider per view model, keyed by the view model's class name.
     * Each get makes a new view model.
     */
    public static final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        public final AppComponent parent;

        /** The view model's own saved state: its screen's arguments and what it saved. */
        public SavedStateHandle savedStateHandle;

        public ViewModelComponentImpl(AppComponent parent) {
            this.parent = parent;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(3);
            builder.put("app.clockin2.MainActivityViewModel", new SwitchingProvider(this, 0));
            builder.put("com.solrolio.viewModel.launchPoint.LaunchPointViewModel", new SwitchingProvider(this, 1));
            builder.put("com.solrolio.viewModel.introInfo.IntroVideoViewModel", new SwitchingProvider(this, 2));
            // Work log part (ids 500-599).
            builder.put("app.timeclock.viewmodel.UnpaidBreakViewModel", new SwitchingProvider(this, 500));
            builder.put("app.timeoff.reason.ReasonDialogViewModel", new SwitchingProvider(this, 501));
            builder.put("app.traveltime.TravelTimeDetailViewModel", new SwitchingProvider(this, 502));
            builder.put("app.confirm.dialog.DeleteUnpaidBreakViewModel", new SwitchingProvider(this, 503));
            builder.put("app.confirm.dialog.DeleteTravelTimeViewModel", new SwitchingProvider(this, 504));
            builder.put("app.confirm.dialog.DeleteAllTravelTimeConfirmation", new SwitchingProvider(this, 505));
            builder.put("app.worklog.PayPeriodViewModel", new SwitchingProvider(this, 506));
            builder.put("app.ui.daterange.DateRangeViewModel", new SwitchingProvider(this, 507));
            builder.put("app.export.viewmodel.PayPeriodExportViewModel", new SwitchingProvider(this, 508));
            builder.put("payperiod.PayPeriodOptionsViewModel", new SwitchingProvider(this, 509));
            builder.put("payperiod.TimestampViewModel", new SwitchingProvider(this, 510));
            return LazyClassKeyMap.of(builder.build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        /**
         * Sets the fields every screen view model reads from its base class.
         */
        public <T extends BaseViewModel> T injectBaseViewModel(T viewModel) {
            viewModel.resource = parent.application.getResources();
            viewModel.appEventBus = parent.eventBus.get();
            viewModel.networkStateProvider = parent.networkStateProvider.get();
            return viewModel;
        }
    }

    public static final class SwitchingProvider implements Provider<ViewModel> {

        public final ViewModelComponentImpl component;

        public final int id;

        public SwitchingProvider(ViewModelComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public ViewModel get() {
            AppComponent l = component.parent;
            switch (id) {
                case 0:
                    return component.injectBaseViewModel(new MainActivityViewModel(l.workerHelper.get(),
                            l.notificationFlowHelper.get(), l.appPreferences.get(), l.analyticsEngine.get(),
                            l.appDatabase.get(), l.authRepository.get(), l.requestBuilder.get(),
                            l.locationManager.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                            l.batteryOptimizationStateProvider.get(), l.locationTrackingAlarmHelper.get(),
                            l.timeReminderAlarmHelper.get(), l.workingScheduleHelper.get(),
                            l.geoJsonSyncAlarmHelper.get(), l.systemGeofenceRefreshAlarmHelper.get(),
                            l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(),
                            l.fetchUserAlarmHelper.get(), l.shipBookLogger.get(), l.pinProjectHelper.get(),
                            l.permissionRequester.get(), l.placeInitializer.get(), l.companyProgressHelper.get(),
                            l.logRocketHelper.get(), l.notificationHelper.get(),
                            l.physicalActivityRecognitionManager.get(), l.socketIoManager.get(),
                            l.datadogManager.get()));
                case 1:
                    return component.injectBaseViewModel(new LaunchPointViewModel(l.appPreferences.get()));
                case 2:
                    return component.injectBaseViewModel(new IntroVideoViewModel(l.contextProvider.get(),
                            l.appDatabase.get(), l.permissionRequester.get(), l.analytics.get(), l.appPreferences.get(),
                            l.application.getResources()));
                case 500:
                    return component.injectBaseViewModel(new app.timeclock.viewmodel.UnpaidBreakViewModel(component.savedStateHandle, l.dateTimeUtils.get()));
                case 501:
                    return component.injectBaseViewModel(new app.timeoff.reason.ReasonDialogViewModel(component.savedStateHandle, l.appPreferences.get()));
                case 502:
                    return component.injectBaseViewModel(new app.traveltime.TravelTimeDetailViewModel(component.savedStateHandle));
                case 503:
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteUnpaidBreakViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 504:
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteTravelTimeViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 505:
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteAllTravelTimeConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 506:
                    return component.injectBaseViewModel(new app.worklog.PayPeriodViewModel(component.savedStateHandle, l.appPreferences.get()));
                case 507:
                    return component.injectBaseViewModel(new app.ui.daterange.DateRangeViewModel(component.savedStateHandle, l.dateTimeUtils.get()));
                case 508:
                    return component.injectBaseViewModel(new app.export.viewmodel.PayPeriodExportViewModel(component.savedStateHandle, l.dateTimeUtils.get()));
                case 509:
                    return component.injectBaseViewModel(new payperiod.PayPeriodOptionsViewModel());
                case 510:
                    return component.injectBaseViewModel(new payperiod.TimestampViewModel());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
