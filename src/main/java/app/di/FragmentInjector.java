package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

import introvideoinjection.IntroVideoFragment_GeneratedInjector;
import launchpoint.LaunchPointComponent;

/**
 * The fragment component as the screens' Hilt bases see it: each base casts it to its own
 * injector.
 */
public interface FragmentInjector extends FragmentComponent, GeneratedComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        // Photo camera.
        camerainjection.PhotoCameraFragment_GeneratedInjector,
        // Project photo list.
        navigation2.PhotoListFragmentInjector,
        // Project photo gallery.
        galleryinjection.GalleryFragment_GeneratedInjector,
        // Work schedule.
        di.ProfileWorkScheduleSettings_GeneratedInjector,
        timereminder.SelectTimeReminderBottomSheetDialogInjector,
        // Projects list and map.
        ui.project.ProjectsMainFragmentInjector,
        ui.project.ProjectsListFragmentInjector,
        ui.project.ProjectsMapFragmentInjector,
        projectsearch.SearchProjectsComponent,
        ui.project.SelectProjectFragmentInjector,
        projectdetails.ProjectDetailsComponent,
        // Project punch list.
        evsaria.EvsaRiaComponent,
        // Project punch map.
        soldatra.SoldaTraComponent,
        // Dialogs with no injected fields: their bases only cast the component to these types (or
        // call the argument-less inject()), so the fragment component takes them all now, whether
        // or not the dialog is in the build yet.
        overlapinjector.PunchOverlapInfoDialogFragment_GeneratedInjector,
        employees.AssignEmployeesEntryPoint,
        employees.SelectEmployeesEntryPoint,
        numberpickerinjector.NumberPickerDialogFragment_GeneratedInjector,
        di.ConfirmRemoveEmployeeFromCrewDialogInjector,
        app.dialog.args.ClockOutContinuation,
        app.dialog.args.ConfirmClockOutBeforeDeleteDialogInjector,
        app.dialog.args.FetchUsersContinuation,
        di.ConfirmPayPlanDialogInjector,
        app.dialog.args.DisconnectQuickBookContinuation,
        app.dialog.args.ConfirmCompanyClockInMethodChangeDialogInjector,
        app.dialog.args.ConfirmDeleteCompanyCamPhotoDialogInjector,
        di.ConfirmPayPeriodDialogInjector,
        di.ConfirmResetEmployeeSettingsDialogInjector,
        di.SyncedSuccessfullyDialogInjector,
        app.dialog.args.DeletePhotoContinuation,
        app.dialog.args.EnableOverlappingContinuation,
        app.dialog.args.PermissionChecker,
        di.ConfirmProjectDialogInjector,
        app.dialog.args.DeleteNoteContinuation,
        app.dialog.args.ConfirmClockInTypeChangeDialogInjector,
        app.dialog.args.OverlappingContinuation,
        app.dialog.args.ConfirmChangeUserRoleDialogInjector,
        app.dialog.args.ClockContinuation,
        di.QuickBooksSyncedSuccessfullyDialogInjector,
        permissioninjector.AskEnableLocationPermissionDialog_GeneratedInjector,
        permissioninjector.BackgroundLocationPermissionDialog_GeneratedInjector,
        app.nav.repeatdays.RepeatDaysInjector,
        app.dialogs.args.DeleteTimePolicyDialogInjector,
        app.dialogs.args.DeleteAccountEntryPoint,
        app.dialogs.args.DeleteAllTravelTimeEntryPoint,
        app.dialogs.args.DeleteEmployeeEntryPoint,
        app.dialogs.args.DeleteUnpaidBreakDialogInjector,
        app.dialogs.args.DeleteHeadOfficeEntryPoint,
        app.dialogs.args.DeleteSingleTravelTimeDialogInjector,
        traveltime.DeleteTravelTimeEntryPoint,
        app.dialogs.args.DeleteValneLiaInjector,
        app.dialogs.args.DeleteCompanyEntryPoint,
        app.dialogs.args.DeleteProjectDialogInjector,
        app.dialogs.args.DeleteClockInEntryPoint,
        clockinout.AutoClockInOutEntryPoint,
        clockinout.ClockInOutFragmentComponent,
        ui.syncprojects.EmployeeIsWorkingDialog_GeneratedInjector,
        ui.syncprojects.UpgradeInfoDialog_GeneratedInjector,
        ui.syncprojects.InviteLinkDialog_GeneratedInjector,
        ui.syncprojects.ActivePunchInfoDialog_GeneratedInjector,
        ui.syncprojects.SyncUserInfoDialog_GeneratedInjector,
        ui.syncprojects.DeletedUserDialog_GeneratedInjector,
        ui.syncprojects.SubscriptionSuccessDialog_GeneratedInjector,
        infoinjector.UserClockedInDialog_GeneratedInjector,
        ui.syncprojects.ClockInTypeInfoDialog_GeneratedInjector,
        ui.syncprojects.BackendErrorDialog_GeneratedInjector,
        ui.syncprojects.SyncProjectsInfoDialog_GeneratedInjector,
        subscription.StartTrialComponent,
        subscription.ExpiredSubscriptionComponent,
        app.onboarding.OwnerOnboardingContainerFragment_GeneratedInjector,
        LaunchPointComponent,
        logininjection.LogInFragment_GeneratedInjector,
        logininjection.EnterPhoneNumberFragment_GeneratedInjector,
        logininjection.EnterVerificationCodeFragment_GeneratedInjector,
        createemployee.CreateEmployeeFragmentInjector,
        createemployee.EnterEmployeeNameFragmentInjector,
        app.auth.navigation.CreateCompanyInjector,
        app.auth.navigation.CongratulationsInjector,
        app.auth.navigation.EnterOwnerNameInjector,
        app.auth.navigation.EnterOwnerContactInfoInjector,
        navigation.EmployeeOnboardingContainerFragment_GeneratedInjector,
        app.ui.lambda.OnboardingPrivaLiaFragment_GeneratedInjector,
        ui.viewmodel.VegasOnboardingContainerFragmentInjector,
        ownersetup.OwnerOnboardingContainerFragmentComponent,
        onboardingsteps.OnboardingClockInOptionsFragmentComponent,
        onboardingsteps.OnboardingSetupCompanyInfoFragmentComponent,
        onboardingsteps.OnboardingManualClockInPermissionFragmentComponent,
        injection.OnboardingCreateFirstProjectInfoFragment_GeneratedInjector,
        injector.OnboardingCreateFirstProjectFragment_GeneratedInjector,
        injection.OnboardingCompanySettingsFragment_GeneratedInjector,
        ui.viewmodel.OnboardingAllSetFragmentInjector,
        ui.viewmodel.OnboardingAutoClockInPermissionFragmentInjector,
        ui.viewmodel.VegasOnboardingPrivaLiaFragmentInjector,
        app.viewmodel3.ChoosePayPeriodFragmentInjector,
        app.viewmodel3.ChoosePayPeriodStartDateFragmentInjector,
        app.viewmodel3.SetupPayPeriodFragmentInjector,
        worklog.WorkLogFragment_GeneratedInjector,
        // Clock-in and manual time part.
        homehostinjection.HomeHostFragment_GeneratedInjector,
        manualtime.ManuallyEnterTimeComponent,
        clockinmain.ClockInMainComponent,
        clockinmap.MapFragmentComponent,
        app.ui.layout.ClockInOutSplashDialogInjector,
        clockinonclock.OnClockFragmentComponent,
        // Crew, invite and profile part.
        di.SettingsFragment_GeneratedInjector,
        di.ProfilePersonalInfoFragment_GeneratedInjector,
        app.profile.edit.UserNameEditFragmentInjector,
        app.profile.edit.OwnerEmailEditFragmentInjector,
        // Profile: changing the phone number.
        app.profile.edit.PhoneNumberEditFragmentInjector,
        app.profile.edit.EnterOtpCodeEditPhoneFragmentInjector,
        // Profile sub-screens.
        profiledelete.DeleteProfileFragmentInjector,
        // Profile, account and settings.
        app.navigation.profile.ProfileHelpFragmentInjector,
        app.navigation.profile.ProfileConnectedSoftwareFragmentInjector,
        ui.sync.SyncQuickBooksUserListFragment_GeneratedInjector,
        ui.sync.SyncCompanyCamProjectListFragment_GeneratedInjector,
        ui.sync.SyncSolroLioProjectListFragment_GeneratedInjector,
        di.ProfileLanguagesFragment_GeneratedInjector,
        app.bottomsheet.ChooseContactUsWayEntryPoint,
        app.ui.bottomsheet2.ClockInMethodDialogInjector,
        app.navigation.profile.ProfileCompanyClockInFragmentInjector,
        // Profile rows' screens.
        app.navigation.profile.ProfileCompanyInfoFragmentInjector,
        app.profile.edit.CompanyNameEditFragmentInjector,
        app.profile.edit.IndustriesEditFragmentInjector,
        // Profile's permission settings.
        di.ProfilePermissionsSettingsFragment_GeneratedInjector,
        // Manage account, from the expired screen.
        subscription.ManageAccountComponent,
        // Time-off policies.
        base.PeltaTixFragmentInjector,
        peltatix.CreateEditPeltaTixDialogInjector,
        // Restriction dialogs.
        ui.dialog.BatteryOptimizationInjector,
        ui.dialog.LocationSettingsInjector,
        // Permission check list.
        app.ui.permissions.PermissionCheckListFragmentInjector,
        // Sign-up choice and onboarding permission steps.
        signupinjection.SignUpOptionFragment_GeneratedInjector,
        permission.OnboardingPermissionFragment_GeneratedInjector,
        app.ui.permissions.PermissionListFragmentInjector,
        trail.NewTrailComponent,
        // Projects part.
        projectedit.CreateEditProjectFragment_GeneratedInjector,
        app.project.navigation.CreateEditSupplierFragment_GeneratedInjector,
        // Head office editor.
        headofficeinjection.CreateEditHeadOfficeFragment_GeneratedInjector,
        // Head office sheet.
        app.sheet.HeadOfficeDialogInjector,
        // The other head office editor.
        headoffice.EditCreateHeadOfficeFragmentComponent,
        project.CompleteAddEditProjectEntryPoint,
        talnelia.args.SelectEmployeeFragmentComponent,
        di.ProfileProjectSettingsFragment_GeneratedInjector,
        // Project editor's map step.
        projectedit.AddEditProjectFragment_GeneratedInjector,
        // Notes part.
        note.NoteListComponent,
        app.navigation2.TaskFragment_GeneratedInjector,
        // Punch editing part.
        edittimeinjectors.EditTimeFragment_GeneratedInjector,
        ui.project.SelectAssignedProjectFragmentInjector,
        // Work log unpaid-break sheet and delete dialogs.
        app.dialog2.EditUnpaidBreakTimeDialogInjector,
        app.dialog2.EditPunchTimeDialogInjector,
        app.navigation2.TaskListFragment_GeneratedInjector,
        note.EditNoteComponent,
        note.EnterNoteComponent,
        note.NoteComponent,
        // Work log: period and employee choice, export, travel time, time-off reasons, pay periods.
        worklog.WorkLogPeriodBottomSheetDialog_GeneratedInjector,
        exportfile.SelectDateAndTypeDialogInjector,
        timeoffreason.TimeOffReasonBottomSheetDialogInjector,
        traveltime.AssignTravelTimeBottomSheetDialog_GeneratedInjector,
        app.dialog.DateRangeFilterEntryPoint,
        app.viewmodel3.AdjustPayPeriodFragmentInjector,
        selectemployee.SelectEmployeeWorkLogDialogInjector,
        talnelia.args.SelectEmployeesWithCrewFragmentComponent,
        // Work log travel time and the projects' date-range filter.
        traveltime.SelectTravelTimeBottomSheetDialog_GeneratedInjector,
        norlenix.LocationContinuation,
        // Crew tab.
        crewinjection.CrewMainFragment_GeneratedInjector,
        crewinjection.CrewListFragment_GeneratedInjector,
        crewinjection.CrewLeaderboardFragment_GeneratedInjector,
        app.navigation.actions.EmployeeProfileFragmentInjector,
        app.navigation.actions.EmployeeContactInfoFragmentInjector,
        app.navigation.actions.EmployeeRoleSettingsFragmentInjector,
        app.navigation.actions.EmployeeClockInSettingsFragmentInjector,
        app.navigation.actions.EmployeePayrollFragmentInjector,
        // Clock-in method and employee work schedule.
        clockinmethod.CompanyClockInMethodComponent,
        app.navigation.actions.EmployeeWorkScheduleFragmentInjector,
        timezone.SelectTimeZoneDialog_GeneratedInjector,
        crewinjection.ActionCrewEntryPoint,
        // Tasks, notes and photos part.
        note.SearchNoteComponent,
        // Launch routing and shell screens.
        app.ui.dialog.ForceUpdateDialogInjector,
        app.ui.privacy.PrivacyPolicyFragmentInjector,
        app.ui.dialog2.PhoneNumberRegionPickerInjector,
        welcome.WelcomeLabourerInjector,
        // Company work schedule.
        workingschedule.SetupScheduleComponent,
        // Welcome, onboarding pager, dev tool, hands-free.
        welcome.WelcomeFragmentComponent,
        permission.PermissionComponent,
        com.solrolio.view.fragment.devTool.DevToolFragment_GeneratedInjector,
        handsfreeinjection.HandsFreeFragment_GeneratedInjector,
        discountinjectors.MigrationDiscountFragment_GeneratedInjector,
        // Invite screens.
        app.invite.InviteEmployeeListener,
        app.invite.InviteManuallyListener,
        app.invite.InviteContactsListener,
        app.invite.InviteLinkListener,
        // Company QR code.
        com.solrolio.view.fragment.companyQrCode.CompanyQrCodeFragment_GeneratedInjector,
        app.navargs.AssignRoleBottomSheetDialogInjector,
        // Notification feed.
        app.ui.notifications.NotificationsListFragment_GeneratedInjector,
        // Crew clock-in picker and profile clock-in settings.
        selectemployee.SelectEmployeesClockInOutDialogInjector,
        app.navigation.profile.ProfileClockInSettingsFragmentInjector,
        IntroVideoFragment_GeneratedInjector {
}
