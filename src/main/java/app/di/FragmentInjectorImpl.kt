/*
 * Fills the injectable fields of the app's fragments and dialogs by hand, with one method per
 * screen type, and each method reads its dependencies from the AppComponent passed in. Nearly
 * every method sets intentUtils from the component's provider. Some also set a phone number
 * helper, the TransitionHelper object, a session store, map overlays, a video player or a
 * PermissionRequester. createContextHelper is the one helper shared by the permission screens: it
 * reads the component's context source, casts it to AppContext and wraps it in a new
 * PermissionRequester. View model factories are not built here but handed on from the
 * ActivityComponentImpl given at construction. The class keeps no per-screen state, and a screen's
 * fields take their values only when its own method is called.
 */
package app.di

import com.solrolio.view.dialog.editTime.EditUnpaidBreakTimeBottomSheetDialog
import com.solrolio.view.dialog.selectEmployee.SelectEmployeesClockInOutDialog
import com.solrolio.view.fragment.profile.ProfileClockInSettingsFragment
import androidx.media3.exoplayer.ExoPlayer
import dagger.internal.Preconditions
import com.solrolio.view.fragment.introVideo.IntroVideoFragment
import com.solrolio.view.fragment.note.NoteListFragment
import com.solrolio.view.fragment.task.TaskFragment
import com.solrolio.view.fragment.task.TaskListFragment
import com.solrolio.view.fragment.note.EditNoteFragment
import com.solrolio.view.fragment.note.EnterNoteFragment
import com.solrolio.view.fragment.launchPoint.LaunchPointFragment
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import app.core.PermissionRequester
import com.solrolio.view.fragment.auth.createCompany.CongratulationsFragment
import com.solrolio.view.fragment.auth.createCompany.CreateCompanyFragment
import com.solrolio.view.fragment.auth.createCompany.EnterOwnerContactInfoFragment
import com.solrolio.view.fragment.auth.createCompany.EnterOwnerNameFragment
import com.solrolio.view.fragment.auth.createEmployee.CreateEmployeeFragment
import com.solrolio.view.fragment.auth.createEmployee.EnterEmployeeNameFragment
import com.solrolio.view.fragment.auth.login.EnterPhoneNumberFragment
import com.solrolio.view.fragment.auth.login.EnterVerificationCodeFragment
import com.solrolio.view.fragment.auth.login.LogInFragment
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.vegas.OnboardingAllSetFragment
import com.solrolio.view.fragment.onboarding.vegas.OnboardingAutoClockInPermissionFragment
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingPrivaLiaFragment
import com.solrolio.view.fragment.onboarding.zenmeBex.OnboardingPrivaLiaFragment
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodFragment
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodStartDateFragment
import com.solrolio.view.fragment.payPeriod.SetupPayPeriodFragment
import com.solrolio.view.fragment.onboarding.owner.OwnerOnboardingContainerFragment
import com.solrolio.view.fragment.subscription.ExpiredSubscriptionFragment
import com.solrolio.view.fragment.subscription.StartTrialFragment
import com.solrolio.view.fragment.addEditProject.AddEditProjectFragment
import com.solrolio.view.fragment.addEditProject.CreateEditProjectFragment
import com.solrolio.view.fragment.supplier.CreateEditSupplierFragment
import com.solrolio.view.fragment.auth.signup.SignUpOptionFragment
import com.solrolio.view.fragment.onboarding.permission.OnboardingPermissionFragment
import com.solrolio.view.fragment.permissions.PermissionListFragment
import com.solrolio.view.fragment.newTrail.NewTrailFragment

/**
 * Takes the app-wide component, whose providers and fields feed every screen, and the
 * activity-level component, which is read only for the view model factory. The only properties are
 * these two vals, so calls for different screens do not affect each other and may come in any
 * order. Within one screen, its fields hold values only once its own method has returned.
 */
