/*
 * Builds the view models of the app's screens for Hilt's view-model factory. The factory hands
 * this builder the SavedStateHandle and lifecycle of the one view model it is about to create,
 * calls build, and asks the new component for its map from class name to provider. The provider
 * for the requested class then builds the view model. One SwitchingProvider type serves every view
 * model: its integer id picks a case in get, which calls a constructor or factory method with
 * dependencies read from the app-level component, plus helper objects made fresh for that call.
 * Every case passes the new view model through injectBaseViewModel before returning it, so the
 * base-class fields are filled in after construction.
 */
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

    /**
     * The app-level component that owns every shared dependency. build hands it to each new
     * component, and every SwitchingProvider reaches it through that component's parent field,
     * where get names it l.
     */
    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    /**
     * Held here only until build, which copies this reference into the new component. Setting a
     * different handle afterwards changes only the next component built, not one already handed
     * out.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    /**
     * Only the parent components are fixed at construction. The per-view-model inputs arrive later
     * through the two setter methods, which the builder interface expects to be called before
     * build.
     */
    public ViewModelComponentBuilder(AppComponent parent, ClientComponentImpl clientComponent) {
        this.parent = parent;
        this.clientComponent = clientComponent;
    }

    /**
     * Takes the SavedStateHandle made for the one view model being created. Returning this lets
     * the call chain straight into viewModelLifecycle and build.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    /**
     * Takes the lifecycle made for the view model and returns this so the calls chain, as the
     * builder interface requires.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    /**
     * Each call makes a new component, so one view model's handle never reaches another's
     * component. If savedStateHandle was never called, the field is null. The component's handle
     * is then null as well, and any case below that passes component.savedStateHandle hands that
     * null to its view model's constructor.
     */
    @Override
    public ViewModelComponentImpl build() {
        // The new component keeps only the app component. Everything a case needs is read from it
        // later, when SwitchingProvider.get runs, not here.
        ViewModelComponentImpl component = new ViewModelComponentImpl(parent);
        // Assigned as a field rather than passed to the constructor, so the component exists first
        // and is filled afterwards. The cases read this field when get runs, not when the map is
        // built.
        component.savedStateHandle = savedStateHandle;
        return component;
    }

    /**
     * The view-model component: one provider per view model, keyed by the view model's class name.
     * Each get makes a new view model.
     */
    public static final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        /**
         * Every case in SwitchingProvider.get reads its shared dependencies through this
         * reference, so each view model built from this component shares the app component's
         * instances.
         */
        public final AppComponent parent;

        /** The view model's own saved state: its screen's arguments and what it saved. */
        public SavedStateHandle savedStateHandle;

        /**
         * Takes only the app component. savedStateHandle is assigned by build right after this
         * constructor returns, so it is still null while the constructor runs.
         */
        public ViewModelComponentImpl(AppComponent parent) {
            this.parent = parent;
        }

        /**
         * Builds a new map and new providers on each call. Every provider keeps a reference to
         * this component, not a copy of its handle, so the handle a view model receives is
         * whatever component.savedStateHandle holds when that provider's get runs. As a trace: a
         * request for app.user.register.ContactInviteViewModel finds the provider made with id
         * 3202, and its get reaches case 3202, which passes this component's handle as the first
         * constructor argument.
         */
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // The argument is only the starting capacity the builder sizes its map for. The map
            // grows to hold every entry put below, so this number need not match the count of
            // entries.
            MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(3);
            // Each key is a class name written as a string and is matched to the requested class
            // by that name. A nested class would need its binary name with a dollar sign, so a key
            // that differs from getName() by a single character makes the lookup miss. The number
            // is the case label in SwitchingProvider.get that builds the class.
            builder.put("app.clockin2.MainActivityViewModel", new SwitchingProvider(this, 0));
            builder.put("com.solrolio.viewModel.launchPoint.LaunchPointViewModel", new SwitchingProvider(this, 1));
            // Ids only have to equal a case label in get. They need not follow the order of keys
            // or run without gaps, as the jump from 2 to 10 on the next entry shows.
            builder.put("com.solrolio.viewModel.introInfo.IntroVideoViewModel", new SwitchingProvider(this, 2));
            builder.put("com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel", new SwitchingProvider(this, 10));
            builder.put("app.onboarding2.PhoneNumberViewModel", new SwitchingProvider(this, 11));
            builder.put("app.onboarding2.EditScreenViewModel", new SwitchingProvider(this, 12));
            builder.put("com.solrolio.viewModel.payPeriod.SetupPayPeriodViewModel", new SwitchingProvider(this, 13));
            // Some keys have no package prefix beyond one segment, as here. The key still has to
            // be the class's full name exactly as getName() returns it, whatever its depth.
            builder.put("viewmodel.ProjectPermissionViewModel", new SwitchingProvider(this, 14));
            builder.put("viewmodel.VegasOnboardingViewModel", new SwitchingProvider(this, 15));
            // The older pager owner onboarding.
            builder.put("com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel", new SwitchingProvider(this, 16));
            builder.put("com.solrolio.viewModel.onboarding.firstStep.OnboardingSetupCompanyViewModel", new SwitchingProvider(this, 17));
            builder.put("com.solrolio.viewModel.onboarding.firstStep.OnboardingManualClockInPermissionViewModel", new SwitchingProvider(this, 18));
            builder.put("com.solrolio.viewModel.onboarding.secondStep.OnboardingCreateFirstProjectInfoViewModel", new SwitchingProvider(this, 19));
            // The older pager employee and Vegas onboarding containers.
            builder.put("com.solrolio.viewModel.onboarding.employee.EmployeeOnboardingContainerViewModel", new SwitchingProvider(this, 20));
            builder.put("com.solrolio.viewModel.onboarding.vegas.VegasOnboardingContainerViewModel", new SwitchingProvider(this, 21));
            builder.put("com.solrolio.viewModel.onboarding.firstStep.OnboardingPrivaLiaViewModel", new SwitchingProvider(this, 22));
            builder.put("viewmodel.FirstNameViewModel", new SwitchingProvider(this, 23));
            // Last of the run of ids from 10 to 24. Each of those ids has its own case in get,
            // placed after the work-log and invite cases rather than next to ids 0 to 2.
            builder.put("com.solrolio.viewModel.dialog.permission.BackgroundLocationPermissionViewModel", new SwitchingProvider(this, 24));
            // Clock-in and manual time part (ids 300-399).
            builder.put("manualentry.ManualTimeEntryViewModel", new SwitchingProvider(this, 301));
            builder.put("app.clockin5.ClockInMainViewModel", new SwitchingProvider(this, 303));
            // The case for 304 comes before the case for 303 in get. A switch on an int jumps by
            // value, so the order of cases has no effect on which one runs.
            builder.put("ui.map2.MapViewModel", new SwitchingProvider(this, 304));
            builder.put("app.clockinout.dialog.ClockInOutDialogViewModel", new SwitchingProvider(this, 310));
            builder.put("onclock.OnClockViewModel", new SwitchingProvider(this, 311));
            // Work log part (ids 500-599).
            builder.put("app.timeclock.viewmodel.UnpaidBreakViewModel", new SwitchingProvider(this, 500));
            builder.put("app.timeoff.reason.ReasonDialogViewModel", new SwitchingProvider(this, 501));
            builder.put("app.traveltime.TravelTimeDetailViewModel", new SwitchingProvider(this, 502));
            builder.put("app.confirm.dialog.DeleteUnpaidBreakViewModel", new SwitchingProvider(this, 503));
            builder.put("app.confirm.dialog.DeleteTravelTimeViewModel", new SwitchingProvider(this, 504));
            builder.put("app.confirm.dialog.DeleteAllTravelTimeConfirmation", new SwitchingProvider(this, 505));
            // Work-log ids 500 to 511 each map one-to-one to a case. Ids 503 to 505 build
            // confirmation dialogs, which take the static SpanPropertiesFactory instance, the
            // resources and the saved handle.
            builder.put("app.worklog.PayPeriodViewModel", new SwitchingProvider(this, 506));
            builder.put("app.ui.daterange.DateRangeViewModel", new SwitchingProvider(this, 507));
            builder.put("app.export.viewmodel.PayPeriodExportViewModel", new SwitchingProvider(this, 508));
            builder.put("payperiod.PayPeriodOptionsViewModel", new SwitchingProvider(this, 509));
            builder.put("payperiod.TimestampViewModel", new SwitchingProvider(this, 510));
            // The case for 511 builds a new UserListSorter for each work log, while its other
            // arguments come from the app component's providers.
            builder.put("app.worklog.WorkLogViewModel", new SwitchingProvider(this, 511));
            // Work log pay periods, export and invite part (ids 2200-2299).
            builder.put("payperiod.PayPeriodSetupViewModel", new SwitchingProvider(this, 2201));
            // Invite screens (ids 3200-3299).
            builder.put("app.user.register.InviteTabsViewModel", new SwitchingProvider(this, 3200));
            // Invite ids 3200 to 3203 run in sequence. Of the four, only the contact-invite case,
            // 3202, passes the saved handle.
            builder.put("app.user.register.UserInviteViewModel", new SwitchingProvider(this, 3201));
            builder.put("app.user.register.ContactInviteViewModel", new SwitchingProvider(this, 3202));
            builder.put("app.user.register.InviteLinkViewModel", new SwitchingProvider(this, 3203));
            // Company QR code and number picker.
            builder.put("app.invite2.InviteQrViewModel", new SwitchingProvider(this, 6700));
            // A number picker reads its settings from the saved handle, which case 6701 passes
            // together with the resources.
            builder.put("com.solrolio.viewModel.numberPicker.NumberPickerViewModel", new SwitchingProvider(this, 6701));
            builder.put("app.roles.viewmodel.RoleSelectionViewModel", new SwitchingProvider(this, 3204));
            // Work log employee choice (ids 3210-3299).
            builder.put("app.clockin.viewmodel.UniqueEmployeesViewModel", new SwitchingProvider(this, 3210));
            // Work log rest: owner export employee choice (ids 4200-4299).
            builder.put("app.selection.SelectEmployeeWithCrewViewModel", new SwitchingProvider(this, 4200));
            // Clock in and out: clock-in type change and overlap confirmations (ids 6000-6099).
            builder.put("app.confirm.PunchInTypeViewModel", new SwitchingProvider(this, 6000));
            builder.put("app.confirm.ConfirmSpanViewModel", new SwitchingProvider(this, 6001));
            // Clock in and out: the overlap info dialog (ids 7000-7099).
            builder.put("punch.overlap.PunchOverlapViewModel", new SwitchingProvider(this, 7000));
            builder.put("clockin.ClockInUseCase", new SwitchingProvider(this, 7001));
            builder.put("com.solrolio.viewModel.dialog.clockInOut.AutoClockInOutDialogViewModel", new SwitchingProvider(this, 7002));
            // Two classes share the simple name PunchEditViewModel here and under id 1150 in
            // another package. The full name in each key keeps them apart, so a simple class name
            // may repeat as long as the package differs.
            builder.put("app.timeclock.viewmodel.PunchEditViewModel", new SwitchingProvider(this, 7003));
            // Clock in and out: the clocked-in/out screen.
            builder.put("com.solrolio.viewModel.clockInOut.ClockInOutViewModel", new SwitchingProvider(this, 7010));
            // Company work schedule (ids 8000-8099).
            builder.put("app.company.settings.CompanySettingsViewModel", new SwitchingProvider(this, 8000));
            // Launch routing and shell screens (ids 2000-2099).
            builder.put("com.solrolio.viewModel.dialog.forceUpdate.ForceUpdateViewModel", new SwitchingProvider(this, 2000));
            builder.put("app.viewmodel2.ErrorMessageViewModel", new SwitchingProvider(this, 2001));
            builder.put("com.solrolio.viewModel.privacyPolicy.PrivacyPolicyViewModel", new SwitchingProvider(this, 2002));
            builder.put("quarimex.viewmodel.PhoneNumberRegionViewModel", new SwitchingProvider(this, 2003));
            // Id 2050 sits inside the 2000 to 2099 block with a gap after 2003. Only equality with
            // a case label matters, not contiguity.
            builder.put("viewmodel.LabourerWelcomeViewModel", new SwitchingProvider(this, 2050));
            // Welcome, onboarding pager, dev tool, hands-free (ids 7700-7799).
            builder.put("com.solrolio.viewModel.auth.login.WelcomeViewModel", new SwitchingProvider(this, 7700));
            builder.put("app.project2.ProjectViewModel", new SwitchingProvider(this, 7701));
            builder.put("ui.handsfree.HandsFreeViewModel", new SwitchingProvider(this, 7702));
            // Launch routing: the migration discount (ids 4000-4099).
            builder.put("app.ui.migration.MigrationDiscountViewModel", new SwitchingProvider(this, 4000));
            // Profile: changing the phone number (ids 4001-4099).
            builder.put("app.account.PhoneNumberViewModel", new SwitchingProvider(this, 4001));
            // Ids 4001 and 4002 both take the auth repository and the request-code flow checker.
            // Case 4002 also reads the saved handle.
            builder.put("app.account.PhoneVerificationViewModel", new SwitchingProvider(this, 4002));
            // Profile, account and settings; subscription and permissions (ids 3000-3099).
            builder.put("app.profile3.ProfileMenuViewModel", new SwitchingProvider(this, 3000));
            builder.put("app.profile3.LanguageProfileViewModel", new SwitchingProvider(this, 3001));
            builder.put("app.confirm.dialog.DeleteCompanyConfirmation", new SwitchingProvider(this, 3002));
            builder.put("settings.ExportViewModel", new SwitchingProvider(this, 3003));
            builder.put("app.profile3.ClockInMethodViewModel", new SwitchingProvider(this, 3004));
            // clockin.ClockInMethodViewModel with id 3005 and app.profile3.ClockInMethodViewModel
            // with id 3004 differ only in package. Their cases build them from different
            // arguments: 3005 takes the handle and a new PreferencesHolder, while 3004 takes a new
            // ServiceDependencies, the preferences and the company repository.
            builder.put("clockin.ClockInMethodViewModel", new SwitchingProvider(this, 3005));
            builder.put("app.confirm.CompanyPunchInTypeViewModel", new SwitchingProvider(this, 3006));
            builder.put("app.confirm.dialog.DeleteProjectConfirmation", new SwitchingProvider(this, 3007));
            // Delete punch from the edit-time screen (ids 1100-1149).
            builder.put("app.confirm.dialog.DeletePunchConfirmation", new SwitchingProvider(this, 1100));
            // Projects, tasks and notes part (ids 400-499).
            builder.put("app.home.DashboardViewModel", new SwitchingProvider(this, 400));
            builder.put("app.project.editor.ProjectScreenViewModel2", new SwitchingProvider(this, 401));
            builder.put("app.project.edit.ProjectEditViewModel", new SwitchingProvider(this, 402));
            builder.put("app.profile.SubscriptionViewModel", new SwitchingProvider(this, 200));
            // Placeholder view models such as this one are built with no constructor arguments.
            // They still receive the base fields through injectBaseViewModel.
            builder.put("app.profile.ProfilePlaceholderViewModel", new SwitchingProvider(this, 201));
            builder.put("owneronboarding.OwnerOnboardingViewModel", new SwitchingProvider(this, 202));
            builder.put("zenmebex.ZenmeBexViewModel", new SwitchingProvider(this, 203));
            // Log-in part (ids 100-199).
            builder.put("app.slide.LoginSlidesViewModel", new SwitchingProvider(this, 100));
            builder.put("app.slide.PhoneVerifyViewModel", new SwitchingProvider(this, 101));
            builder.put("app.slide.ResendCodeViewModel", new SwitchingProvider(this, 102));
            builder.put("app.onboarding.employee.EmployeeOnboardingViewModel", new SwitchingProvider(this, 103));
            builder.put("app.onboarding.employee.NavigationViewModel", new SwitchingProvider(this, 104));
            builder.put("app.onboarding2.OnboardingViewModel", new SwitchingProvider(this, 105));
            // Ids 106 and 107 are built with no-argument constructors, as id 201 is, so the base
            // fields are all they receive.
            builder.put("app.viewmodel2.PlaceholderViewModel", new SwitchingProvider(this, 106));
            builder.put("app.manual.entry.ManualTimeEntryScreen", new SwitchingProvider(this, 107));
            // Sign-up choice, onboarding permission steps, notifications (ids 108-199).
            builder.put("app.signup.SignUpViewModel", new SwitchingProvider(this, 108));
            builder.put("onboarding.permission.PermissionOnboardingViewModel", new SwitchingProvider(this, 109));
            builder.put("employeeonboarding.BackgroundTaskManager", new SwitchingProvider(this, 110));
            // Crew, invite and profile part.
            builder.put("app.profile3.ProfileMenuViewModel2", new SwitchingProvider(this, 600));
            builder.put("app.confirm.LogoutConfirmViewModel", new SwitchingProvider(this, 601));
            builder.put("app.account.UserNameViewModel", new SwitchingProvider(this, 602));
            builder.put("app.account.CompanyViewModel", new SwitchingProvider(this, 603));
            // Several classes named ProfileViewModel live in different packages under different
            // ids: 610, 7502 and 5601. Each key's package picks the right one.
            builder.put("app.profile3.ProfileViewModel", new SwitchingProvider(this, 610));
            // Notes and tasks part (ids 800-899).
            builder.put("app.notes2.NoteListViewModel2", new SwitchingProvider(this, 800));
            builder.put("app.tasks.TaskFormViewModel", new SwitchingProvider(this, 801));
            // Profile sub-screens (ids 1250-1299).
            builder.put("app.profile.viewmodel.UserRoleViewModel", new SwitchingProvider(this, 1250));
            // Punch editing part (ids 1150-1199).
            builder.put("app.punch.PunchEditViewModel", new SwitchingProvider(this, 1150));
            // Clock in/out part (ids 2100-2199).
            builder.put("app.viewmodel2.ClockInTypeViewModel", new SwitchingProvider(this, 2100));
            // Clock screens, project choice and punch dialogs (ids 3100-3199).
            builder.put("app.projects.ProjectsViewModel", new SwitchingProvider(this, 3100));
            builder.put("app.confirm.dialog.DeleteClockInConfirmation", new SwitchingProvider(this, 3101));
            // Crew clock-in picker and profile clock-in settings (ids 4100-4199).
            builder.put("app.clockin.viewmodel.ClockInEmployeeSelectViewModel", new SwitchingProvider(this, 4100));
            // ProfileViewModel2 in app.profile3 is built by a factory method in case 4101 rather
            // than by a constructor.
            builder.put("app.profile3.ProfileViewModel2", new SwitchingProvider(this, 4101));
            // Work log: adjusting the pay period (ids 6100-6199).
            builder.put("payperiod.PayPeriodSetupViewModel", new SwitchingProvider(this, 6100));
            // Work log travel time, export employee choice and the projects' date-range filter (ids 7100-7199).
            builder.put("app.traveltime.TravelTimeListViewModel", new SwitchingProvider(this, 7100));
            builder.put("com.solrolio.viewModel.dialog.delete.DeleteTravelTimeViewModel", new SwitchingProvider(this, 7101));
            // app.daterange.DateRangeViewModel (7102) and app.ui.daterange.DateRangeViewModel
            // (507) are different classes. Case 507 passes the saved handle and the date-time
            // utility, while case 7102 passes only the date-time utility.
            builder.put("app.daterange.DateRangeViewModel", new SwitchingProvider(this, 7102));
            builder.put("com.solrolio.viewModel.dialog.selectEmployee.SelectEmployeesForExportWorkLogViewModel", new SwitchingProvider(this, 7103));
            // Confirm and delete dialogs (ids 1200-1249).
            builder.put("app.confirm.ConfirmDeleteNoteViewModel", new SwitchingProvider(this, 1200));
            builder.put("app.confirm.DeletePhotoViewModel", new SwitchingProvider(this, 1201));
            builder.put("app.confirm.DeleteTaskViewModel", new SwitchingProvider(this, 1202));
            builder.put("app.confirm.PayPeriodConfirmViewModel", new SwitchingProvider(this, 1203));
            builder.put("app.confirm.ConfirmDeleteCrewViewModel", new SwitchingProvider(this, 1204));
            builder.put("app.confirm.ConfirmRemoveEmployeeViewModel", new SwitchingProvider(this, 1205));
            // Confirm ids 1200 to 1206 all take SpanPropertiesFactory.INSTANCE and the resources.
            // Ids 1201 and 1206 do not take the saved handle, unlike the others in this block.
            builder.put("app.confirm.ConfirmResetSettingsViewModel", new SwitchingProvider(this, 1206));
            // Change-role confirmation, clock-in method, employee work schedule, time zones (ids 7500-7599).
            builder.put("app.confirm.RoleChangeViewModel", new SwitchingProvider(this, 7500));
            builder.put("privalia.PrivaLiaViewModel", new SwitchingProvider(this, 7501));
            builder.put("app.profile2.ProfileViewModel", new SwitchingProvider(this, 7502));
            builder.put("viewmodel.TimeZoneViewModel", new SwitchingProvider(this, 7503));
            // Task list and note entry part (ids 1300-1349).
            builder.put("app.tasks.TaskListViewModel", new SwitchingProvider(this, 1300));
            builder.put("app.notes2.EditNoteViewModel", new SwitchingProvider(this, 1301));
            builder.put("com.solrolio.viewModel.note.EnterNoteViewModel", new SwitchingProvider(this, 1302));
            // Crew tab and leaderboard (ids 2400-2499).
            builder.put("app.leaderboard.CrewListViewModel", new SwitchingProvider(this, 2400));
            builder.put("app.leaderboard.CrewAssignViewModel", new SwitchingProvider(this, 2401));
            // Crew and leaderboard ids 2400 to 2402. The crew-assign case makes its own API data
            // source, while the leaderboard case makes its own date-range provider.
            builder.put("app.leaderboard.LeaderboardViewModel", new SwitchingProvider(this, 2402));
            // Employee profile and its sub-screens (ids 3400-3499).
            builder.put("app.profile2.EmployeeViewModel", new SwitchingProvider(this, 3400));
            builder.put("app.confirm.dialog.DeleteEmployeeConfirmation", new SwitchingProvider(this, 3401));
            builder.put("app.confirm.ClockOutConfirmViewModel", new SwitchingProvider(this, 3402));
            builder.put("app.crew.dialog.CrewDialogViewModel", new SwitchingProvider(this, 3403));
            // Ids 3410, 4400 and 6400 each get their own UserPermissionChecker from the helper in
            // SwitchingProvider, as 3400 does.
            builder.put("app.profile2.EmployeeProfileViewModel3", new SwitchingProvider(this, 3410));
            // Employee role settings, payroll and connected software (ids 4400-4499).
            builder.put("app.profile2.EmployeeProfileViewModel", new SwitchingProvider(this, 4400));
            // Employee clock-in settings (ids 5400-5499).
            builder.put("app.profile2.EmployeeProfileViewModel2", new SwitchingProvider(this, 5400));
            // Employee payroll (ids 6400-6499).
            builder.put("app.profile2.UserProfileViewModel", new SwitchingProvider(this, 6400));
            // Tasks, notes and photos part (ids 2500-2599).
            builder.put("app.notes2.NoteListViewModel", new SwitchingProvider(this, 2500));
            // Photo camera (ids 3500-3599).
            builder.put("app.camera.ui.CameraViewModel", new SwitchingProvider(this, 3500));
            // Work schedule and its pickers (ids 4500-4599).
            builder.put("app.profile3.CompanySettingsViewModel2", new SwitchingProvider(this, 4500));
            builder.put("app.repeat.days.DayPickerViewModel", new SwitchingProvider(this, 4501));
            builder.put("reminder.TimeReminderViewModel", new SwitchingProvider(this, 4502));
            // Permissions, subscription, profile and settings part (ids 2700-2799).
            builder.put("app.permission.checklist.ProjectPermissionChecklistViewModel", new SwitchingProvider(this, 2700));
            builder.put("app.trial.TrialViewModel", new SwitchingProvider(this, 2701));
            // Projects list and map part (ids 2300-2399).
            builder.put("app.projects.ProjectMainViewModel", new SwitchingProvider(this, 2300));
            builder.put("app.projects.ProjectListViewModel", new SwitchingProvider(this, 2301));
            builder.put("app.projects.ProjectMapViewModel", new SwitchingProvider(this, 2302));
            builder.put("app.progress.ProgressChecklistViewModel", new SwitchingProvider(this, 2303));
            // app.projects2.ProjectsViewModel (2304) and app.projects.ProjectsViewModel (3100) are
            // separate classes built with different argument lists. Each key's package selects
            // which one the factory gets.
            builder.put("app.projects2.ProjectsViewModel", new SwitchingProvider(this, 2304));
            // Project details hub (ids 5200-5299).
            builder.put("app.timeclock.ClockInOutViewModel", new SwitchingProvider(this, 5200));
            // Project punch list (ids 7200-7299).
            builder.put("app.punch.viewmodel.EvsaRiaViewModel", new SwitchingProvider(this, 7200));
            // Project punch map (ids 8200-8299).
            builder.put("app.punch2.SoldaTraViewModel", new SwitchingProvider(this, 8200));
            // Projects: details, dialogs, create/edit (ids 3300-3399).
            builder.put("app.confirm.dialog.DeleteProjectIdConfirmation", new SwitchingProvider(this, 3300));
            builder.put("app.confirm.dialog.DeleteProjectByIdConfirmation", new SwitchingProvider(this, 3301));
            builder.put("app.confirm.ConfirmCompleteProjectViewModel", new SwitchingProvider(this, 3302));
            builder.put("project.headoffice.HeadOfficeViewModel", new SwitchingProvider(this, 3303));
            // Id 3310 sits after 3303 with a gap. Its case builds its own map controller and
            // Places client for each view model.
            builder.put("app.project.editor.AddProjectViewModel", new SwitchingProvider(this, 3310));
            // Project choice (ids 4300-4399).
            builder.put("app.projects.ProjectListViewModel2", new SwitchingProvider(this, 4300));
            // Project create/edit, head office, assigning employees (ids 7300-7399).
            builder.put("com.solrolio.viewModel.dialog.selectEmployee.AssignEmployeesViewModel", new SwitchingProvider(this, 7300));
            builder.put("com.solrolio.viewModel.dialog.headOffice.HeadOfficeDialogViewModel", new SwitchingProvider(this, 7301));
            builder.put("app.selection.SelectEmployeeViewModel", new SwitchingProvider(this, 7302));
            builder.put("app.profile3.CompanySettingsViewModel", new SwitchingProvider(this, 7303));
            // Head office editor (ids 8300-8399).
            builder.put("com.solrolio.viewModel.headOffice.EditCreateHeadOfficeViewModel", new SwitchingProvider(this, 8300));
            builder.put("com.solrolio.viewModel.addEditProject.CompleteAddEditProjectViewModel", new SwitchingProvider(this, 8301));
            // Older pager owner onboarding's pages (ids 9230-9239).
            builder.put("com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel", new SwitchingProvider(this, 9230));
            builder.put("com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel", new SwitchingProvider(this, 9231));
            // Notification feed (ids 2650-2699).
            builder.put("app.notifications.NotificationsViewModel", new SwitchingProvider(this, 2650));
            // Profile rows' screens: company info and its editors (ids 4600-4699).
            builder.put("app.profile3.CompanyProfileViewModel", new SwitchingProvider(this, 4600));
            builder.put("app.account.CompanyInfoViewModel", new SwitchingProvider(this, 4601));
            builder.put("app.viewmodel2.OwnerGuardViewModel", new SwitchingProvider(this, 4602));
            builder.put("app.account.IndustrySelectionViewModel", new SwitchingProvider(this, 4603));
            // Profile's permission settings (ids 5600-5699).
            builder.put("app.profile3.PermissionsProfileViewModel", new SwitchingProvider(this, 5600));
            // Id 5601 builds the app.profile ProfileViewModel with a fresh ServiceDependencies and
            // the analytics engine.
            builder.put("app.profile.ProfileViewModel", new SwitchingProvider(this, 5601));
            // Time-off policies (ids 6600-6699).
            builder.put("peltatix.ui.PeltaTixViewModel", new SwitchingProvider(this, 6600));
            builder.put("app.confirm.dialog.DeleteTimePolicyViewModel", new SwitchingProvider(this, 6601));
            // Pay-plan confirmation and the restriction dialogs (ids 7600-7699).
            builder.put("app.confirm.ConfirmPayPlanViewModel", new SwitchingProvider(this, 7600));
            builder.put("app.notification.ReminderViewModel", new SwitchingProvider(this, 7601));
            builder.put("app.notification.DeadlineViewModel", new SwitchingProvider(this, 7602));
            builder.put("app.permission.checklist.PunchInPermissionChecklistViewModel", new SwitchingProvider(this, 7603));
            // Connected software: QuickBooks and CompanyCam (ids 5300-5399).
            builder.put("app.profile3.ProfileViewModel3", new SwitchingProvider(this, 5300));
            builder.put("app.confirm.DisconnectQuickBookViewModel", new SwitchingProvider(this, 5301));
            builder.put("app.confirm.DisconnectCompanyCamViewModel", new SwitchingProvider(this, 5302));
            builder.put("app.integration.QuickBooksUserViewModel", new SwitchingProvider(this, 5303));
            // Ids 5301, 5302 and 5304 are dialogs built from SpanPropertiesFactory.INSTANCE and
            // the resources. Only 5304 also passes the saved handle.
            builder.put("app.viewmodel2.SyncUserViewModel", new SwitchingProvider(this, 5304));
            // Project photo list and gallery, CompanyCam photos (ids 6300-6399).
            builder.put("app.photos3.PhotoListViewModel2", new SwitchingProvider(this, 6300));
            builder.put("app.confirm.DeleteCompanyCamPhotoViewModel", new SwitchingProvider(this, 6301));
            // Project photo gallery (ids 8100-8199).
            builder.put("app.photo.upload.PhotoViewerViewModel", new SwitchingProvider(this, 8100));
            // CompanyCam project sync dialogs (ids 7400-7499).
            builder.put("app.confirm.SyncConfirmDialogViewModel", new SwitchingProvider(this, 7400));
            builder.put("app.viewmodel2.SyncProjectViewModel", new SwitchingProvider(this, 7401));
            builder.put("app.integration.IntegrationViewModel", new SwitchingProvider(this, 7402));
            // Ids 7402 and 7403 both take syncRepository2 and TextUtil.INSTANCE. 7403 adds the
            // project repository and resources.
            builder.put("app.integration.IntegrationViewModel2", new SwitchingProvider(this, 7403));
            // LazyClassKeyMap.of turns the string-keyed map into the Class-keyed map the factory
            // expects. A requested class is compared by its name, so the classes listed above need
            // not be loaded just to build this map.
            return LazyClassKeyMap.of(builder.build());
        }

        /**
         * Part of the entry point Hilt's factory reads alongside getHiltViewModelMap.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty because no view model here is created through an assisted factory. The factory
            // therefore takes every class from getHiltViewModelMap.
            return Collections.emptyMap();
        }

        /**
         * Sets the fields every screen view model reads from its base class.
         */
        public <T extends BaseViewModel> T injectBaseViewModel(T viewModel) {
            // These assignments run after the subclass constructor has returned. Code inside a
            // view model's constructor or initializers therefore sees these fields as the base
            // class left them, not the values set here. getResources is read from the application
            // object at each creation.
            viewModel.resource = parent.application.getResources();
            // Bus and network state come from the app component's providers. Whether every view
            // model gets the same instance depends on how those providers are scoped.
            viewModel.appEventBus = parent.eventBus.get();
            viewModel.networkStateProvider = parent.networkStateProvider.get();
            // Returns the same object it was given, typed as T, so each case can return its
            // concrete view model from get in one expression.
            return viewModel;
        }
    }

    /**
     * One class stands in for a separate provider per view model. The id chosen in
     * getHiltViewModelMap selects a case in get. It holds no view model itself, so every call to
     * get runs its case again and builds a new one.
     */
    public static final class SwitchingProvider implements Provider<ViewModel> {

        /**
         * The component whose parent supplies shared dependencies and whose savedStateHandle is
         * read each time get runs.
         */
        public final ViewModelComponentImpl component;

        /**
         * Must equal a case label in get. Any other value reaches default and throws.
         */
        public final int id;

        /**
         * Made once per entry each time getHiltViewModelMap is called. Construction does no work
         * beyond storing the two values.
         */
        public SwitchingProvider(ViewModelComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        /** The permission checklist's items, new for each view model that lists them. */
        static app.media.capture.PermissionListItemProvider permissionListItemProvider(AppComponent l) {
            // Each call asks the app component for the location manager, permission requester and
            // battery-optimization state, and wraps them in a new PermissionListItemProvider.
            // Cases 14, 15, 16, 18, 20, 21 and 2700 each get their own instance.
            return new app.media.capture.PermissionListItemProvider(l.locationManager.get(), l.permissionRequester.get(),
                    l.batteryOptimizationStateProvider.get());
        }

        /** The map of the projects screen, new for each view model that draws one. */
        static app.geofence.MapController projectsMapController(AppComponent l) {
            // One BitmapLoader is shared by the geofence overlay and the marker icon factory
            // below, so both use the same loader within one controller.
            app.core.BitmapLoader bitmapLoader = new app.core.BitmapLoader(l.application);
            // Created first because the animator, the marker manager, the location holder and the
            // factory call all take this same instance. Separate instances would leave them
            // tracking different map state.
            map.MapStateHolder mapState = new map.MapStateHolder();
            // Built before the marker manager, which takes this same animator as its first
            // argument.
            app.camera2.CameraAnimator animator = new app.camera2.CameraAnimator(mapState);
            // Every object passed here is new per call except those read from the app component's
            // providers. Cases 2302, 5200, 8200, 3310 and 9230 therefore each get a separate
            // controller with its own map state.
            return app.map.inject.MapControllerFactory.provide(
                    new app.media.capture.BlankTileProvider(l.application.getResources()),
                    new app.media.capture.MapStyleProvider(),
                    new app.geofence.GeofenceMapOverlay(new app.media.capture.GeofenceTypeMapper(l.application),
                            l.geoHelper.get(), l.application, bitmapLoader),
                    animator,
                    new app.map.markers.MapMarkerManager(animator, new app.map.markers.MarkerIconFactory(bitmapLoader), mapState),
                    new app.map2.MapLocationHolder(mapState), mapState, l.appPreferences.get(), l.permissionRequester.get());
        }

        /** What the profile screens' view models read (the "profile items builder"), new for each view model. */
        static app.clockin.ServiceDependencies serviceDependencies(AppComponent l) {
            // Builds a new ServiceDependencies on each call, with a new PayPeriodCalculator,
            // PunchInPermissionChecker and WifiStateChecker inside it. It asks the date-time and
            // preference providers twice each. contextSource.getValue() is cast to AppContext, so
            // a value of any other type throws ClassCastException here, while the view model is
            // being created.
            return new app.clockin.ServiceDependencies(l.application.getResources(), l.dateTimeUtils.get(),
                    l.appPreferences.get(), l.permissionRequester.get(),
                    new app.media.capture.PayPeriodCalculator(l.dateTimeUtils.get()), l.batteryOptimizationStateProvider.get(),
                    new app.camera.PunchInPermissionChecker(l.appPreferences.get(), l.permissionRequester.get(),
                            l.batteryOptimizationStateProvider.get()),
                    new app.media.capture.WifiStateChecker((AppContext) l.contextSource.getValue()));
        }

        /** Checks what the signed-in user may do to another user: new for each view model, with that user. */
        static app.media.capture.UserPermissionChecker userPermissionChecker(AppComponent l) {
            // A new checker per call, so two screens built through this helper never share one.
            app.media.capture.UserPermissionChecker checker = new app.media.capture.UserPermissionChecker();
            // setUser is called once, here, with what the preferences returned as the user when
            // the view model was built. Cases 3400, 3410, 4400 and 6400 use this helper.
            checker.setUser(l.appPreferences.get().getUser());
            // Returned after setUser, so the caller never receives a checker without a user set.
            return checker;
        }

        /**
         * Runs the case for id and returns a new view model each time. Hilt's factory calls it
         * once per view model it creates. A ViewModelStore that already holds an instance of the
         * class returns that instance, so get runs only when the store has none. As a trace, id
         * 2302 calls projectsMapController(l), constructs ProjectMapViewModel with it and with the
         * preferences and analytics engine, then injectBaseViewModel sets resource, appEventBus
         * and networkStateProvider before returning it.
         */
        @Override
        public ViewModel get() {
            // Read on each call through the component this provider was built with, rather than
            // cached in a field.
            AppComponent l = component.parent;
            // Every id put into getHiltViewModelMap has a case label here. Cases are not in
            // numeric order, which has no effect on dispatch.
            switch (id) {
                case 0:
                    // Every argument comes from an app-component provider and none is created new
                    // here, so this view model shares whatever instances those providers hand out.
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
                    // Needs only the preferences. The resources, bus and network state reach it
                    // through the base fields set afterwards.
                    return component.injectBaseViewModel(new LaunchPointViewModel(l.appPreferences.get()));
                case 2:
                    // Receives the resources as a constructor argument and again through the base
                    // field set afterwards, so both references point to the application's
                    // resources.
                    return component.injectBaseViewModel(new IntroVideoViewModel(l.contextProvider.get(),
                            l.appDatabase.get(), l.permissionRequester.get(), l.analytics.get(), l.appPreferences.get(),
                            l.application.getResources()));
                case 301:
                    // The saved handle comes first. PunchOverlapGrouper.INSTANCE and
                    // DatePickerConstraints.INSTANCE are static single instances, so every view
                    // model built here shares them with cases 1150, 1301, 5200 and 7200.
                    return component.injectBaseViewModel(new manualentry.ManualTimeEntryViewModel(component.savedStateHandle,
                            l.application.getResources(), l.dateTimeUtils.get(), l.appPreferences.get(), l.punchRepository.get(),
                            l.analyticsEngine.get(), l.brimeVexModelProvider.get(), app.project.sorting.PunchOverlapGrouper.INSTANCE,
                            app.media.capture.DatePickerConstraints.INSTANCE));
                case 304:
                    // A new ConstantsHolder is made for each MapViewModel. The rest comes from the
                    // app component's providers.
                    return component.injectBaseViewModel(new ui.map2.MapViewModel(l.permissionRequester.get(),
                            l.locationProvider.get(), l.appPreferences.get(), l.analyticsEngine.get(),
                            l.locationManager.get(), new app.media.capture.ConstantsHolder()));
                case 303:
                    // retrofit.get().create(PhotosApi.class) makes a new API proxy on each call,
                    // wrapped in a new PhotoRepository. ActivePunchCleaner is likewise new, over
                    // the shared HTTP cache.
                    return component.injectBaseViewModel(new app.clockin5.ClockInMainViewModel(l.application.getResources(),
                            l.projectRepository.get(), l.punchRepository.get(), l.userRepository.get(), l.requestBuilder.get(),
                            l.appPreferences.get(), new app.sync2.PhotoRepository(l.retrofit.get().create(app.api.PhotosApi.class)),
                            l.permissionRequester.get(), l.dateTimeUtils.get(), l.offlinePunchDataHelper.get(),
                            new app.punches.ActivePunchCleaner(l.httpCache.get()), l.geocodingConverter.get(),
                            l.locationProvider.get(), l.geoAddressUtils.get(), l.analyticsEngine.get(),
                            l.notificationRepository.get(), l.companyRepository.get(), l.socketIoManager.get(),
                            l.taskRepository.get()));
                case 310:
                    // Built by a factory method instead of a constructor. The bound on
                    // injectBaseViewModel requires its return type to extend BaseViewModel, so
                    // this line compiles only while it does.
                    return component.injectBaseViewModel(app.clockinout.dialog.ViewModelFactoryModule.provideFactory(component.savedStateHandle,
                            l.dateTimeUtils.get(), l.appPreferences.get(), l.analyticsEngine.get()));
                case 1150:
                    // Takes the saved handle plus location and geocoding inputs. It gets its own
                    // ActivePunchCleaner, like cases 303, 5200 and 7200.
                    return component.injectBaseViewModel(new app.punch.PunchEditViewModel(component.savedStateHandle,
                            l.dateTimeUtils.get(), l.requestBuilder.get(), app.media.capture.DatePickerConstraints.INSTANCE,
                            l.punchRepository.get(), app.project.sorting.PunchOverlapGrouper.INSTANCE, l.appPreferences.get(),
                            l.permissionRequester.get(), l.locationProvider.get(), l.geoAddressUtils.get(),
                            l.geocodingConverter.get(), new app.punches.ActivePunchCleaner(l.httpCache.get()),
                            l.clockRepository.get()));
                case 2100:
                    // Takes the saved handle and the static ZenmeBexFactory instance, which case
                    // 7501 also passes.
                    return component.injectBaseViewModel(new app.viewmodel2.ClockInTypeViewModel(component.savedStateHandle, app.clockin.ZenmeBexFactory.INSTANCE));
                // Clock screens, project choice and punch dialogs (ids 3100-3199).
                case 3100:
                    // Each call makes a new ProjectsSearcher. Case 4300 builds its view model from
                    // the same argument types in the same order.
                    return component.injectBaseViewModel(new app.projects.ProjectsViewModel(component.savedStateHandle,
                            l.projectRepository.get(), l.application.getResources(), new app.search.ProjectsSearcher(),
                            l.appPreferences.get(), l.analyticsEngine.get()));
                case 3101:
                    // Also takes the saved handle, unlike the delete confirmations in cases 3007
                    // and 3002, which take only the span factory and the resources.
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteClockInConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                // Crew clock-in picker and profile clock-in settings (ids 4100-4199).
                case 4100:
                    // A new UserListSorter is made over the preferences. Cases 511, 3210, 7103,
                    // 7300, 7302 and 2401 build their own the same way.
                    return component.injectBaseViewModel(new app.clockin.viewmodel.ClockInEmployeeSelectViewModel(component.savedStateHandle,
                            l.application.getResources(), l.appPreferences.get(), new app.project.sorting.UserListSorter(l.appPreferences.get())));
                case 4101:
                    // Built through a factory object's method. serviceDependencies(l) gives this
                    // view model its own ServiceDependencies rather than one shared with other
                    // profile screens.
                    return component.injectBaseViewModel(app.notes2.NoteViewModelFactories.INSTANCE.createProfileViewModel(serviceDependencies(l),
                            l.appPreferences.get(), l.timeReminderAlarmHelper.get(), l.analyticsEngine.get(), l.dateTimeUtils.get(),
                            l.permissionRequester.get(), l.userRepository.get(), l.locationTrackingAlarmHelper.get(),
                            l.workingScheduleHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                            l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(), l.workerHelper.get(),
                            l.batteryOptimizationStateProvider.get(), l.physicalActivityRecognitionManager.get(),
                            l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(), l.intentUtilsProvider.get(),
                            l.activityLauncher.get()));
                // Work log: adjusting the pay period (ids 6100-6199).
                case 6100:
                    // Case 2201 builds this same class from the same four arguments in the same
                    // order.
                    return component.injectBaseViewModel(new payperiod.PayPeriodSetupViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.dateTimeUtils.get(), l.companyRepository.get()));
                // Work log travel time, export employee choice and the projects' date-range filter (ids 7100-7199).
                case 7100:
                    // Needs only the preferences. Travel-time entries and their details are
                    // handled by the separate view models of cases 502 and 7101.
                    return component.injectBaseViewModel(new app.traveltime.TravelTimeListViewModel(l.appPreferences.get()));
                case 7101:
                    // Argument order differs from case 504's DeleteTravelTimeViewModel, which is a
                    // different class: here the resources come first and the span factory last.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.dialog.delete.DeleteTravelTimeViewModel(
                            l.application.getResources(), component.savedStateHandle, app.clockin.SpanPropertiesFactory.INSTANCE));
                case 7102:
                    // Takes only the date-time utility, with no saved handle, unlike case 507.
                    return component.injectBaseViewModel(new app.daterange.DateRangeViewModel(l.dateTimeUtils.get()));
                case 7103:
                    // A new UserListSorter per view model, next to the saved handle.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.dialog.selectEmployee.SelectEmployeesForExportWorkLogViewModel(
                            component.savedStateHandle, new app.project.sorting.UserListSorter(l.appPreferences.get())));
                case 311:
                    // Gets a new TaskRepository over a fresh TaskApi proxy, rather than the app
                    // component's taskRepository that cases 303 and 1300 use.
                    return component.injectBaseViewModel(new onclock.OnClockViewModel(l.dateTimeUtils.get(), l.analyticsEngine.get(),
                            new app.sync2.TaskRepository(l.networkStateProvider.get(), l.retrofit.get().create(app.api.TaskApi.class)),
                            l.clockRepository.get(), l.punchRepository.get()));
                case 500:
                    // Only the saved handle and the date-time utility. The break data therefore
                    // comes in through the handle.
                    return component.injectBaseViewModel(new app.timeclock.viewmodel.UnpaidBreakViewModel(component.savedStateHandle, l.dateTimeUtils.get()));
                case 501:
                    return component.injectBaseViewModel(new app.timeoff.reason.ReasonDialogViewModel(component.savedStateHandle, l.appPreferences.get()));
                case 502:
                    // The saved handle is its only constructor argument.
                    return component.injectBaseViewModel(new app.traveltime.TravelTimeDetailViewModel(component.savedStateHandle));
                // Profile, account and settings; subscription and permissions (ids 3000-3099).
                case 3000:
                    // Gets its own ServiceDependencies, so it builds its own PayPeriodCalculator
                    // and checkers, separate from other profile screens.
                    return component.injectBaseViewModel(new app.profile3.ProfileMenuViewModel(serviceDependencies(l), l.analyticsEngine.get()));
                case 3001:
                    // Also gets its own ServiceDependencies plus the preferences, which it
                    // additionally receives inside that object.
                    return component.injectBaseViewModel(new app.profile3.LanguageProfileViewModel(serviceDependencies(l), l.appPreferences.get()));
                case 3003:
                    // No saved handle. It takes the intent utilities, resources and preferences.
                    return component.injectBaseViewModel(new settings.ExportViewModel(l.intentUtilsProvider.get(),
                            l.application.getResources(), l.appPreferences.get()));
                case 3004:
                    // Its own ServiceDependencies, the preferences and the company repository.
                    return component.injectBaseViewModel(new app.profile3.ClockInMethodViewModel(serviceDependencies(l),
                            l.appPreferences.get(), l.companyRepository.get()));
                case 3005:
                    // PreferencesHolder is new per view model and wraps the preferences from the
                    // app component.
                    return component.injectBaseViewModel(new clockin.ClockInMethodViewModel(component.savedStateHandle,
                            new app.clockin.PreferencesHolder(l.appPreferences.get())));
                case 6000:
                    // Span factory first, then the saved handle. Case 3006 passes the same two in
                    // the same order to a different class.
                    return component.injectBaseViewModel(new app.confirm.PunchInTypeViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            component.savedStateHandle));
                case 6001:
                    // No saved handle. It takes the span factory and the resources.
                    return component.injectBaseViewModel(new app.confirm.ConfirmSpanViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                // Clock in and out: the overlap info dialog (ids 7000-7099).
                case 7000:
                    // Reads the saved handle plus the punch repository, preferences and resources.
                    return component.injectBaseViewModel(new punch.overlap.PunchOverlapViewModel(component.savedStateHandle,
                            l.punchRepository.get(), l.appPreferences.get(), l.application.getResources()));
                case 7001:
                    // Registered and built like the view models above. The bound on
                    // injectBaseViewModel means this class must extend BaseViewModel for the line
                    // to compile.
                    return component.injectBaseViewModel(new clockin.ClockInUseCase(l.intentUtilsProvider.get()));
                case 7002:
                    // Saved handle first, then the date-time utility. Cases 7003 and 7010 take the
                    // same two.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.dialog.clockInOut.AutoClockInOutDialogViewModel(
                            component.savedStateHandle, l.dateTimeUtils.get()));
                case 7003:
                    return component.injectBaseViewModel(new app.timeclock.viewmodel.PunchEditViewModel(component.savedStateHandle,
                            l.dateTimeUtils.get()));
                case 7010:
                    // A different class from app.timeclock.ClockInOutViewModel in case 5200, and
                    // built from only two arguments.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.clockInOut.ClockInOutViewModel(
                            component.savedStateHandle, l.dateTimeUtils.get()));
                case 3006:
                    return component.injectBaseViewModel(new app.confirm.CompanyPunchInTypeViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            component.savedStateHandle));
                case 3007:
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteProjectConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 3002:
                    // The span factory and the resources only.
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteCompanyConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 2000:
                    // Built with no arguments.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.dialog.forceUpdate.ForceUpdateViewModel());
                case 2001:
                    // The saved handle is its only argument.
                    return component.injectBaseViewModel(new app.viewmodel2.ErrorMessageViewModel(component.savedStateHandle));
                case 2002:
                    // Builds a new HeadOfficeRepository over the user and punch repositories.
                    // Cases 16, 20, 21, 8300, 8301 and 9231 make their own the same way.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.privacyPolicy.PrivacyPolicyViewModel(
                            new repository.HeadOfficeRepository(l.userRepository.get(), l.punchRepository.get()), l.appPreferences.get()));
                case 2003:
                    return component.injectBaseViewModel(new quarimex.viewmodel.PhoneNumberRegionViewModel(l.phoneNumberRegionRepository.get()));
                case 4000:
                    // SubscriptionTextFormatter is built over a new SpannableStringProvider. Both
                    // the formatter and the view model also receive the preferences and the
                    // date-time utility directly.
                    return component.injectBaseViewModel(new app.ui.migration.MigrationDiscountViewModel(
                            new app.media.capture.SubscriptionTextFormatter(new app.media.capture.SpannableStringProvider(l.application),
                                    l.appPreferences.get(), l.dateTimeUtils.get()),
                            l.appPreferences.get(), l.dateTimeUtils.get(), l.companyRepository.get()));
                case 4001:
                    // CryptoUtils.INSTANCE is a static single instance, shared with cases 400, 10,
                    // 103 and 4002.
                    return component.injectBaseViewModel(new app.account.PhoneNumberViewModel(l.phoneNumberRegionRepository.get(),
                            l.authRepository.get(), app.core.CryptoUtils.INSTANCE, l.requestCodeFlowChecker.get(), l.phoneNumberHelperProvider.get()));
                case 4002:
                    // Saved handle first. Like case 4001, it takes the auth repository and the
                    // request-code flow checker.
                    return component.injectBaseViewModel(new app.account.PhoneVerificationViewModel(component.savedStateHandle,
                            l.authRepository.get(), l.userRepository.get(), l.resendCodeTimerHelper.get(), l.appPreferences.get(),
                            app.core.CryptoUtils.INSTANCE, l.requestCodeFlowChecker.get()));
                // Welcome, onboarding pager, dev tool, hands-free.
                case 7700:
                    return component.injectBaseViewModel(new com.solrolio.viewModel.auth.login.WelcomeViewModel(l.appPreferences.get(), l.analytics.get()));
                case 7701:
                    // Every argument comes from an app-component provider, and none is built new
                    // here.
                    return component.injectBaseViewModel(new app.project2.ProjectViewModel(l.appDatabase.get(), l.clockHelper.get(),
                            l.fileUtils.get(), l.dateTimeUtils.get(), l.geoRepository.get(), l.projectRepository.get(), l.appPreferences.get(),
                            l.physicalActivityRecognitionManager.get(), l.socketIoManager.get(), l.userRepository.get()));
                case 7702:
                    return component.injectBaseViewModel(new ui.handsfree.HandsFreeViewModel(l.appPreferences.get()));
                case 2050:
                    // The preferences and resources, with no saved handle.
                    return component.injectBaseViewModel(new viewmodel.LabourerWelcomeViewModel(l.appPreferences.get(), l.application.getResources()));
                case 1100:
                    // Saved handle last, after the span factory and the resources, as in the other
                    // delete confirmations of this shape.
                    return component.injectBaseViewModel(new app.confirm.dialog.DeletePunchConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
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
                    // The saved handle and the preferences.
                    return component.injectBaseViewModel(new app.worklog.PayPeriodViewModel(component.savedStateHandle, l.appPreferences.get()));
                case 507:
                    return component.injectBaseViewModel(new app.ui.daterange.DateRangeViewModel(component.savedStateHandle, l.dateTimeUtils.get()));
                case 508:
                    return component.injectBaseViewModel(new app.export.viewmodel.PayPeriodExportViewModel(component.savedStateHandle, l.dateTimeUtils.get()));
                case 509:
                    // Ids 509 and 510 are built with no arguments.
                    return component.injectBaseViewModel(new payperiod.PayPeriodOptionsViewModel());
                case 510:
                    return component.injectBaseViewModel(new payperiod.TimestampViewModel());
                case 511:
                    // Only the UserListSorter is new per view model. Every other argument comes
                    // from an app-component provider.
                    return component.injectBaseViewModel(new app.worklog.WorkLogViewModel(l.appPreferences.get(),
                            l.analyticsEngine.get(), l.dateTimeUtils.get(), new app.project.sorting.UserListSorter(l.appPreferences.get()),
                            l.punchRepository.get(), l.userRepository.get(), l.unpaidBreakRepository.get(), l.workLogRepository.get(),
                            l.companyRepository.get(), l.pdfProvider.get(), l.reportContextHolder.get(), l.syncRepository.get(),
                            l.downloadHelper.get(), l.fileUtils.get(), l.userCompanyUpdateHelper.get(), l.timeReminderAlarmHelper.get(),
                            l.apiRepository.get(), l.currencySymbolProvider.get()));
                // Invite screens.
                case 3200:
                    return component.injectBaseViewModel(new app.user.register.InviteTabsViewModel());
                case 3201:
                    // FallbackPhotoParts and AssignableRolesProvider are new per view model. Case
                    // 4400 builds its own AssignableRolesProvider the same way.
                    return component.injectBaseViewModel(new app.user.register.UserInviteViewModel(l.userRepository.get(),
                            l.userCompanyUpdateHelper.get(), new app.photos2.FallbackPhotoParts(),
                            new app.media.capture.AssignableRolesProvider(l.appPreferences.get()),
                            l.phoneNumberRegionRepository.get(), l.phoneNumberHelperProvider.get()));
                case 3202:
                    // PhoneNumberFetcher is new per view model and is given the IO dispatcher
                    // object from kotlinx.coroutines. ContactGrouper is also new.
                    return component.injectBaseViewModel(new app.user.register.ContactInviteViewModel(component.savedStateHandle,
                            l.userRepository.get(), new app.media.capture.PhoneNumberFetcher(l.application, kotlinx.coroutines.Dispatchers.getIO()),
                            new app.clockin.ContactGrouper(), l.requestBuilder.get(), l.userCompanyUpdateHelper.get(),
                            l.permissionChecker.get(), l.intentUtilsProvider.get(), l.activityLauncher.get()));
                case 3203:
                    return component.injectBaseViewModel(new app.user.register.InviteLinkViewModel(l.appPreferences.get(),
                            l.intentUtilsProvider.get(), l.userCompanyUpdateHelper.get()));
                // Company QR code and number picker.
                case 6700:
                    // A new Observer from the capture package is the first argument. The rest
                    // comes from the app component.
                    return component.injectBaseViewModel(new app.invite2.InviteQrViewModel(new app.media.capture.Observer(),
                            l.appPreferences.get(), l.intentUtilsProvider.get(), l.analyticsEngine.get()));
                case 6701:
                    // The saved handle and the resources.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.numberPicker.NumberPickerViewModel(
                            component.savedStateHandle, l.application.getResources()));
                case 3204:
                    // The saved handle is its only argument.
                    return component.injectBaseViewModel(new app.roles.viewmodel.RoleSelectionViewModel(component.savedStateHandle));
                // Work log employee choice.
                case 3210:
                    // The saved handle and a new UserListSorter.
                    return component.injectBaseViewModel(new app.clockin.viewmodel.UniqueEmployeesViewModel(component.savedStateHandle,
                            new app.project.sorting.UserListSorter(l.appPreferences.get())));
                // Work log rest: owner export employee choice.
                case 4200:
                    // The saved handle and the user repository.
                    return component.injectBaseViewModel(new app.selection.SelectEmployeeWithCrewViewModel(component.savedStateHandle,
                            l.userRepository.get()));
                // Work log pay periods, export and invite part.
                case 2201:
                    // Builds the same class from the same four arguments as case 6100.
                    return component.injectBaseViewModel(new payperiod.PayPeriodSetupViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.dateTimeUtils.get(), l.companyRepository.get()));
                case 402:
                    // Takes the saved handle and only app-component providers. Nothing is built
                    // new here.
                    return component.injectBaseViewModel(new app.project.edit.ProjectEditViewModel(component.savedStateHandle,
                            l.brimeVexModelProvider.get(), l.appPreferences.get(), l.requestBuilder.get(), l.projectRepository.get(),
                            l.pinProjectHelper.get(), l.userCompanyUpdateHelper.get(), l.workerHelper.get()));
                case 401:
                    // Takes the same app-component inputs as case 402, plus the resources, the
                    // currency symbol provider and the analytics engine.
                    return component.injectBaseViewModel(new app.project.editor.ProjectScreenViewModel2(component.savedStateHandle,
                            l.brimeVexModelProvider.get(), l.appPreferences.get(), l.application.getResources(),
                            l.currencySymbolProvider.get(), l.requestBuilder.get(), l.projectRepository.get(),
                            l.pinProjectHelper.get(), l.analyticsEngine.get(), l.userCompanyUpdateHelper.get(),
                            l.workerHelper.get()));
                case 400:
                    // FirebaseAnalytics.getInstance returns the library's single instance for the
                    // application. PunchInPermissionChecker and PunchInHandler are new per
                    // dashboard, and the handler also gets a new ContextHolder.
                    return component.injectBaseViewModel(new app.home.DashboardViewModel(l.appPreferences.get(),
                            l.userRepository.get(), l.dateTimeUtils.get(),
                            com.google.firebase.analytics.FirebaseAnalytics.getInstance(l.application), l.analyticsEngine.get(),
                            l.syncRepository.get(), l.locationTrackingAlarmHelper.get(), l.timeReminderAlarmHelper.get(),
                            l.localGeofenceOutsideScheduleAlarmHelper.get(), l.geoJsonSyncAlarmHelper.get(),
                            l.physicalActivityRecognitionManager.get(), l.permissionRequester.get(), app.core.CryptoUtils.INSTANCE,
                            new app.camera.PunchInPermissionChecker(l.appPreferences.get(), l.permissionRequester.get(),
                                    l.batteryOptimizationStateProvider.get()),
                            l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(),
                            l.fetchAppConfigAlarmHelper.get(), l.workerHelper.get(), l.fetchUserAlarmHelper.get(),
                            l.logRocketHelper.get(),
                            new app.tracking.PunchInHandler(l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(),
                                    l.fetchUserAlarmHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                                    l.locationTrackingAlarmHelper.get(), l.systemGeofenceRefreshAlarmHelper.get(),
                                    l.timeReminderAlarmHelper.get(), l.physicalActivityRecognitionManager.get(),
                                    new app.camera.ContextHolder(l.application), l.workingScheduleHelper.get(),
                                    l.appPreferences.get(), l.eventBus.get(), l.permissionRequester.get())));
                case 10:
                    // The saved handle is the sixth argument here, not the first as in most cases.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel(
                            l.appPreferences.get(), l.authRepository.get(), l.requestBuilder.get(), l.resendCodeTimerHelper.get(),
                            component.savedStateHandle, l.shipBookLogger.get(), l.analytics.get(), l.workerHelper.get(),
                            app.core.CryptoUtils.INSTANCE, l.requestCodeFlowChecker.get()));
                case 11:
                    // The saved handle, the phone region repository and the phone-number helper.
                    // Case 101 takes the same three.
                    return component.injectBaseViewModel(new app.onboarding2.PhoneNumberViewModel(component.savedStateHandle,
                            l.phoneNumberRegionRepository.get(), l.phoneNumberHelperProvider.get()));
                case 12:
                    return component.injectBaseViewModel(new app.onboarding2.EditScreenViewModel());
                case 13:
                    return component.injectBaseViewModel(new com.solrolio.viewModel.payPeriod.SetupPayPeriodViewModel(
                            l.userRepository.get(), l.dateTimeUtils.get(), l.appPreferences.get(), l.analytics.get(),
                            l.companyRepository.get(), l.timeReminderAlarmHelper.get(), l.userCompanyUpdateHelper.get()));
                case 14:
                    // Gets a new PermissionListItemProvider from the helper above.
                    return component.injectBaseViewModel(new viewmodel.ProjectPermissionViewModel(permissionListItemProvider(l),
                            l.appPreferences.get(), l.analytics.get()));
                case 15:
                    return component.injectBaseViewModel(new viewmodel.VegasOnboardingViewModel(l.appPreferences.get(),
                            l.userRepository.get(), l.locationManager.get(), l.permissionRequester.get(),
                            l.workingScheduleHelper.get(), l.locationTrackingAlarmHelper.get(),
                            l.localGeofenceOutsideScheduleAlarmHelper.get(), l.systemGeofenceRefreshAlarmHelper.get(),
                            l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(),
                            permissionListItemProvider(l), l.analyticsEngine.get(), l.workerHelper.get()));
                case 16:
                    // Gets a new HeadOfficeRepository and a new PermissionListItemProvider, next
                    // to the alarm helpers read from the app component.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel(
                            l.appPreferences.get(), new repository.HeadOfficeRepository(l.userRepository.get(), l.punchRepository.get()),
                            l.locationManager.get(), l.permissionRequester.get(), l.workingScheduleHelper.get(),
                            l.locationTrackingAlarmHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                            l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(),
                            l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(), permissionListItemProvider(l),
                            l.userCompanyUpdateHelper.get(), l.analytics.get(), l.workerHelper.get()));
                case 17:
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.firstStep.OnboardingSetupCompanyViewModel());
                case 18:
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.firstStep.OnboardingManualClockInPermissionViewModel(
                            permissionListItemProvider(l)));
                case 19:
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.secondStep.OnboardingCreateFirstProjectInfoViewModel());
                case 20:
                    // Same shape as case 16, with the project repository added and the
                    // company-update helper left out.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.employee.EmployeeOnboardingContainerViewModel(
                            l.appPreferences.get(), new repository.HeadOfficeRepository(l.userRepository.get(), l.punchRepository.get()),
                            l.projectRepository.get(), l.locationManager.get(), l.permissionRequester.get(), l.workingScheduleHelper.get(),
                            l.locationTrackingAlarmHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                            l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(),
                            l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(), permissionListItemProvider(l),
                            l.analytics.get(), l.workerHelper.get()));
                case 21:
                    // Same shape as case 20, with the user repository where case 20 has the
                    // project repository.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.vegas.VegasOnboardingContainerViewModel(
                            l.appPreferences.get(), new repository.HeadOfficeRepository(l.userRepository.get(), l.punchRepository.get()),
                            l.userRepository.get(), l.locationManager.get(), l.permissionRequester.get(), l.workingScheduleHelper.get(),
                            l.locationTrackingAlarmHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                            l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(),
                            l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(), permissionListItemProvider(l),
                            l.analytics.get(), l.workerHelper.get()));
                case 22:
                    // Only the analytics object.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.firstStep.OnboardingPrivaLiaViewModel(l.analytics.get()));
                case 23:
                    return component.injectBaseViewModel(new viewmodel.FirstNameViewModel(l.appPreferences.get()));
                case 24:
                    return component.injectBaseViewModel(new com.solrolio.viewModel.dialog.permission.BackgroundLocationPermissionViewModel(l.appPreferences.get()));
                case 100:
                    // Saved handle first, then the auth and resend-timer inputs, which cases 10
                    // and 103 also take.
                    return component.injectBaseViewModel(new app.slide.LoginSlidesViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.authRepository.get(), l.resendCodeTimerHelper.get(), l.analytics.get(),
                            l.workerHelper.get(), l.requestCodeFlowChecker.get()));
                case 101:
                    return component.injectBaseViewModel(new app.slide.PhoneVerifyViewModel(component.savedStateHandle,
                            l.phoneNumberRegionRepository.get(), l.phoneNumberHelperProvider.get()));
                case 102:
                    // Only the resend-code timer helper.
                    return component.injectBaseViewModel(new app.slide.ResendCodeViewModel(l.resendCodeTimerHelper.get()));
                case 103:
                    return component.injectBaseViewModel(new app.onboarding.employee.EmployeeOnboardingViewModel(component.savedStateHandle,
                            l.requestBuilder.get(), l.authRepository.get(), l.userRepository.get(), l.resendCodeTimerHelper.get(),
                            l.appPreferences.get(), l.analyticsEngine.get(), l.workerHelper.get(), app.core.CryptoUtils.INSTANCE,
                            l.requestCodeFlowChecker.get()));
                case 104:
                    return component.injectBaseViewModel(new app.onboarding.employee.NavigationViewModel());
                case 105:
                    // No saved handle. It takes the subscription, preferences, analytics, company
                    // and logging inputs.
                    return component.injectBaseViewModel(new app.onboarding2.OnboardingViewModel(l.subscriptionRepository.get(),
                            l.appPreferences.get(), l.analyticsEngine.get(), l.companyRepository.get(), l.logRocketHelper.get()));
                case 106:
                    return component.injectBaseViewModel(new app.viewmodel2.PlaceholderViewModel());
                case 107:
                    return component.injectBaseViewModel(new app.manual.entry.ManualTimeEntryScreen());
                case 108:
                    return component.injectBaseViewModel(new app.signup.SignUpViewModel(l.analyticsEngine.get()));
                case 109:
                    // The saved handle, the permission checker, the activity launcher, the battery
                    // state and the intent utilities.
                    return component.injectBaseViewModel(new onboarding.permission.PermissionOnboardingViewModel(
                            component.savedStateHandle, l.permissionChecker.get(), l.activityLauncher.get(),
                            l.batteryOptimizationStateProvider.get(), l.intentUtilsProvider.get()));
                case 110:
                    // Gets a new ContextHolder over the application, as cases 202 and 8000 and the
                    // dashboard's PunchInHandler do.
                    return component.injectBaseViewModel(new employeeonboarding.BackgroundTaskManager(l.appPreferences.get(),
                            l.userRepository.get(), l.locationManager.get(), l.permissionRequester.get(),
                            l.workingScheduleHelper.get(), l.locationTrackingAlarmHelper.get(),
                            l.localGeofenceOutsideScheduleAlarmHelper.get(), l.systemGeofenceRefreshAlarmHelper.get(),
                            l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(),
                            l.workerHelper.get(), new app.camera.ContextHolder(l.application), l.analyticsEngine.get()));
                case 200:
                    // TrialStartChecker is new per view model, built over the preferences and the
                    // date-time utility.
                    return component.injectBaseViewModel(new app.profile.SubscriptionViewModel(l.subscriptionRepository.get(),
                            l.appPreferences.get(), l.analyticsEngine.get(),
                            new app.camera.TrialStartChecker(l.appPreferences.get(), l.dateTimeUtils.get()),
                            l.application.getResources(), l.companyRepository.get()));
                case 201:
                    return component.injectBaseViewModel(new app.profile.ProfilePlaceholderViewModel());
                case 202:
                    // Same argument list as case 110, including a new ContextHolder.
                    return component.injectBaseViewModel(new owneronboarding.OwnerOnboardingViewModel(l.appPreferences.get(),
                            l.userRepository.get(), l.locationManager.get(), l.permissionRequester.get(),
                            l.workingScheduleHelper.get(), l.locationTrackingAlarmHelper.get(),
                            l.localGeofenceOutsideScheduleAlarmHelper.get(), l.systemGeofenceRefreshAlarmHelper.get(),
                            l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(),
                            l.workerHelper.get(), new app.camera.ContextHolder(l.application), l.analyticsEngine.get()));
                case 203:
                    return component.injectBaseViewModel(new zenmebex.ZenmeBexViewModel(l.appPreferences.get()));
                case 600:
                    // Its own ServiceDependencies sits among app-component inputs.
                    return component.injectBaseViewModel(new app.profile3.ProfileMenuViewModel2(l.appPreferences.get(),
                            l.userRepository.get(), serviceDependencies(l), l.timeReminderAlarmHelper.get(),
                            l.punchRepository.get()));
                case 601:
                    return component.injectBaseViewModel(new app.confirm.LogoutConfirmViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 602:
                    return component.injectBaseViewModel(new app.account.UserNameViewModel(l.userRepository.get(), l.appPreferences.get()));
                case 603:
                    return component.injectBaseViewModel(new app.account.CompanyViewModel(l.appPreferences.get(), l.companyRepository.get()));
                case 610:
                    // FontContext, ImagePickerController, its two contracts and
                    // PhotoOrientationFixer are new per view model. Cases 3400, 8100 and 6300
                    // assemble an ImagePickerController the same way.
                    return component.injectBaseViewModel(new app.profile3.ProfileViewModel(l.userRepository.get(),
                            serviceDependencies(l),
                            l.appPreferences.get(), new app.media.capture.FontContext(l.application, l.fontUtils.get()),
                            new app.media.capture.ImagePickerController(new app.contract.TakeCameraPictureContract(l.fileUtils.get()),
                                    new app.contract.TakeGalleryPictureContract(l.application), new app.camera.PhotoOrientationFixer(l.application)),
                            l.application.getResources()));
                case 800:
                    // The saved handle, the preferences, the clock repository, the note-pin
                    // helper, the date-time utility and the resources.
                    return component.injectBaseViewModel(new app.notes2.NoteListViewModel2(component.savedStateHandle,
                            l.appPreferences.get(), l.clockRepository.get(), l.notePinHelper.get(), l.dateTimeUtils.get(),
                            l.application.getResources()));
                case 801:
                    return component.injectBaseViewModel(new app.tasks.TaskFormViewModel(component.savedStateHandle, l.appPreferences.get()));
                case 1250:
                    // No saved handle. It takes the resources and four app-component inputs.
                    return component.injectBaseViewModel(new app.profile.viewmodel.UserRoleViewModel(l.application.getResources(),
                            l.appPreferences.get(), l.userRepository.get(), l.companyRepository.get(), l.analyticsEngine.get()));
                case 1200:
                    // Span factory, resources and saved handle, in that order, as in ids 1202 to
                    // 1205.
                    return component.injectBaseViewModel(new app.confirm.ConfirmDeleteNoteViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 1201:
                    return component.injectBaseViewModel(new app.confirm.DeletePhotoViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 1202:
                    return component.injectBaseViewModel(new app.confirm.DeleteTaskViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 1203:
                    return component.injectBaseViewModel(new app.confirm.PayPeriodConfirmViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 1204:
                    return component.injectBaseViewModel(new app.confirm.ConfirmDeleteCrewViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 1205:
                    return component.injectBaseViewModel(new app.confirm.ConfirmRemoveEmployeeViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 1206:
                    // No saved handle, like id 1201.
                    return component.injectBaseViewModel(new app.confirm.ConfirmResetSettingsViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                // Change-role confirmation, clock-in method, employee work schedule, time zones (ids 7500-7599).
                case 7500:
                    return component.injectBaseViewModel(new app.confirm.RoleChangeViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 7501:
                    // Passes ZenmeBexFactory.INSTANCE, the same static instance case 2100
                    // receives.
                    return component.injectBaseViewModel(new privalia.PrivaLiaViewModel(component.savedStateHandle,
                            l.appPreferences.get(), app.clockin.ZenmeBexFactory.INSTANCE, l.companyRepository.get()));
                case 7502:
                    // Its own ServiceDependencies plus many alarm helpers from the app component.
                    return component.injectBaseViewModel(new app.profile2.ProfileViewModel(component.savedStateHandle,
                            serviceDependencies(l), l.appPreferences.get(), l.timeReminderAlarmHelper.get(), l.dateTimeUtils.get(),
                            l.locationTrackingAlarmHelper.get(), l.geoJsonSyncAlarmHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                            l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(),
                            l.fetchUserAlarmHelper.get(), l.userRepository.get(), l.workingScheduleHelper.get()));
                case 7503:
                    return component.injectBaseViewModel(new viewmodel.TimeZoneViewModel(l.companyRepository.get()));
                case 1300:
                    // Uses the app component's taskRepository, unlike case 311, which builds a new
                    // one.
                    return component.injectBaseViewModel(new app.tasks.TaskListViewModel(component.savedStateHandle, l.taskRepository.get()));
                case 1301:
                    return component.injectBaseViewModel(new app.notes2.EditNoteViewModel(component.savedStateHandle,
                            l.dateTimeUtils.get(), l.appPreferences.get(), app.media.capture.DatePickerConstraints.INSTANCE,
                            l.clockRepository.get(), l.punchRepository.get()));
                case 1302:
                    // A new DispatcherProvider per view model. The saved handle is the fifth
                    // argument.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.note.EnterNoteViewModel(l.analytics.get(),
                            l.dateTimeUtils.get(), l.appPreferences.get(), new ga.DispatcherProvider(),
                            component.savedStateHandle, l.clockRepository.get()));
                case 2400:
                    return component.injectBaseViewModel(new app.leaderboard.CrewListViewModel(l.appPreferences.get(),
                            l.companyProgressHelper.get()));
                case 2401:
                    // Builds a new CrewApiDataSource over a fresh CrewApi proxy, plus new user and
                    // crew sorters, both over the preferences.
                    return component.injectBaseViewModel(new app.leaderboard.CrewAssignViewModel(l.userRepository.get(),
                            new app.project.sorting.UserListSorter(l.appPreferences.get()),
                            new app.project.sorting.CrewSorter(l.appPreferences.get()), l.appPreferences.get(),
                            l.punchRepository.get(), new app.sync2.CrewApiDataSource(l.retrofit.get().create(app.api.CrewApi.class)),
                            l.analyticsEngine.get(), l.intentUtilsProvider.get()));
                case 2402:
                    // LeaderboardDateRangeProvider is new per view model, over the preferences and
                    // the date-time utility.
                    return component.injectBaseViewModel(new app.leaderboard.LeaderboardViewModel(l.appPreferences.get(),
                            new app.media.capture.LeaderboardDateRangeProvider(l.appPreferences.get(), l.dateTimeUtils.get()),
                            l.userRepository.get()));
                // Employee profile and its sub-screens (ids 3400-3499).
                case 3400:
                    // Uses a UserPermissionChecker built for this view model, plus a new
                    // ImagePickerController, FormParts and PayPeriodCalculator.
                    return component.injectBaseViewModel(new app.profile2.EmployeeViewModel(component.savedStateHandle,
                            l.appPreferences.get(), userPermissionChecker(l), l.userRepository.get(),
                            l.dateTimeUtils.get(),
                            new app.media.capture.ImagePickerController(new app.contract.TakeCameraPictureContract(l.fileUtils.get()),
                                    new app.contract.TakeGalleryPictureContract(l.application), new app.camera.PhotoOrientationFixer(l.application)),
                            new app.net.form.FormParts(), l.requestBuilder.get(), l.punchRepository.get(),
                            new app.media.capture.PayPeriodCalculator(l.dateTimeUtils.get())));
                case 3401:
                    // Span factory and saved handle, with no resources.
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteEmployeeConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            component.savedStateHandle));
                case 3402:
                    return component.injectBaseViewModel(new app.confirm.ClockOutConfirmViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 3403:
                    return component.injectBaseViewModel(new app.crew.dialog.CrewDialogViewModel(component.savedStateHandle));
                case 3410:
                    // The saved handle, a new UserPermissionChecker, the user repository and the
                    // intent utilities.
                    return component.injectBaseViewModel(new app.profile2.EmployeeProfileViewModel3(component.savedStateHandle,
                            userPermissionChecker(l), l.userRepository.get(), l.intentUtilsProvider.get()));
                // Employee role settings, payroll and connected software (ids 4400-4499).
                case 4400:
                    // ContactListHolder, EntryMapHolder, the permission checker and the roles
                    // provider are each new per view model.
                    return component.injectBaseViewModel(new app.profile2.EmployeeProfileViewModel(component.savedStateHandle,
                            new app.clockin.ContactListHolder(), new app.clockin.EntryMapHolder(), userPermissionChecker(l),
                            new app.media.capture.AssignableRolesProvider(l.appPreferences.get()), l.userRepository.get()));
                // Employee clock-in settings (ids 5400-5499).
                case 5400:
                    // The saved handle, the preferences, its own ServiceDependencies, a new
                    // PunchInTypeHolder and the user repository.
                    return component.injectBaseViewModel(new app.profile2.EmployeeProfileViewModel2(component.savedStateHandle,
                            l.appPreferences.get(), serviceDependencies(l), new app.clockin.PunchInTypeHolder(), l.userRepository.get()));
                // Employee payroll (ids 6400-6499).
                case 6400:
                    // PayPeriodRangeCalculator wraps a new PayPeriodCalculator. The date-time
                    // provider is asked three times in this case.
                    return component.injectBaseViewModel(new app.profile2.UserProfileViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.dateTimeUtils.get(), userPermissionChecker(l), l.userRepository.get(),
                            l.punchRepository.get(), new app.media.capture.PayPeriodRangeCalculator(
                            new app.media.capture.PayPeriodCalculator(l.dateTimeUtils.get()), l.dateTimeUtils.get()),
                            l.currencySymbolProvider.get()));
                // Tasks, notes and photos part (ids 2500-2599).
                case 2500:
                    // A new NotesSearcher per view model.
                    return component.injectBaseViewModel(new app.notes2.NoteListViewModel(component.savedStateHandle,
                            l.application.getResources(), l.clockRepository.get(), l.notePinHelper.get(),
                            new app.search.NotesSearcher(), l.dateTimeUtils.get()));
                // Photo camera.
                case 3500:
                    // CameraState is new per view model, over the application.
                    return component.injectBaseViewModel(new app.camera.ui.CameraViewModel(component.savedStateHandle,
                            new app.camera.CameraState(l.application), l.permissionRequester.get()));
                // Company work schedule (ids 8000-8099).
                case 8000:
                    // Same alarm-helper set as case 9231, plus a new ContextHolder.
                    return component.injectBaseViewModel(new app.company.settings.CompanySettingsViewModel(
                            l.appPreferences.get(), l.dateTimeUtils.get(), l.companyRepository.get(),
                            l.timeReminderAlarmHelper.get(), l.locationTrackingAlarmHelper.get(), l.geoJsonSyncAlarmHelper.get(),
                            l.localGeofenceOutsideScheduleAlarmHelper.get(), l.systemGeofenceRefreshAlarmHelper.get(),
                            l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(),
                            l.workingScheduleHelper.get(), l.userRepository.get(), new app.camera.ContextHolder(l.application),
                            l.userCompanyUpdateHelper.get(), l.analyticsEngine.get()));
                // Work schedule and its pickers.
                case 4500:
                    // Its own ServiceDependencies, next to the alarm helpers from the app
                    // component.
                    return component.injectBaseViewModel(new app.profile3.CompanySettingsViewModel2(serviceDependencies(l),
                            l.appPreferences.get(), l.companyRepository.get(), l.timeReminderAlarmHelper.get(),
                            l.analyticsEngine.get(), l.dateTimeUtils.get(), l.locationTrackingAlarmHelper.get(),
                            l.geoJsonSyncAlarmHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
                            l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(),
                            l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(), l.workingScheduleHelper.get(),
                            l.userRepository.get(), l.userCompanyUpdateHelper.get()));
                case 4501:
                    // ResourcesHolder is new per view model and wraps the resources. The saved
                    // handle comes second.
                    return component.injectBaseViewModel(new app.repeat.days.DayPickerViewModel(
                            new app.media.capture.ResourcesHolder(l.application.getResources()), component.savedStateHandle));
                case 4502:
                    return component.injectBaseViewModel(new reminder.TimeReminderViewModel(component.savedStateHandle));
                // Permissions, subscription, profile and settings part.
                case 2700:
                    // The saved handle and a new PermissionListItemProvider.
                    return component.injectBaseViewModel(new app.permission.checklist.ProjectPermissionChecklistViewModel(
                            component.savedStateHandle, permissionListItemProvider(l)));
                case 2701:
                    // Saved handle first, then four app-component inputs.
                    return component.injectBaseViewModel(new app.trial.TrialViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.userRepository.get(), l.subscriptionRepository.get(), l.analyticsEngine.get()));
                // Projects list and map part (ids 2300-2399).
                case 2300:
                    // No saved handle. Every argument comes from the app component.
                    return component.injectBaseViewModel(new app.projects.ProjectMainViewModel(l.appPreferences.get(),
                            l.punchRepository.get(), l.dateTimeUtils.get(), l.application.getResources(),
                            l.analyticsEngine.get(), l.socketIoManager.get()));
                case 2301:
                    // ProjectsSearcher, ProjectListContext and DateTimeUtilsHolder are new per
                    // view model.
                    return component.injectBaseViewModel(new app.projects.ProjectListViewModel(l.projectRepository.get(),
                            l.appPreferences.get(), l.pinProjectHelper.get(), l.intentUtilsProvider.get(),
                            new app.search.ProjectsSearcher(),
                            new app.project.sorting.ProjectListContext(l.appPreferences.get(), l.geoHelper.get()),
                            new app.media.capture.DateTimeUtilsHolder(l.dateTimeUtils.get()), l.analyticsEngine.get(),
                            l.appStateProvider.get()));
                case 2302:
                    // Its own map controller from projectsMapController(l), plus a new
                    // ProjectMarkerProvider and ProjectGeofenceMapper.
                    return component.injectBaseViewModel(new app.projects.ProjectMapViewModel(projectsMapController(l),
                            l.appPreferences.get(), new app.media.capture.ProjectMarkerProvider(), l.analyticsEngine.get(),
                            new app.util2.ProjectGeofenceMapper()));
                case 2303:
                    // The permission requester, the preferences and the user repository.
                    return component.injectBaseViewModel(new app.progress.ProgressChecklistViewModel(l.permissionRequester.get(),
                            l.appPreferences.get(), l.userRepository.get()));
                case 2304:
                    // The saved handle and a new ProjectsSearcher, next to app-component inputs.
                    return component.injectBaseViewModel(new app.projects2.ProjectsViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.application.getResources(), l.projectRepository.get(),
                            l.intentUtilsProvider.get(), l.pinProjectHelper.get(), new app.search.ProjectsSearcher()));
                // Project choice (ids 4300-4399).
                case 4300:
                    // Same argument types and order as case 3100, for a different class.
                    return component.injectBaseViewModel(new app.projects.ProjectListViewModel2(component.savedStateHandle,
                            l.projectRepository.get(), l.application.getResources(), new app.search.ProjectsSearcher(),
                            l.appPreferences.get(), l.analyticsEngine.get()));
                // Project details hub (ids 5200-5299).
                case 5200:
                    // Gets its own map controller and new ProjectMarkerProvider,
                    // ActivePunchCleaner and links helper. The static PunchOverlapGrouper instance
                    // is shared.
                    return component.injectBaseViewModel(new app.timeclock.ClockInOutViewModel(component.savedStateHandle,
                            new app.media.capture.ProjectMarkerProvider(), l.offlinePunchDataHelper.get(),
                            new app.punches.ActivePunchCleaner(l.httpCache.get()), l.geocodingConverter.get(),
                            projectsMapController(l), l.permissionRequester.get(), l.projectRepository.get(),
                            l.pinProjectHelper.get(), l.locationProvider.get(), l.analyticsEngine.get(),
                            l.geoAddressUtils.get(), l.punchRepository.get(), l.appPreferences.get(),
                            l.requestBuilder.get(), l.userRepository.get(), l.dateTimeUtils.get(), l.pdfProvider.get(),
                            l.intentUtilsProvider.get(), l.downloadHelper.get(), l.fileUtils.get(),
                            new app.clockin.CompanyCamLinks(l.appPreferences.get()), app.project.sorting.PunchOverlapGrouper.INSTANCE,
                            l.companyProgressHelper.get(), l.application.getResources()));
                // Project punch list (ids 7200-7299).
                case 7200:
                    // PunchSorter and ActivePunchCleaner are new per view model. The grouper is
                    // the shared static instance.
                    return component.injectBaseViewModel(new app.punch.viewmodel.EvsaRiaViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.userRepository.get(), l.punchRepository.get(),
                            new app.project.sorting.PunchSorter(l.dateTimeUtils.get()), l.permissionRequester.get(),
                            l.locationProvider.get(), l.locationManager.get(), l.geocodingConverter.get(),
                            l.geoAddressUtils.get(), l.requestBuilder.get(), new app.punches.ActivePunchCleaner(l.httpCache.get()),
                            l.pdfProvider.get(), l.dateTimeUtils.get(), l.projectRepository.get(), l.downloadHelper.get(),
                            l.fileUtils.get(), app.project.sorting.PunchOverlapGrouper.INSTANCE));
                // Project punch map (ids 8200-8299).
                case 8200:
                    // Its own map controller and a new PunchToMapMarkerMapper.
                    return component.injectBaseViewModel(new app.punch2.SoldaTraViewModel(component.savedStateHandle,
                            projectsMapController(l), new app.util2.PunchToMapMarkerMapper(), l.appPreferences.get()));
                // Projects: details, dialogs, create/edit (ids 3300-3399).
                case 3300:
                    // Ids 3300 to 3302 take the span factory, the resources and the saved handle.
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteProjectIdConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 3301:
                    return component.injectBaseViewModel(new app.confirm.dialog.DeleteProjectByIdConfirmation(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 3302:
                    return component.injectBaseViewModel(new app.confirm.ConfirmCompleteProjectViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 3303:
                    // Takes the same app-component inputs as case 402 plus the analytics engine,
                    // and no resources.
                    return component.injectBaseViewModel(new project.headoffice.HeadOfficeViewModel(component.savedStateHandle,
                            l.brimeVexModelProvider.get(), l.appPreferences.get(), l.requestBuilder.get(), l.projectRepository.get(),
                            l.pinProjectHelper.get(), l.analyticsEngine.get(), l.userCompanyUpdateHelper.get(), l.workerHelper.get()));
                case 3310:
                    // Places.createClient(l.application) creates a new Places client per view
                    // model, inside a new PlaceSearchService. Case 9230 builds its service the
                    // same way.
                    return component.injectBaseViewModel(new app.project.editor.AddProjectViewModel(projectsMapController(l),
                            l.locationProvider.get(),
                            new app.places.PlaceSearchService(com.google.android.libraries.places.api.Places.createClient(l.application),
                                    l.geocodingConverter.get(), l.geoAddressUtils.get()),
                            l.requestBuilder.get(), new app.core.ApiRequestValidator(), l.appPreferences.get(),
                            component.savedStateHandle, l.analyticsEngine.get(), l.geoAddressUtils.get(), l.geocodingConverter.get(),
                            l.application.getResources(), l.userCompanyUpdateHelper.get(), l.projectRepository.get(),
                            new app.media.capture.ProjectMarkerProvider(), l.companyRepository.get(),
                            new app.util2.ProjectGeofenceMapper()));
                // Notification feed (ids 2650-2699).
                case 2650:
                    // No saved handle. It takes five app-component inputs.
                    return component.injectBaseViewModel(new app.notifications.NotificationsViewModel(
                            l.notificationRepository.get(), l.appPreferences.get(), l.dateTimeUtils.get(),
                            l.punchRepository.get(), l.userRepository.get()));
                // Profile rows' screens: company info and its editors (ids 4600-4699).
                case 4600:
                    // Its own ServiceDependencies plus the static DatePickerConstraints instance.
                    return component.injectBaseViewModel(new app.profile3.CompanyProfileViewModel(serviceDependencies(l),
                            l.appPreferences.get(), l.companyRepository.get(), l.projectRepository.get(),
                            l.timeReminderAlarmHelper.get(), l.dateTimeUtils.get(), app.media.capture.DatePickerConstraints.INSTANCE,
                            l.userCompanyUpdateHelper.get(), l.analytics.get(), l.companyProgressHelper.get()));
                case 4601:
                    // Preferences and company repository only.
                    return component.injectBaseViewModel(new app.account.CompanyInfoViewModel(l.appPreferences.get(), l.companyRepository.get()));
                case 4602:
                    return component.injectBaseViewModel(new app.viewmodel2.OwnerGuardViewModel(l.appPreferences.get()));
                case 4603:
                    // The saved handle, the preferences and the company repository.
                    return component.injectBaseViewModel(new app.account.IndustrySelectionViewModel(component.savedStateHandle,
                            l.appPreferences.get(), l.companyRepository.get()));
                // Profile's permission settings (ids 5600-5699).
                case 5600:
                    // Its own ServiceDependencies plus the permission requester and battery state,
                    // which that object also holds.
                    return component.injectBaseViewModel(new app.profile3.PermissionsProfileViewModel(serviceDependencies(l),
                            l.permissionRequester.get(), l.batteryOptimizationStateProvider.get()));
                case 5601:
                    return component.injectBaseViewModel(new app.profile.ProfileViewModel(serviceDependencies(l), l.analyticsEngine.get()));
                // Time-off policies (ids 6600-6699).
                case 6600:
                    // The API repository comes first and the saved handle second.
                    return component.injectBaseViewModel(new peltatix.ui.PeltaTixViewModel(l.apiRepository.get(), component.savedStateHandle));
                case 6601:
                    // Built through a static factory method, from the same three inputs the
                    // constructor-built confirmation dialogs take.
                    return component.injectBaseViewModel(app.confirm.ConfirmRemoveEmployeeProviderFactory.createDeleteTimePolicyViewModel(
                            app.clockin.SpanPropertiesFactory.INSTANCE, l.application.getResources(), component.savedStateHandle));
                // Pay-plan confirmation and the restriction dialogs (ids 7600-7699).
                case 7600:
                    return component.injectBaseViewModel(new app.confirm.ConfirmPayPlanViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 7601:
                    // Ids 7601 and 7602 take the same two inputs.
                    return component.injectBaseViewModel(new app.notification.ReminderViewModel(l.intentUtilsProvider.get(), l.notificationHelper.get()));
                case 7602:
                    return component.injectBaseViewModel(new app.notification.DeadlineViewModel(l.intentUtilsProvider.get(), l.notificationHelper.get()));
                case 7603:
                    // The saved handle and its own ServiceDependencies.
                    return component.injectBaseViewModel(new app.permission.checklist.PunchInPermissionChecklistViewModel(
                            component.savedStateHandle, serviceDependencies(l)));
                // Connected software: QuickBooks and CompanyCam (ids 5300-5399).
                case 5300:
                    // Its own ServiceDependencies plus syncRepository. Cases 5303, 7402 and 7403
                    // use the separate syncRepository2 provider instead.
                    return component.injectBaseViewModel(new app.profile3.ProfileViewModel3(serviceDependencies(l),
                            l.appPreferences.get(), l.syncRepository.get(), l.userRepository.get(),
                            l.timeReminderAlarmHelper.get(), l.companyProgressHelper.get()));
                case 5301:
                    return component.injectBaseViewModel(new app.confirm.DisconnectQuickBookViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 5302:
                    return component.injectBaseViewModel(new app.confirm.DisconnectCompanyCamViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 5303:
                    // QuickBooksUserSearcher is new per view model.
                    return component.injectBaseViewModel(new app.integration.QuickBooksUserViewModel(l.syncRepository2.get(),
                            new app.search.QuickBooksUserSearcher()));
                case 5304:
                    return component.injectBaseViewModel(new app.viewmodel2.SyncUserViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                // CompanyCam project sync dialogs (ids 7400-7499).
                case 7400:
                    // The span factory and the resources, with no saved handle.
                    return component.injectBaseViewModel(new app.confirm.SyncConfirmDialogViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                case 7401:
                    return component.injectBaseViewModel(new app.viewmodel2.SyncProjectViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources(), component.savedStateHandle));
                case 7402:
                    // TextUtil.INSTANCE is a static single instance, shared with case 7403.
                    return component.injectBaseViewModel(new app.integration.IntegrationViewModel(l.syncRepository2.get(),
                            app.util2.TextUtil.INSTANCE, l.dateTimeUtils.get()));
                case 7403:
                    return component.injectBaseViewModel(new app.integration.IntegrationViewModel2(l.projectRepository.get(),
                            l.syncRepository2.get(), app.util2.TextUtil.INSTANCE, l.application.getResources(), l.dateTimeUtils.get()));
                // Project photo gallery.
                case 8100:
                    // Besides its ImagePickerController, it makes a new BitmapLoader and a new
                    // PhotoRepository over a fresh PhotosApi proxy.
                    return component.injectBaseViewModel(new app.photo.upload.PhotoViewerViewModel(component.savedStateHandle,
                            new app.media.capture.ImagePickerController(new app.contract.TakeCameraPictureContract(l.fileUtils.get()),
                                    new app.contract.TakeGalleryPictureContract(l.application), new app.camera.PhotoOrientationFixer(l.application)),
                            new app.core.BitmapLoader(l.application), l.fileUtils.get(), l.dateTimeUtils.get(),
                            new app.sync2.PhotoRepository(l.retrofit.get().create(app.api.PhotosApi.class)), l.permissionRequester.get(),
                            l.downloadHelper.get(), l.intentUtilsProvider.get(), new app.clockin.CompanyCamLinks(l.appPreferences.get())));
                // Project photo list and gallery, CompanyCam photos (ids 6300-6399).
                case 6300:
                    // ImagePickerController, PhotoRepository, PhotoSelector, PhotoPartsConverter,
                    // BitmapLoader, the photo mapper and PhotoCompressor are all new per view
                    // model.
                    return component.injectBaseViewModel(new app.photos3.PhotoListViewModel2(component.savedStateHandle,
                            new app.media.capture.ImagePickerController(new app.contract.TakeCameraPictureContract(l.fileUtils.get()),
                                    new app.contract.TakeGalleryPictureContract(l.application), new app.camera.PhotoOrientationFixer(l.application)),
                            new app.sync2.PhotoRepository(l.retrofit.get().create(app.api.PhotosApi.class)), new app.photos.PhotoSelector(),
                            new app.photos2.PhotoPartsConverter(), l.dateTimeUtils.get(), l.fileUtils.get(),
                            new app.core.BitmapLoader(l.application), l.downloadHelper.get(), l.permissionRequester.get(),
                            new app.util2.CompanyCamPhotoMapper(), l.intentUtilsProvider.get(),
                            new app.clockin.CompanyCamLinks(l.appPreferences.get()), new app.camera.PhotoCompressor(l.application)));
                case 6301:
                    return component.injectBaseViewModel(new app.confirm.DeleteCompanyCamPhotoViewModel(app.clockin.SpanPropertiesFactory.INSTANCE,
                            l.application.getResources()));
                // Project create/edit, head office, assigning employees.
                case 7300:
                    // The saved handle, the resources, the preferences and a new UserListSorter.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.dialog.selectEmployee.AssignEmployeesViewModel(
                            component.savedStateHandle, l.application.getResources(), l.appPreferences.get(),
                            new app.project.sorting.UserListSorter(l.appPreferences.get())));
                case 7301:
                    return component.injectBaseViewModel(new com.solrolio.viewModel.dialog.headOffice.HeadOfficeDialogViewModel(
                            l.analytics.get()));
                case 7302:
                    // A new UserListSorter and UserSearcher per view model.
                    return component.injectBaseViewModel(new app.selection.SelectEmployeeViewModel(component.savedStateHandle,
                            l.userRepository.get(), new app.project.sorting.UserListSorter(l.appPreferences.get()),
                            new search.UserSearcher(), l.companyProgressHelper.get(), l.appPreferences.get()));
                case 7303:
                    // Its own ServiceDependencies, the preferences and the company repository.
                    return component.injectBaseViewModel(new app.profile3.CompanySettingsViewModel(serviceDependencies(l),
                            l.appPreferences.get(), l.companyRepository.get()));
                // Head office editor (ids 8300-8399).
                case 8300:
                    // A new HeadOfficeRepository sits among the app-component inputs.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.headOffice.EditCreateHeadOfficeViewModel(
                            component.savedStateHandle, l.appPreferences.get(),
                            new repository.HeadOfficeRepository(l.userRepository.get(), l.punchRepository.get()),
                            l.brimeVexModelProvider.get(), l.projectRepository.get(), l.requestBuilder.get(),
                            l.pinProjectHelper.get(), l.analytics.get(), l.workerHelper.get(), l.userCompanyUpdateHelper.get()));
                case 8301:
                    // Also a new HeadOfficeRepository, plus the currency symbol provider.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.addEditProject.CompleteAddEditProjectViewModel(
                            component.savedStateHandle, l.application.getResources(),
                            new repository.HeadOfficeRepository(l.userRepository.get(), l.punchRepository.get()),
                            l.brimeVexModelProvider.get(), l.projectRepository.get(), l.requestBuilder.get(),
                            l.pinProjectHelper.get(), l.analytics.get(), l.userCompanyUpdateHelper.get(), l.workerHelper.get(),
                            l.currencySymbolProvider.get(), l.appPreferences.get()));
                // Older pager owner onboarding's pages (ids 9230-9239).
                case 9230:
                    // Its own map controller and a new PlaceSearchService over a new Places
                    // client, as in case 3310.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel(
                            projectsMapController(l), l.locationProvider.get(),
                            new app.places.PlaceSearchService(com.google.android.libraries.places.api.Places.createClient(l.application),
                                    l.geocodingConverter.get(), l.geoAddressUtils.get()),
                            l.appPreferences.get(), l.geoAddressUtils.get(), l.geocodingConverter.get(), l.application.getResources(),
                            l.projectRepository.get(), l.workerHelper.get(), l.workingScheduleHelper.get()));
                case 9231:
                    // A new HeadOfficeRepository is the last argument.
                    return component.injectBaseViewModel(new com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel(
                            l.appPreferences.get(), l.dateTimeUtils.get(), l.companyRepository.get(),
                            l.timeReminderAlarmHelper.get(), l.locationTrackingAlarmHelper.get(), l.geoJsonSyncAlarmHelper.get(),
                            l.localGeofenceOutsideScheduleAlarmHelper.get(), l.systemGeofenceRefreshAlarmHelper.get(),
                            l.dozeModeCheckAlarmHelper.get(), l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get(),
                            l.workingScheduleHelper.get(), new repository.HeadOfficeRepository(l.userRepository.get(), l.punchRepository.get())));
                default:
                    // Reached only for an id with no case label. A provider made with id 9999, for
                    // example, would throw an AssertionError whose message is 9999, and the
                    // factory would fail to create the view model.
                    throw new AssertionError(id);
            }
        }
    }
}
