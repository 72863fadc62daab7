/*
 * Acts as the per-activity dependency component: it hangs off the app-wide component in parent and
 * the retained component in viewModelComponent, and holds no state beyond those two links and a
 * reference to itself. Hilt's view-model machinery reaches it through
 * getHiltInternalFactoryFactory, which pairs the class-name map from createViewModelMap with a
 * fresh view-model component builder. injectMainActivity fills the activity's fields straight from
 * the app component's providers. The three builder getters each return a new builder carrying the
 * same links, so no builder object is shared between calls.
 */
package app.di;

import com.solrolio.view.activity.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ActivityComponentImpl extends AuthViewModel {

    /**
     * Holds the same reference as this and is handed to the fragment and view builders so what
     * they build can reach this activity component. Field initializers run before the constructor
     * body, so it is already set when the links are stored.
     */
    public final ActivityComponentImpl self = this;

    /**
     * The app-wide component. injectMainActivity reads its providers directly, and every builder
     * made here receives it, so all scopes below this one draw app-level objects from the same
     * place.
     */
    public final AppComponent parent;

    /**
     * The retained component, a ClientComponentImpl whose getClient yields one
     * ActivityRetainedLifecycle per instance through DoubleCheck. It goes to every view-model,
     * fragment and view builder made here, so they all share that retained scope.
     */
    public final ClientComponentImpl viewModelComponent;

    /**
     * Only stores the two links, and no provider is called here, so making this component fetches
     * nothing until a method below asks for it. Neither argument is checked for null; a null one
     * surfaces as a NullPointerException in whichever method first dereferences it.
     */
    public ActivityComponentImpl(AppComponent parent,
                                 ClientComponentImpl viewModelComponent) {

        this.parent = parent;
        this.viewModelComponent = viewModelComponent;

    }

    /**
     * Builds a new InternalFactoryFactory on each call. createViewModelMap runs again to produce
     * the full class-name map, and a fresh ViewModelComponentBuilder over the same parent and
     * retained component is paired with it. Two calls therefore give two factories over equal but
     * separate maps.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createViewModelMap(), new ViewModelComponentBuilder(parent, viewModelComponent));
    }

    // Marks every view model key of this component as present.
    @Override
    public final Map<Class<?>, Boolean> createViewModelMap() {
        // 180 matches the number of keys added below. Change it when a key is added or removed.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(180);
        // Keys are fully qualified class names written as strings, and LazyClassKeyMap at the end
        // matches a Class against them by name. A key must therefore equal Class.getName()
        // exactly: for app.clockin2.MainActivityViewModel the class must sit in package
        // app.clockin2 with that simple name, and a nested class would need its $ form, as in
        // Outer$Inner.
        builder.put("app.clockin2.MainActivityViewModel", true);
        // Because a key is only a string, moving or renaming a listed class still compiles. The
        // old entry is then simply never matched, and the class under its new name is missing from
        // the map until that name is written here.
        builder.put("app.profile3.ProfileMenuViewModel2", true);
        builder.put("app.confirm.LogoutConfirmViewModel", true);
        builder.put("app.account.UserNameViewModel", true);
        builder.put("app.account.CompanyViewModel", true);
        // app.profile3.ProfileViewModel here, app.profile2.ProfileViewModel further down and
        // app.profile.ProfileViewModel near the end are three separate keys. The package is part
        // of the string, so equal simple names in different packages never collide.
        builder.put("app.profile3.ProfileViewModel", true);
        builder.put("app.notes2.NoteListViewModel2", true);
        builder.put("app.tasks.TaskFormViewModel", true);
        builder.put("app.profile.viewmodel.UserRoleViewModel", true);
        // app.punch.PunchEditViewModel here and app.timeclock.viewmodel.PunchEditViewModel later
        // are two entries. Adding or removing one has no effect on the other.
        builder.put("app.punch.PunchEditViewModel", true);
        // Clock in/out part.
        builder.put("app.viewmodel2.ClockInTypeViewModel", true);
        // Clock screens, project choice and punch dialogs.
        builder.put("app.projects.ProjectsViewModel", true);
        // Every value in this map is true, so a lookup tells classes apart only by whether their
        // name is present. Writing false for a key would still leave that key present to
        // containsKey.
        builder.put("app.confirm.dialog.DeleteClockInConfirmation", true);
        // Crew clock-in picker and profile clock-in settings.
        builder.put("app.clockin.viewmodel.ClockInEmployeeSelectViewModel", true);
        builder.put("app.profile3.ProfileViewModel2", true);
        // Work log: adjusting the pay period.
        builder.put("payperiod.PayPeriodSetupViewModel", true);
        // Work log travel time, export employee choice and the projects' date-range filter.
        builder.put("app.traveltime.TravelTimeListViewModel", true);
        // DeleteTravelTimeViewModel is listed here under com.solrolio.viewModel.dialog.delete and
        // again under app.confirm.dialog. Each package gives its own key.
        builder.put("com.solrolio.viewModel.dialog.delete.DeleteTravelTimeViewModel", true);
        // app.daterange.DateRangeViewModel and the later app.ui.daterange.DateRangeViewModel are
        // distinct strings. Removing one leaves the other in the map.
        builder.put("app.daterange.DateRangeViewModel", true);
        builder.put("com.solrolio.viewModel.dialog.selectEmployee.SelectEmployeesForExportWorkLogViewModel", true);
        builder.put("app.tasks.TaskListViewModel", true);
        builder.put("app.notes2.EditNoteViewModel", true);
        builder.put("com.solrolio.viewModel.note.EnterNoteViewModel", true);
        // Permissions, subscription, profile and settings part.
        builder.put("app.permission.checklist.ProjectPermissionChecklistViewModel", true);
        builder.put("app.trial.TrialViewModel", true);
        // Invite screens.
        builder.put("app.user.register.InviteTabsViewModel", true);
        builder.put("app.user.register.UserInviteViewModel", true);
        builder.put("app.user.register.ContactInviteViewModel", true);
        builder.put("app.user.register.InviteLinkViewModel", true);
        // Company QR code and number picker.
        builder.put("app.invite2.InviteQrViewModel", true);
        builder.put("com.solrolio.viewModel.numberPicker.NumberPickerViewModel", true);
        builder.put("app.roles.viewmodel.RoleSelectionViewModel", true);
        // Work log employee choice.
        builder.put("app.clockin.viewmodel.UniqueEmployeesViewModel", true);
        // Work log rest: owner export employee choice (ids 4200-4299).
        builder.put("app.selection.SelectEmployeeWithCrewViewModel", true);
        // Crew tab and leaderboard.
        builder.put("app.leaderboard.CrewListViewModel", true);
        builder.put("app.leaderboard.CrewAssignViewModel", true);
        builder.put("app.leaderboard.LeaderboardViewModel", true);
        // Employee profile and its sub-screens.
        builder.put("app.profile2.EmployeeViewModel", true);
        builder.put("app.confirm.dialog.DeleteEmployeeConfirmation", true);
        builder.put("app.confirm.ClockOutConfirmViewModel", true);
        builder.put("app.crew.dialog.CrewDialogViewModel", true);
        builder.put("app.profile2.EmployeeProfileViewModel3", true);
        // Employee role settings, payroll and connected software.
        builder.put("app.profile2.EmployeeProfileViewModel", true);
        // Employee clock-in settings.
        builder.put("app.profile2.EmployeeProfileViewModel2", true);
        // Employee payroll.
        builder.put("app.profile2.UserProfileViewModel", true);
        // Change-role confirmation, clock-in method, employee work schedule, time zones.
        builder.put("app.confirm.RoleChangeViewModel", true);
        builder.put("privalia.PrivaLiaViewModel", true);
        builder.put("app.profile2.ProfileViewModel", true);
        builder.put("viewmodel.TimeZoneViewModel", true);
        builder.put("com.solrolio.viewModel.launchPoint.LaunchPointViewModel", true);
        builder.put("com.solrolio.viewModel.introInfo.IntroVideoViewModel", true);
        builder.put("com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel", true);
        // app.onboarding2.PhoneNumberViewModel and app.account.PhoneNumberViewModel, listed with
        // the profile entries, are separate keys despite sharing a simple name.
        builder.put("app.onboarding2.PhoneNumberViewModel", true);
        builder.put("app.onboarding2.EditScreenViewModel", true);
        builder.put("com.solrolio.viewModel.payPeriod.SetupPayPeriodViewModel", true);
        builder.put("viewmodel.ProjectPermissionViewModel", true);
        builder.put("viewmodel.VegasOnboardingViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.firstStep.OnboardingSetupCompanyViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.firstStep.OnboardingManualClockInPermissionViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.secondStep.OnboardingCreateFirstProjectInfoViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.employee.EmployeeOnboardingContainerViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.vegas.VegasOnboardingContainerViewModel", true);
        builder.put("viewmodel.FirstNameViewModel", true);
        builder.put("com.solrolio.viewModel.dialog.permission.BackgroundLocationPermissionViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.firstStep.OnboardingPrivaLiaViewModel", true);
        builder.put("manualentry.ManualTimeEntryViewModel", true);
        builder.put("app.clockin5.ClockInMainViewModel", true);
        builder.put("ui.map2.MapViewModel", true);
        builder.put("app.clockinout.dialog.ClockInOutDialogViewModel", true);
        builder.put("onclock.OnClockViewModel", true);
        builder.put("app.slide.LoginSlidesViewModel", true);
        builder.put("app.slide.PhoneVerifyViewModel", true);
        builder.put("app.slide.ResendCodeViewModel", true);
        builder.put("app.onboarding.employee.EmployeeOnboardingViewModel", true);
        builder.put("app.onboarding.employee.NavigationViewModel", true);
        builder.put("app.onboarding2.OnboardingViewModel", true);
        builder.put("app.viewmodel2.PlaceholderViewModel", true);
        builder.put("app.manual.entry.ManualTimeEntryScreen", true);
        builder.put("app.signup.SignUpViewModel", true);
        builder.put("onboarding.permission.PermissionOnboardingViewModel", true);
        builder.put("employeeonboarding.BackgroundTaskManager", true);
        // From here the keys have short package and class names, but they are matched exactly like
        // the long ones, character for character. Case counts, so Ca.b and Ca.B further on are two
        // entries, and so are xb.o and xb.o0 or Ca.b and Ca.b0.
        builder.put("Na.a", true);
        builder.put("ya.a", true);
        builder.put("Lb.a", true);
        builder.put("La.b", true);
        builder.put("Na.b", true);
        builder.put("Pa.a", true);
        builder.put("za.a", true);
        builder.put("Da.a", true);
        builder.put("tb.d", true);
        builder.put("tb.f", true);
        builder.put("qa.e", true);
        builder.put("Aa.a", true);
        builder.put("Ba.d", true);
        builder.put("La.f", true);
        builder.put("ta.a", true);
        builder.put("zb.b", true);
        builder.put("va.b", true);
        builder.put("Ca.b", true);
        builder.put("Ca.f", true);
        builder.put("Ca.j", true);
        builder.put("Ca.n", true);
        builder.put("Ca.s", true);
        builder.put("Ca.x", true);
        builder.put("Ca.B", true);
        builder.put("Ca.F", true);
        builder.put("Ca.K", true);
        builder.put("Ca.O", true);
        builder.put("Ca.T", true);
        builder.put("Ca.X", true);
        builder.put("Ca.b0", true);
        builder.put("Ca.f0", true);
        builder.put("Ca.j0", true);
        builder.put("Ca.o0", true);
        builder.put("Ca.s0", true);
        builder.put("Ca.w0", true);
        builder.put("Ca.z0", true);
        builder.put("ia.c", true);
        builder.put("ia.i", true);
        builder.put("cb.a", true);
        builder.put("ga.r", true);
        builder.put("Hb.a", true);
        builder.put("Ra.a", true);
        builder.put("ja.d", true);
        builder.put("wa.a", true);
        builder.put("wa.l", true);
        builder.put("wa.x", true);
        builder.put("Fa.a", true);
        builder.put("Ga.a", true);
        builder.put("Ga.b", true);
        builder.put("Ga.c", true);
        builder.put("Ga.d", true);
        builder.put("Ga.e", true);
        builder.put("Ga.f", true);
        builder.put("yb.a", true);
        builder.put("Ga.g", true);
        builder.put("Ga.h", true);
        builder.put("Ga.i", true);
        builder.put("Ga.j", true);
        builder.put("Ga.k", true);
        builder.put("xa.g", true);
        builder.put("La.k", true);
        builder.put("zb.e", true);
        builder.put("lb.b", true);
        builder.put("Ha.a", true);
        builder.put("Wa.c", true);
        builder.put("Ha.e", true);
        builder.put("Xa.d", true);
        builder.put("Xa.i", true);
        builder.put("pb.a", true);
        builder.put("Xa.o", true);
        builder.put("Xa.r", true);
        builder.put("Xa.O", true);
        builder.put("Xa.d0", true);
        builder.put("ja.h", true);
        builder.put("lb.h", true);
        builder.put("zb.l", true);
        builder.put("ia.p", true);
        builder.put("ia.t", true);
        builder.put("ka.a", true);
        builder.put("ka.h", true);
        builder.put("La.n", true);
        builder.put("Gb.a", true);
        builder.put("Ja.a", true);
        builder.put("ab.g", true);
        builder.put("bb.a", true);
        builder.put("Ka.a", true);
        builder.put("db.u", true);
        builder.put("eb.b", true);
        builder.put("Ya.g", true);
        builder.put("Ya.i", true);
        builder.put("Ya.k", true);
        builder.put("Ya.m", true);
        builder.put("fb.a", true);
        builder.put("Pa.e", true);
        builder.put("ka.k", true);
        builder.put("gb.c", true);
        builder.put("Gb.c", true);
        builder.put("hb.e", true);
        builder.put("Va.a", true);
        builder.put("kb.a", true);
        builder.put("lb.p", true);
        builder.put("lb.s", true);
        builder.put("mb.d", true);
        builder.put("nb.b", true);
        builder.put("sa.d", true);
        builder.put("ra.b", true);
        builder.put("sb.a", true);
        builder.put("sb.b", true);
        builder.put("ob.a", true);
        builder.put("rb.a", true);
        builder.put("zb.o", true);
        builder.put("qb.a", true);
        builder.put("ub.a", true);
        builder.put("ub.b", true);
        builder.put("Na.c", true);
        builder.put("zb.q", true);
        builder.put("La.s", true);
        builder.put("fa.a", true);
        builder.put("pa.a", true);
        builder.put("vb.e", true);
        builder.put("wb.b", true);
        builder.put("xb.b", true);
        builder.put("xb.n", true);
        builder.put("xb.o", true);
        builder.put("xb.x", true);
        builder.put("xb.H", true);
        builder.put("xb.J", true);
        builder.put("xb.M", true);
        builder.put("xb.W", true);
        builder.put("xb.Y", true);
        builder.put("xb.o0", true);
        builder.put("Oa.a", true);
        builder.put("Cb.a", true);
        builder.put("Bb.a", true);
        builder.put("Ab.c", true);
        builder.put("Ab.z", true);
        builder.put("Ab.F", true);
        builder.put("Db.a", true);
        builder.put("ib.g", true);
        builder.put("Ma.f", true);
        builder.put("Ca.A0", true);
        builder.put("Eb.a", true);
        builder.put("lb.K", true);
        builder.put("Fb.a", true);
        builder.put("Ab.S", true);
        builder.put("Ia.a", true);
        builder.put("Qa.a", true);
        builder.put("Za.c", true);
        builder.put("Qa.f", true);
        builder.put("Za.f", true);
        builder.put("Ab.e0", true);
        builder.put("Ua.c", true);
        builder.put("Lb.b", true);
        builder.put("xb.p0", true);
        builder.put("ua.e", true);
        builder.put("tb.j", true);
        builder.put("la.a", true);
        builder.put("Gb.k", true);
        builder.put("Ib.b", true);
        builder.put("Ib.j", true);
        builder.put("La.w", true);
        builder.put("Ib.r", true);
        builder.put("La.x", true);
        builder.put("Ca.D0", true);
        builder.put("Jb.a", true);
        builder.put("Jb.l", true);
        // Entries need not be grouped by package. Lookups go by the key alone, so a position in
        // this list has no effect and a new key may go anywhere among the puts.
        builder.put("payperiod.TimestampViewModel", true);
        builder.put("app.worklog.WorkLogViewModel", true);
        builder.put("app.home.DashboardViewModel", true);
        builder.put("app.project.editor.ProjectScreenViewModel2", true);
        builder.put("app.project.edit.ProjectEditViewModel", true);
        builder.put("payperiod.PayPeriodOptionsViewModel", true);
        builder.put("app.export.viewmodel.PayPeriodExportViewModel", true);
        builder.put("app.ui.daterange.DateRangeViewModel", true);
        builder.put("app.worklog.PayPeriodViewModel", true);
        builder.put("app.confirm.dialog.DeleteAllTravelTimeConfirmation", true);
        builder.put("app.confirm.dialog.DeleteTravelTimeViewModel", true);
        builder.put("app.confirm.dialog.DeleteUnpaidBreakViewModel", true);
        builder.put("app.confirm.dialog.DeletePunchConfirmation", true);
        // Launch routing and shell screens.
        builder.put("com.solrolio.viewModel.dialog.forceUpdate.ForceUpdateViewModel", true);
        builder.put("app.viewmodel2.ErrorMessageViewModel", true);
        builder.put("com.solrolio.viewModel.privacyPolicy.PrivacyPolicyViewModel", true);
        builder.put("quarimex.viewmodel.PhoneNumberRegionViewModel", true);
        builder.put("viewmodel.LabourerWelcomeViewModel", true);
        // Welcome, onboarding pager, dev tool, hands-free.
        builder.put("com.solrolio.viewModel.auth.login.WelcomeViewModel", true);
        builder.put("app.project2.ProjectViewModel", true);
        builder.put("ui.handsfree.HandsFreeViewModel", true);
        // Launch routing: the migration discount.
        builder.put("app.ui.migration.MigrationDiscountViewModel", true);
        // Profile: changing the phone number.
        builder.put("app.account.PhoneNumberViewModel", true);
        builder.put("app.account.PhoneVerificationViewModel", true);
        // Profile, account and settings; subscription and permissions.
        builder.put("app.profile3.ProfileMenuViewModel", true);
        builder.put("app.profile3.LanguageProfileViewModel", true);
        builder.put("app.confirm.dialog.DeleteCompanyConfirmation", true);
        builder.put("settings.ExportViewModel", true);
        builder.put("app.profile3.ClockInMethodViewModel", true);
        // clockin.ClockInMethodViewModel and app.profile3.ClockInMethodViewModel above are
        // separate keys, so a package change to one class touches only its own string.
        builder.put("clockin.ClockInMethodViewModel", true);
        builder.put("app.confirm.CompanyPunchInTypeViewModel", true);
        // Clock in and out: clock-in type change and overlap confirmations.
        builder.put("app.confirm.PunchInTypeViewModel", true);
        builder.put("app.confirm.ConfirmSpanViewModel", true);
        // Company work schedule.
        builder.put("app.company.settings.CompanySettingsViewModel", true);
        // Clock in and out: the overlap info dialog and the other clock dialogs.
        builder.put("punch.overlap.PunchOverlapViewModel", true);
        builder.put("clockin.ClockInUseCase", true);
        builder.put("com.solrolio.viewModel.dialog.clockInOut.AutoClockInOutDialogViewModel", true);
        builder.put("app.timeclock.viewmodel.PunchEditViewModel", true);
        // com.solrolio.viewModel.clockInOut.ClockInOutViewModel here and
        // app.timeclock.ClockInOutViewModel below are both kept, because the full strings differ.
        builder.put("com.solrolio.viewModel.clockInOut.ClockInOutViewModel", true);
        builder.put("app.confirm.dialog.DeleteProjectConfirmation", true);
        builder.put("app.traveltime.TravelTimeDetailViewModel", true);
        builder.put("app.timeoff.reason.ReasonDialogViewModel", true);
        builder.put("app.timeclock.viewmodel.UnpaidBreakViewModel", true);
        builder.put("app.profile.SubscriptionViewModel", true);
        builder.put("app.profile.ProfilePlaceholderViewModel", true);
        builder.put("owneronboarding.OwnerOnboardingViewModel", true);
        builder.put("zenmebex.ZenmeBexViewModel", true);
        builder.put("app.confirm.ConfirmDeleteNoteViewModel", true);
        builder.put("app.confirm.DeletePhotoViewModel", true);
        builder.put("app.confirm.DeleteTaskViewModel", true);
        builder.put("app.confirm.PayPeriodConfirmViewModel", true);
        builder.put("app.confirm.ConfirmDeleteCrewViewModel", true);
        builder.put("app.confirm.ConfirmRemoveEmployeeViewModel", true);
        builder.put("app.confirm.ConfirmResetSettingsViewModel", true);
        // Tasks, notes and photos part.
        builder.put("app.notes2.NoteListViewModel", true);
        // Photo camera.
        builder.put("app.camera.ui.CameraViewModel", true);
        // Work schedule and its pickers.
        builder.put("app.profile3.CompanySettingsViewModel2", true);
        builder.put("app.repeat.days.DayPickerViewModel", true);
        builder.put("reminder.TimeReminderViewModel", true);
        // Projects list and map part.
        builder.put("app.projects.ProjectMainViewModel", true);
        builder.put("app.projects.ProjectListViewModel", true);
        builder.put("app.projects.ProjectMapViewModel", true);
        builder.put("app.progress.ProgressChecklistViewModel", true);
        // app.projects2.ProjectsViewModel sits beside app.projects.ProjectsViewModel, listed
        // earlier, as a separate key; only the package names tell them apart.
        builder.put("app.projects2.ProjectsViewModel", true);
        // Project details hub.
        builder.put("app.timeclock.ClockInOutViewModel", true);
        // Project punch list.
        builder.put("app.punch.viewmodel.EvsaRiaViewModel", true);
        // Project punch map.
        builder.put("app.punch2.SoldaTraViewModel", true);
        // Projects: details, dialogs, create/edit.
        builder.put("app.confirm.dialog.DeleteProjectIdConfirmation", true);
        builder.put("app.confirm.dialog.DeleteProjectByIdConfirmation", true);
        builder.put("app.confirm.ConfirmCompleteProjectViewModel", true);
        builder.put("project.headoffice.HeadOfficeViewModel", true);
        builder.put("app.project.editor.AddProjectViewModel", true);
        // Project choice.
        builder.put("app.projects.ProjectListViewModel2", true);
        // Project create/edit, head office, assigning employees.
        builder.put("com.solrolio.viewModel.dialog.selectEmployee.AssignEmployeesViewModel", true);
        builder.put("com.solrolio.viewModel.dialog.headOffice.HeadOfficeDialogViewModel", true);
        builder.put("app.selection.SelectEmployeeViewModel", true);
        // Three company-settings keys coexist: app.company.settings.CompanySettingsViewModel, this
        // app.profile3 one and app.profile3.CompanySettingsViewModel2. The trailing digit alone is
        // enough to make a distinct entry.
        builder.put("app.profile3.CompanySettingsViewModel", true);
        // Head office editor and project editor's last step.
        builder.put("com.solrolio.viewModel.headOffice.EditCreateHeadOfficeViewModel", true);
        builder.put("com.solrolio.viewModel.addEditProject.CompleteAddEditProjectViewModel", true);
        // Older pager owner onboarding's pages.
        builder.put("com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel", true);
        builder.put("com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel", true);
        // Notification feed.
        builder.put("app.notifications.NotificationsViewModel", true);
        // Profile rows' screens: company info and its editors.
        builder.put("app.profile3.CompanyProfileViewModel", true);
        builder.put("app.account.CompanyInfoViewModel", true);
        builder.put("app.viewmodel2.OwnerGuardViewModel", true);
        builder.put("app.account.IndustrySelectionViewModel", true);
        // Profile's permission settings.
        builder.put("app.profile3.PermissionsProfileViewModel", true);
        builder.put("app.profile.ProfileViewModel", true);
        // Time-off policies.
        builder.put("peltatix.ui.PeltaTixViewModel", true);
        builder.put("app.confirm.dialog.DeleteTimePolicyViewModel", true);
        // Pay-plan confirmation and the restriction dialogs.
        builder.put("app.confirm.ConfirmPayPlanViewModel", true);
        builder.put("app.notification.ReminderViewModel", true);
        builder.put("app.notification.DeadlineViewModel", true);
        builder.put("app.permission.checklist.PunchInPermissionChecklistViewModel", true);
        // Connected software: QuickBooks and CompanyCam.
        builder.put("app.profile3.ProfileViewModel3", true);
        builder.put("app.confirm.DisconnectQuickBookViewModel", true);
        builder.put("app.confirm.DisconnectCompanyCamViewModel", true);
        builder.put("app.integration.QuickBooksUserViewModel", true);
        builder.put("app.viewmodel2.SyncUserViewModel", true);
        // Project photo list and gallery, CompanyCam photos.
        builder.put("app.photos3.PhotoListViewModel2", true);
        builder.put("app.confirm.DeleteCompanyCamPhotoViewModel", true);
        // Project photo gallery.
        builder.put("app.photo.upload.PhotoViewerViewModel", true);
        // CompanyCam project sync dialogs.
        builder.put("app.confirm.SyncConfirmDialogViewModel", true);
        builder.put("app.viewmodel2.SyncProjectViewModel", true);
        builder.put("app.integration.IntegrationViewModel", true);
        builder.put("app.integration.IntegrationViewModel2", true);
        // The builder keeps one value per key, so a name written twice above would count as a
        // single entry. The figure given to newMapBuilder only sizes the backing map up front; the
        // map still grows past it, so a miscount loses no keys.
        Map<String, Boolean> map = builder.build();
        // LazyClassKeyMap.of wraps the name-keyed map so callers can ask with a Class while the
        // keys stay strings. Building the map therefore loads none of the listed classes, and a
        // name with no class behind it is simply never matched.
        return LazyClassKeyMap.of(map);
    }

    /**
     * Fills MainActivity's four fields from the app component's providers on each call; whether
     * the activity gets a shared or a new instance is up to those providers. Nothing comes from
     * viewModelComponent. Because this class sits in another package, these fields must stay
     * public in MainActivity.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // The assignments run in sequence, so if one provider throws, the fields after it stay
        // unset on the activity.
        mainActivity.permissionChecker = parent.permissionChecker.get();
        mainActivity.activityLauncher = parent.activityLauncher.get();
        mainActivity.splashScreenHelper = parent.splashScreenHelper.get();
        mainActivity.branchIoSessionManager = parent.branchIoSessionManager.get();
    }

    /**
     * Returns a new DeletePunchHandler on each call as this component's fragment component
     * builder. It gets both links plus self, so what it builds can reach this activity component
     * as well as the app and retained ones.
     */
    @Override
    public final DeletePunchHandler getFragmentComponentBuilder() {
        return new DeletePunchHandler(parent, viewModelComponent, self);
    }

    /**
     * Makes the same kind of builder that getHiltInternalFactoryFactory pairs with the map, over
     * the same two links. Unlike the fragment and view builders, it gets no reference to this
     * activity component.
     */
    @Override public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder(parent, viewModelComponent);
    }

    /**
     * Returns a ComponentBundle, which implements ViewComponentBuilder: view() stores the view and
     * build() makes a ViewInjectorImpl from the three links. Handing out a fresh bundle per call
     * keeps the view set by one caller from reaching another's build.
     */
    @Override public final ComponentBundle getServiceComponentBuilder() {
        return new ComponentBundle(parent, viewModelComponent, self);
    }
}
