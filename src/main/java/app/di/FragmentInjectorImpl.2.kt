/*
 * Fills the injectable fields of fragments and bottom-sheet dialogs from the app component when a
 * screen is handed to its inject method. Every override takes one screen type, calls get() on the
 * providers for that screen's fields and assigns each result to the matching field. intentUtils is
 * set for every screen, while animUtils, phoneNumberHelper and a permission checker go only to
 * some of them. Permission checkers come from createContextHelper instead of an appComponent
 * provider. View-model factories are not built here; they are handed over from the activity-level
 * component given as subcomponentFactory.
 */
package app.di

import app.core.PermissionRequester
import com.solrolio.view.fragment.auth.createEmployee.EnterEmployeeNameFragment
import com.solrolio.view.fragment.auth.createEmployee.CreateEmployeeFragment
import com.solrolio.view.fragment.auth.login.EnterVerificationCodeFragment
import com.solrolio.view.fragment.auth.login.EnterPhoneNumberFragment
import com.solrolio.view.fragment.auth.login.LogInFragment
import app.geofence.GeofenceMapOverlay
import app.map.markers.ProjectMapOverlay
import dagger.internal.Preconditions
import com.solrolio.view.dialog.assignRole.AssignRoleBottomSheetDialog
import com.solrolio.view.dialog.clockInMethod.ClockInMethodDialog
import com.solrolio.view.dialog.contactUs.ChooseContactUsWayDialog
import com.solrolio.view.dialog.crew.ActionCrewBottomSheetDialog
import com.solrolio.view.dialog.dateRange.DateRangeFilterBottomSheetDialog
import com.solrolio.view.dialog.exportFileFormat.SelectDateAndTypeForExportFileBottomSheetDialog
import com.solrolio.view.dialog.timeOffReason.TimeOffReasonBottomSheetDialog
import com.solrolio.view.dialog.traveltime.AssignTravelTimeBottomSheetDialog
import com.solrolio.view.dialog.workLog.WorkLogPeriodBottomSheetDialog
import com.solrolio.view.fragment.addEditProject.AddEditProjectFragment
import com.solrolio.view.fragment.auth.createCompany.CongratulationsFragment
import com.solrolio.view.fragment.auth.createCompany.CreateCompanyFragment
import com.solrolio.view.fragment.auth.createCompany.EnterOwnerContactInfoFragment
import com.solrolio.view.fragment.auth.createCompany.EnterOwnerNameFragment
import com.solrolio.view.fragment.companyQrCode.CompanyQrCodeFragment
import com.solrolio.view.fragment.devTool.DevToolFragment
import com.solrolio.view.fragment.discount.MigrationDiscountFragment
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeProfileFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteContactsFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteLinkFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteManuallyFragment
import com.solrolio.view.fragment.gallery.GalleryFragment
import com.solrolio.view.fragment.handsFree.HandsFreeFragment
import com.solrolio.view.fragment.headOffice.CreateEditHeadOfficeFragment
import com.solrolio.view.fragment.note.NoteFragment
import com.solrolio.view.fragment.note.SearchNoteFragment
import com.solrolio.view.fragment.notifications.NotificationsListFragment
import com.solrolio.view.fragment.onboarding.zenmeBex.OnboardingPrivaLiaFragment
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.vegas.OnboardingAllSetFragment
import com.solrolio.view.fragment.onboarding.vegas.OnboardingAutoClockInPermissionFragment
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingPrivaLiaFragment
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingContainerFragment
import com.solrolio.view.fragment.payPeriod.AdjustPayPeriodFragment
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodFragment
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodStartDateFragment
import com.solrolio.view.fragment.permissions.PermissionCheckListFragment
import com.solrolio.view.fragment.photos.PhotoListFragment
import com.solrolio.view.fragment.profile.ProfileCompanyClockInFragment
import com.solrolio.view.fragment.profile.ProfileCompanyInfoFragment
import com.solrolio.view.fragment.profile.ProfileHelpFragment
import com.solrolio.view.fragment.profile.ProfileLanguagesFragment
import com.solrolio.view.fragment.profile.ProfilePermissionsSettingsFragment
import com.solrolio.view.fragment.profile.SettingsFragment
import com.solrolio.view.fragment.profile.edit.CompanyNameEditFragment
import com.solrolio.view.fragment.profile.edit.IndustriesEditFragment
import com.solrolio.view.fragment.profile.edit.OwnerEmailEditFragment
import com.solrolio.view.fragment.profile.edit.UserNameEditFragment
import com.solrolio.view.fragment.project.ProjectsListFragment
import com.solrolio.view.fragment.project.ProjectsMainFragment
import com.solrolio.view.fragment.project.ProjectsMapFragment
import com.solrolio.view.fragment.project.SelectAssignedProjectFragment
import com.solrolio.view.fragment.project.createFirstProject.ProjectPermissionFragment
import com.solrolio.view.fragment.search.SearchProjectsFragment
import com.solrolio.view.fragment.subscription.ManageAccountFragment
import com.solrolio.view.fragment.syncProjects.SyncQuickBooksUserListFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * appComponent is the source of every provider read below, and subcomponentFactory supplies the
 * view-model factory. The class keeps no other state, so each injection reads the providers
 * afresh.
 */