class FragmentInjectorImpl(
    val appComponent: AppComponent,
    clientComponent: ClientComponentImpl,
    val subcomponentFactory: ActivityComponentImpl
) : FragmentInjector {

    /** A fragment's view models come from its activity's factory, keyed the same way. */
    override fun getHiltInternalFactoryFactory() = subcomponentFactory.hiltInternalFactoryFactory

    // Launch routing and shell screens.
    override fun injectForceUpdateDialog(dialog: com.solrolio.view.dialog.forceUpdate.ForceUpdateDialog) {
        // IntentUtils comes from appComponent.intentUtilsProvider on every call rather than being
        // cached here. Whether two screens share one instance is therefore decided by how that
        // provider is scoped, not by this class.
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * inject is overloaded on the parameter type, and Kotlin picks the overload at compile time
     * from the static type at the call site. A screen must pass itself as its own class; passing
     * it typed as a Fragment or a base class would not select this method.
     */
    override fun inject(fragment: com.solrolio.view.fragment.privacyPolicy.PrivacyPolicyFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // Five methods set animUtils, and all of them use app.core.TransitionHelper with no
        // constructor call: this one and those for HandsFreeFragment, StartTrialFragment,
        // OnboardingCreateFirstProjectFragment and AddEditProjectFragment. Turning
        // TransitionHelper into a class would mean changing all five lines together.
        fragment.animUtils = app.core.TransitionHelper
    }

    /**
     * Dialogs go through the same interface as fragments. The parameter is named dialog, but the
     * assignment is the same as for a fragment.
     */
    override fun inject(dialog: com.solrolio.view.dialog.phoneNumberRegion.PhoneNumberRegionPickerBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * WelcomeLabourerFragment takes only IntentUtils. If it gains another injected field, that
     * field must be assigned here, because nothing else in this class fills a screen's fields.
     */
    override fun inject(fragment: com.solrolio.view.fragment.welcome.WelcomeLabourerFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Company work schedule.
    override fun injectSetupSchedule(fragment: com.solrolio.view.fragment.company.SetupCompanyWorkingScheduleFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Welcome, onboarding pager, dev tool, hands-free.
    override fun injectWelcomeFragment(fragment: com.solrolio.view.fragment.auth.login.WelcomeFragment) {
        // This WelcomeFragment from auth.login is a different type from WelcomeLabourerFragment
        // above and has its own method, since each screen type needs its own entry.
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.project.createFirstProject.ProjectPermissionFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // createContextHelper is asked for a new requester on each injection, so a recreated
        // fragment gets a new one rather than the old screen's.
        fragment.permissionChecker = createContextHelper()
    }

    override fun injectDevToolFragment(fragment: com.solrolio.view.fragment.devTool.DevToolFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.handsFree.HandsFreeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.animUtils = app.core.TransitionHelper
    }

    override fun injectMigrationDiscountFragment(fragment: com.solrolio.view.fragment.discount.MigrationDiscountFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Projects list and map part.
    override fun injectProjectsMainFragment(fragment: com.solrolio.view.fragment.project.ProjectsMainFragment) {
        // The main, list and map project screens are injected separately. Injecting one of these
        // three fills no field of the other two.
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectProjectsListFragment(fragment: com.solrolio.view.fragment.project.ProjectsListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectProjectsMapFragment(fragment: com.solrolio.view.fragment.project.ProjectsMapFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Project details hub.
    override fun inject(fragment: com.solrolio.view.fragment.project.details.ProjectDetailsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Project punch list.
    override fun inject(fragment: com.solrolio.view.fragment.punchIn.EvsaRiaFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Project punch map.
    override fun inject(fragment: com.solrolio.view.fragment.map.SoldaTraFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.search.SearchProjectsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectSelectProjectFragment(fragment: com.solrolio.view.fragment.project.SelectProjectFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Crew, invite and profile part.
    override fun injectSettingsFragment(fragment: com.solrolio.view.fragment.profile.SettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectProfilePersonalInfoFragment(fragment: com.solrolio.view.fragment.profile.ProfilePersonalInfoFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.profile.edit.UserNameEditFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Profile: changing the phone number.
    override fun inject(fragment: com.solrolio.view.fragment.profile.edit.PhoneNumberEditFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // PhoneNumberEditFragment is one of four screens that also get phoneNumberHelper from
        // appComponent.phoneNumberHelperProvider. The others are InviteManuallyFragment,
        // EnterPhoneNumberFragment and EnterOwnerContactInfoFragment, and each of these calls
        // fetches from the provider again.
        fragment.phoneNumberHelper = appComponent.phoneNumberHelperProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.profile.edit.EnterOtpCodeEditPhoneFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.profile.delete.DeleteProfileFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.profile.edit.OwnerEmailEditFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Profile, account and settings.
    override fun inject(fragment: com.solrolio.view.fragment.profile.ProfileHelpFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Profile rows' screens: company info and its editors.
    override fun inject(fragment: com.solrolio.view.fragment.profile.ProfileCompanyInfoFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.profile.edit.CompanyNameEditFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.profile.edit.IndustriesEditFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Profile's permission settings: a new PermissionRequester each time, as its launchers are the screen's own.
    override fun injectProfilePermissionsSettingsFragment(fragment: com.solrolio.view.fragment.profile.ProfilePermissionsSettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // Like every caller of createContextHelper, this reads contextSource at injection time,
        // not when the screen first checks a permission.
        fragment.permissionChecker = createContextHelper()
    }

    // Manage account, from the expired screen.
    override fun inject(fragment: com.solrolio.view.fragment.subscription.ManageAccountFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.contactUs.ChooseContactUsWayDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.clockInMethod.ClockInMethodDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.profile.ProfileCompanyClockInFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectProfileLanguagesFragment(fragment: com.solrolio.view.fragment.profile.ProfileLanguagesFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.workLog.WorkLogFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Work log dialogs and pay-period screens.
    override fun injectWorkLogPeriodBottomSheetDialog(dialog: com.solrolio.view.dialog.workLog.WorkLogPeriodBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectSelectDateAndTypeForExportFileBottomSheetDialog(dialog: com.solrolio.view.dialog.exportFileFormat.SelectDateAndTypeForExportFileBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.timeOffReason.TimeOffReasonBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectAssignTravelTimeBottomSheetDialog(dialog: com.solrolio.view.dialog.traveltime.AssignTravelTimeBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.dateRange.DateRangeFilterBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectAdjustPayPeriodFragment(fragment: com.solrolio.view.fragment.payPeriod.AdjustPayPeriodFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.selectEmployee.SelectEmployeeWorkLogDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectSelectEmployeesWithCrewFragment(fragment: com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeesWithCrewFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Crew tab.
    // Invite screens.
    override fun injectInviteEmployeeFragment(fragment: com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectInviteManuallyFragment(fragment: com.solrolio.view.fragment.employee.inviteEmployee.InviteManuallyFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // InviteManuallyFragment takes the phone number helper alongside IntentUtils. The other
        // invite screens around it set only IntentUtils.
        fragment.phoneNumberHelper = appComponent.phoneNumberHelperProvider.get()
    }

    override fun injectInviteContactsFragment(fragment: com.solrolio.view.fragment.employee.inviteEmployee.InviteContactsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectInviteLinkFragment(fragment: com.solrolio.view.fragment.employee.inviteEmployee.InviteLinkFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Company QR code.
    override fun injectCompanyQrCodeFragment(fragment: com.solrolio.view.fragment.companyQrCode.CompanyQrCodeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.assignRole.AssignRoleBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectCrewMainFragment(fragment: com.solrolio.view.fragment.crew.CrewMainFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectCrewLeaderboardFragment(fragment: com.solrolio.view.fragment.crew.CrewLeaderboardFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectCrewListFragment(fragment: com.solrolio.view.fragment.crew.CrewListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEmployeeProfileFragment(fragment: com.solrolio.view.fragment.employee.employeeProfile.EmployeeProfileFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEmployeeContactInfoFragment(fragment: com.solrolio.view.fragment.employee.employeeProfile.EmployeeContactInfoFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEmployeeRoleSettingsFragment(fragment: com.solrolio.view.fragment.employee.employeeProfile.EmployeeRoleSettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEmployeeClockInSettingsFragment(fragment: com.solrolio.view.fragment.employee.employeeProfile.EmployeeClockInSettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEmployeePayrollFragment(fragment: com.solrolio.view.fragment.employee.employeeProfile.EmployeePayrollFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.crew.ActionCrewBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Punch editing part.
    override fun injectEditTimeFragment(fragment: com.solrolio.view.fragment.editTime.EditTimeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectSelectAssignedProjectFragment(fragment: com.solrolio.view.fragment.project.SelectAssignedProjectFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Clock-in and manual time part.
    override fun injectClockInMain(fragment: com.solrolio.view.fragment.clockIn.ClockInMainFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.clockInOut.ClockInOutSplashDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectClockInOutFragment(fragment: com.solrolio.view.fragment.clockInOut.ClockInOutFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * Builds the map screen's two overlays anew on each call, so a recreated map fragment never
     * shares overlay objects with an earlier one. Only the geo helper comes from a provider on
     * appComponent.
     */
    override fun injectMap(fragment: com.solrolio.view.fragment.clockIn.clockInMap.OnMapFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // appComponent.application is read once and passed to every helper built below, rather
        // than the fragment's own context.
        val context = appComponent.application
        // The geofence overlay gets its own GeofenceTypeMapper, the geo helper from
        // appComponent.geoHelper, the context and a new BitmapLoader. Everything except the geo
        // helper is constructed again on each call.
        fragment.geofenceAreaHelper = app.geofence.GeofenceMapOverlay(app.media.capture.GeofenceTypeMapper(context),
            appComponent.geoHelper.get(), context, app.core.BitmapLoader(context))
        // A second GeofenceTypeMapper is constructed here, so within one call the two overlays
        // never share a mapper instance. If both ever need to see the same mapper state, build the
        // mapper once above and pass that one value to both.
        fragment.mapMarkersHelper = app.map.markers.ProjectMapOverlay(app.media.capture.GeofenceTypeMapper(context))
    }

    /**
     * Overloads for imported types use the short class name, while others spell out the full
     * package. Both resolve the same way, by the declared parameter type.
     */
    override fun inject(fragment: ManuallyEnterTimeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: SelectEmployeesClockInOutDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: ProfileClockInSettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // ProfileClockInSettingsFragment gets a permissionChecker built by createContextHelper, as
        // do nine other screens in this class.
        fragment.permissionChecker = createContextHelper()
    }

    override fun inject(fragment: HomeHostFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // sessionStore takes whatever appComponent.appPreferences yields at the moment of
        // injection. HomeHostFragment is the only screen given a session store here.
        fragment.sessionStore = appComponent.appPreferences.get()
        fragment.permissionChecker = createContextHelper()
    }

    override fun inject(fragment: LaunchPointFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: ExpiredSubscriptionFragment) {
        // ExpiredSubscriptionFragment and StartTrialFragment are both imported types. Of the two,
        // only the trial screen also gets animUtils.
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * This overload takes the OwnerOnboardingContainerFragment from onboarding.owner. A second
     * overload further down takes the class of the same name from the onboarding package and also
     * sets a permission checker.
     */
    override fun injectOwnerOnboardingContainerFragment(fragment: OwnerOnboardingContainerFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /** TransitionHelper is a plain object: every screen gets the one instance. */
    override fun inject(fragment: StartTrialFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.animUtils = app.core.TransitionHelper
    }

    override fun inject(fragment: IntroVideoFragment) {
        // IntroVideoFragment is the only screen here that gets a media player. Outside
        // createContextHelper, it is the only place that reads contextSource.
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // This is an unsafe cast. If contextSource holds anything but an AppContext, Kotlin throws
        // ClassCastException here, and the fragment is left with intentUtils set but no player.
        val context = appComponent.contextSource.value as AppContext
        Preconditions.checkNotNullFromProvides(context)
        // A new ExoPlayer is built on each call, and this class keeps no reference to it, so the
        // fragment alone holds the player and must release it. ExoPlayer binds to the looper of
        // the thread that builds it (or the main looper if that thread has none), so this method
        // should run on the thread the fragment will use the player from.
        fragment.player = ExoPlayer.Builder(context).build()
    }

    // Work log travel time and the projects' date-range filter.
    override fun injectSelectTravelTimeBottomSheetDialog(dialog: com.solrolio.view.dialog.traveltime.SelectTravelTimeBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.project.DateRangeFilterDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * The argument-less inject() of the dialogs without injected fields (AssignEmployeesDialog,
     * SelectEmployeesForExportWorkLogBottomSheetDialog, DeleteTravelTimeDialog,
     * AutoClockInOutBottomSheetDialog): their bases call it, and there is nothing to set.
     */
    override fun inject() {
    }

    // Clock in and out: the quick punch-time edit sheet.
    override fun injectEditPunchTimeBottomSheetDialog(dialog: com.solrolio.view.dialog.editTime.EditPunchTimeBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Log-in part (p1): the log-in pager and the slide pages it shares.
    override fun inject(fragment: LogInFragment) {
        // LogInFragment and the phone number and verification code screens after it are separate
        // types with separate methods. Of these, only EnterPhoneNumberFragment also takes a phone
        // number helper.
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: EnterPhoneNumberFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.phoneNumberHelper = appComponent.phoneNumberHelperProvider.get()
    }

    override fun inject(fragment: EnterVerificationCodeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: CreateEmployeeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: EnterEmployeeNameFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: CongratulationsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: CreateCompanyFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectVegasOnboardingContainerFragment(fragment: VegasOnboardingContainerFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // OnboardingAutoClockInPermissionFragment, from the same package, gets a separate
        // requester from its own method, so the container and that screen never share one
        // instance.
        fragment.permissionChecker = createContextHelper()
    }

    /**
     * This has the same method name as the onboarding.owner overload above and is chosen by the
     * parameter's package. This class names its checker field fragmentPermissionChecker, so this
     * assignment differs from the other checker lines.
     */
    override fun injectOwnerOnboardingContainerFragment(fragment: com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.fragmentPermissionChecker = createContextHelper()
    }

    override fun injectOnboardingPrivaLiaFragment(fragment: com.solrolio.view.fragment.onboarding.firstStep.OnboardingPrivaLiaFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectOnboardingSetupCompanyInfoFragment(fragment: com.solrolio.view.fragment.onboarding.firstStep.OnboardingSetupCompanyInfoFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectOnboardingManualClockInPermissionFragment(fragment: com.solrolio.view.fragment.onboarding.firstStep.OnboardingManualClockInPermissionFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // This onboarding step and the auto clock-in step in the vegas package each build their
        // own requester through createContextHelper.
        fragment.permissionChecker = createContextHelper()
    }

    override fun injectOnboardingCompanySettingsFragment(fragment: com.solrolio.view.fragment.onboarding.secondStep.OnboardingCompanySettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectOnboardingCreateFirstProjectInfoFragment(fragment: com.solrolio.view.fragment.onboarding.secondStep.OnboardingCreateFirstProjectInfoFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectOnboardingCreateFirstProjectFragment(fragment: com.solrolio.view.fragment.onboarding.thirdStep.OnboardingCreateFirstProjectFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.animUtils = app.core.TransitionHelper
    }

    override fun inject(fragment: EnterOwnerNameFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectOnboardingAllSetFragment(fragment: OnboardingAllSetFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEmployeeOnboardingContainerFragment(fragment: EmployeeOnboardingContainerFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * This overload takes the OnboardingPrivaLiaFragment imported from onboarding.zenmeBex, while
     * the one above takes the firstStep class of the same name. Each sets only IntentUtils.
     */
    override fun injectOnboardingPrivaLiaFragment(fragment: OnboardingPrivaLiaFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: EnterOwnerContactInfoFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.phoneNumberHelper = appComponent.phoneNumberHelperProvider.get()
    }

    override fun injectChoosePayPeriodFragment(fragment: ChoosePayPeriodFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectVegasOnboardingPrivaLiaFragment(fragment: VegasOnboardingPrivaLiaFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectChoosePayPeriodStartDateFragment(fragment: ChoosePayPeriodStartDateFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * The pay-period screens (choose, start date and setup) are three types with three methods,
     * and each sets only IntentUtils.
     */
    override fun injectSetupPayPeriodFragment(fragment: SetupPayPeriodFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectOnboardingAutoClockInPermissionFragment(fragment: OnboardingAutoClockInPermissionFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.permissionChecker = createContextHelper()
    }

    /**
     * Builds the permissionChecker for the screens that need one. Each call makes a new
     * PermissionRequester, so no two screens share one through this method. The null check
     * runs again on every call, once for each screen injected this way.
     */
    fun createContextHelper(): PermissionRequester {
        // contextSource.value is read on each call, so a screen injected later sees whatever the
        // source holds then. Ten methods in this class call this helper.
        val context = appComponent.contextSource.value as AppContext
        // The null check takes the context before the PermissionRequester is built, so the
        // helper is set up by the time the requester exists. Keep this order if the two lines are
        // rearranged.
        Preconditions.checkNotNullFromProvides(context)
        // The requester is returned, not stored, so the screen that assigns it holds the only
        // reference this class hands out.
        return PermissionRequester(context)
    }

    override fun inject(fragment: SignUpOptionFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectOnboardingPermissionFragment(fragment: OnboardingPermissionFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: NewTrailFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: PermissionListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // PermissionListFragment and PermissionCheckListFragment near the end are separate types,
        // and each of their calls makes its own requester.
        fragment.permissionChecker = createContextHelper()
    }

    override fun injectCreateEditProjectFragment(fragment: CreateEditProjectFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectAddEditProjectFragment(fragment: AddEditProjectFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.animUtils = app.core.TransitionHelper
    }

    override fun inject(fragment: NoteListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: TaskFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: CreateEditSupplierFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * CreateEditHeadOfficeFragment and EditCreateHeadOfficeFragment below are two distinct types
     * in the same package. Each needs its own method, and renaming one will not redirect the
     * other.
     */
    override fun inject(fragment: com.solrolio.view.fragment.headOffice.CreateEditHeadOfficeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEditCreateHeadOfficeFragment(fragment: com.solrolio.view.fragment.headOffice.EditCreateHeadOfficeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.addEditProject.CompleteAddEditProjectFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectHeadOfficeBottomSheetDialog(dialog: com.solrolio.view.dialog.headOffice.HeadOfficeBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectSelectEmployeeFragment(fragment: com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectProfileProjectSettingsFragment(fragment: com.solrolio.view.fragment.profile.ProfileProjectSettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // On-clock screen.
    override fun injectOnClock(fragment: com.solrolio.view.fragment.clockIn.clockInOnClock.OnClockFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEditUnpaidBreakTimeBottomSheetDialog(dialog: EditUnpaidBreakTimeBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * The order in which methods are declared here has no effect: which one runs depends only on
     * the parameter type at the call site.
     */
    override fun inject(fragment: TaskListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: EditNoteFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.camera.PhotoCameraFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Project photo list.
    override fun inject(fragment: com.solrolio.view.fragment.photos.PhotoListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Project photo gallery.
    override fun inject(fragment: com.solrolio.view.fragment.gallery.GalleryFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: EnterNoteFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.note.NoteFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Tasks, notes and photos part.
    override fun inject(fragment: com.solrolio.view.fragment.note.SearchNoteFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Notification feed.
    override fun injectNotificationsListFragment(fragment: com.solrolio.view.fragment.notifications.NotificationsListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Work schedule.
    override fun injectProfileWorkScheduleSettings(settings: com.solrolio.view.fragment.profile.ProfileWorkScheduleSettings) {
        // The parameter is named settings, but the screen is filled the same way as the fragments,
        // with one IntentUtils assignment.
        settings.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.timeReminder.SelectTimeReminderBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Connected software: QuickBooks and CompanyCam.
    override fun inject(fragment: com.solrolio.view.fragment.profile.ProfileConnectedSoftwareFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.syncProjects.SyncQuickBooksUserListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // CompanyCam project sync lists.
    override fun inject(fragment: com.solrolio.view.fragment.syncProjects.SyncCompanyCamProjectListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: com.solrolio.view.fragment.syncProjects.SyncSolroLioProjectListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Time-off policies.
    override fun injectPeltaTixFragment(fragment: com.solrolio.view.fragment.peltaTix.PeltaTixFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.peltaTix.CreateEditPeltaTixDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Restriction dialogs.
    override fun inject(dialog: com.solrolio.view.dialog.restriction.BatteryOptimizationRestrictionDialog) {
        // Both restriction dialogs get only IntentUtils.
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(dialog: com.solrolio.view.dialog.restriction.LocationSettingsRestrictionDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    // Permission check list: its own PermissionRequester, as its launchers are the screen's own.
    override fun inject(fragment: com.solrolio.view.fragment.permissions.PermissionCheckListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.permissionChecker = createContextHelper()
    }

    // Clock-in method and employee work schedule.
    override fun injectCompanyClockInMethod(fragment: com.solrolio.view.fragment.clockInMethod.CompanyClockInMethodFragment) {
        // CompanyClockInMethodFragment takes only IntentUtils, unlike
        // ProfileClockInSettingsFragment, which also takes a permission checker.
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectEmployeeWorkScheduleFragment(fragment: com.solrolio.view.fragment.employee.employeeProfile.EmployeeWorkScheduleFragment) {
        // EmployeeWorkScheduleFragment is filled like the other employee profile screens, with
        // IntentUtils alone.
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectSelectTimeZoneDialog(dialog: com.solrolio.view.dialog.timezone.SelectTimeZoneDialog) {
        // SelectTimeZoneDialog, like every other method here that takes a dialog, sets only
        // IntentUtils.
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }
}