class FragmentInjectorImpl(
    val appComponent: AppComponent,
    clientComponent: ClientComponentImpl,
    val subcomponentFactory: ActivityComponentImpl
) : FragmentInjector {
    /**
     * Each injection calls get() anew, so whether screens share one IntentUtils depends on the
     * scope behind intentUtilsProvider, not on this class.
     */
    override fun injectMigrationDiscountFragment(fragment: MigrationDiscountFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * The only dialog injected here; like most of the fragments, it receives just an IntentUtils.
     */
    override fun inject(dialog: AssignRoleBottomSheetDialog) {
        dialog.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * The two fields are set in order. If the phone-number provider throws, intentUtils is already
     * assigned and phoneNumberHelper keeps whatever it held before.
     */
    override fun injectInviteManuallyFragment(fragment: InviteManuallyFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.phoneNumberHelper = appComponent.phoneNumberHelperProvider.get()
    }

    /**
     * Pairs intentUtils with a permission checker, the same pair that PermissionCheckListFragment
     * and ProjectPermissionFragment receive.
     */
    override fun injectProfilePermissionsSettingsFragment(fragment: ProfilePermissionsSettingsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        // The checker is the result of a separate createContextHelper() call for each injection,
        // not a value read from appComponent.
        fragment.permissionChecker = createContextHelper()
    }





    /**
     * HandsFreeFragment and AddEditProjectFragment are the only screens here that also receive
     * animUtils.
     */
    override fun inject(fragment: HandsFreeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.animUtils = appComponent.animUtilsProvider.get()
    }

    /**
     * The invite-link, invite-employee and invite-contacts screens get only intentUtils;
     * InviteManuallyFragment alone adds phoneNumberHelper.
     */
    override fun injectInviteLinkFragment(fragment: InviteLinkFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: CreateEditHeadOfficeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }


    /**
     * Same two fields as the profile permissions screen, and the checker again comes from its own
     * createContextHelper() call.
     */
    override fun inject(fragment: PermissionCheckListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.permissionChecker = createContextHelper()
    }

    override fun injectInviteEmployeeFragment(fragment: InviteEmployeeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * The map, list and main project screens get only intentUtils, unlike
     * ProjectPermissionFragment, which also gets a checker.
     */
    override fun injectProjectsMapFragment(fragment: ProjectsMapFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * The third screen that takes a permission checker, set after intentUtils as in the other two.
     */
    override fun inject(fragment: ProjectPermissionFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.permissionChecker = createContextHelper()
    }

    override fun inject(fragment: NoteFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectInviteContactsFragment(fragment: InviteContactsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * Hilt's DefaultViewModelFactories asks for this to build a fragment's default view-model
     * factory. The request is passed to the activity-level component, so fragment view models
     * resolve through that component's bindings.
     */
    override fun getSubcomponentBuilder(): DefaultViewModelFactories.InternalFactoryFactory {
        return subcomponentFactory.getViewModelFactory()
    }

    override fun injectCompanyQrCodeFragment(fragment: CompanyQrCodeFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectProjectsListFragment(fragment: ProjectsListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * Gets the same two fields as HandsFreeFragment, in the same order.
     */
    override fun injectAddEditProjectFragment(fragment: AddEditProjectFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        fragment.animUtils = appComponent.animUtilsProvider.get()
    }

    override fun inject(fragment: PhotoListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun injectProjectsMainFragment(fragment: ProjectsMainFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }


    override fun inject(fragment: SyncQuickBooksUserListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }


    override fun inject(fragment: ManageAccountFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: SearchProjectsFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * A screen's new injected field is set only once an assignment for it is added to that
     * screen's method here. Nothing copies fields over automatically.
     */
    override fun injectNotificationsListFragment(fragment: NotificationsListFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    override fun inject(fragment: SearchNoteFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * Like most overrides here, this makes a single provider read.
     */
    override fun injectDevToolFragment(fragment: DevToolFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }
}
