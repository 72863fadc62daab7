/*
 * Drives a paged flow in which subclasses supply the slide list, the validity rule and which pages
 * need a fragment. This base turns the current position into LiveData for the UI. showSlide
 * records the position and publishes progress and whether the user can advance. Back navigation,
 * fragment selection and emitCurrentCanAdvance then read the page at that stored position. Back,
 * close and page-jump signals go through SingleLiveEvent fields exposed read-only.
 */
package app.onboarding3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.ui.signalAsync
import com.solrolio.entity.slide.SlidePage
import com.solrolio.view.fragment.auth.createCompany.EnterOwnerContactInfoFragment
import com.solrolio.view.fragment.auth.createCompany.EnterOwnerNameFragment
import com.solrolio.view.fragment.auth.createEmployee.EnterEmployeeNameFragment
import com.solrolio.view.fragment.auth.login.EnterPhoneNumberFragment
import com.solrolio.view.fragment.auth.login.EnterVerificationCodeFragment
import com.solrolio.view.fragment.onboarding.firstStep.OnboardingPrivaLiaFragment
import com.solrolio.view.fragment.onboarding.vegas.OnboardingAllSetFragment
import com.solrolio.view.fragment.onboarding.vegas.OnboardingAutoClockInPermissionFragment
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingPrivaLiaFragment
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodFragment
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodStartDateFragment
import com.solrolio.view.fragment.onboarding.firstStep.OnboardingManualClockInPermissionFragment
import com.solrolio.view.fragment.onboarding.firstStep.OnboardingSetupCompanyInfoFragment
import com.solrolio.view.fragment.onboarding.secondStep.OnboardingCompanySettingsFragment
import com.solrolio.view.fragment.onboarding.secondStep.OnboardingCreateFirstProjectInfoFragment
import com.solrolio.view.fragment.onboarding.thirdStep.OnboardingCreateFirstProjectFragment
import kotlin.reflect.KClass

abstract class SlidePagerViewModel : BaseViewModel() {

    /**
     * Changed only by showSlide and starting at 0, so methods indexing by it need a non-empty
     * getSlides even before any slide is shown.
     */
    protected var currentPosition: Int = 0
        private set

    /**
     * Filled by loadSlides. Other methods index getSlides() directly, so positions only line up if
     * it returns the same list on each call.
     */
    protected val slides = MutableLiveData<List<SlidePage>>()
    val slidesLiveData: LiveData<List<SlidePage>> = slides

    protected val progress = MutableLiveData<Float>()
    val progressLiveData: LiveData<Float> = progress

    protected val canAdvance = MutableLiveData<Boolean>()
    val canAdvanceLiveData: LiveData<Boolean> = canAdvance

    private val backEvent = SingleLiveEvent<Unit>()
    val backEventFlow: LiveData<Unit> = backEvent

    private val closeEvent = SingleLiveEvent<Unit>()
    val closeEventFlow: LiveData<Unit> = closeEvent

    private val navigateToPage = SingleLiveEvent<Pair<Int, Boolean>>()
    val navigateToPageFlow: LiveData<Pair<Int, Boolean>> = navigateToPage

    /**
     * A plain MutableLiveData, so a newly attached observer receives the last fragment class
     * again.
     */
    private val fragmentClassEvent = MutableLiveData<KClass<*>>()
    val fragmentClass: LiveData<KClass<*>> = fragmentClassEvent

    protected abstract fun getSlides(): List<SlidePage>

    protected abstract fun isPageValid(slidePage: SlidePage): Boolean

    protected abstract fun requiresFragment(slidePage: SlidePage): Boolean

    /**
     * Slides load only when none are held or the list is empty, so repeated stops keep the
     * existing list.
     */
    override fun onStop() {
        if (slides.value.isNullOrEmpty()) {
            loadSlides()
        }
    }

    open fun loadSlides() {
        slides.value = getSlides()
    }

    fun emitCloseEvent() {
        closeEvent.signalAsync()
    }

    open fun onSlideShown(page: SlidePage) {}

    open fun showSlide(position: Int) {
        currentPosition = position
        // A position outside the list throws IndexOutOfBoundsException after currentPosition has
        // already changed.
        val slidePage = getSlides()[position]

        // Progress is a percentage that includes the shown slide: with 5 slides, position 1 gives
        // 100 / 5 * 2 = 40, and the last slide gives 100.
        progress.value = (100f / getSlides().size * (position + 1))
        canAdvance.value = isPageValid(slidePage)

        onSlideShown(slidePage)
    }

    open fun onBackNavigation() {
        backEvent.signalAsync()

        // The page reported as left is the one at currentPosition, which this method leaves
        // unchanged.
        onSlideLeft(getSlides()[currentPosition])
    }

    open fun onSlideLeft(page: SlidePage) {}

    fun navigateToCurrentFragment() {
        val page = getSlides()[currentPosition]
        // Pages needing no fragment leave fragmentClass at its previous value.
        if (requiresFragment(page)) {
            // This when is an expression without else, so a new SlidePage subtype will not compile
            // until it gets a branch here. The three phone-entry pages share one fragment.
            val pageFragmentClass: KClass<*> = when (page) {
                is SlidePage.EnterOwnerNameSlidePage -> EnterOwnerNameFragment::class
                is SlidePage.EnterEmployeeNameSlidePage -> EnterEmployeeNameFragment::class
                is SlidePage.EnterOwnerContactInfoPage -> EnterOwnerContactInfoFragment::class
                is SlidePage.ChoosePayPeriodSlidePage -> ChoosePayPeriodFragment::class
                is SlidePage.ChoosePayPeriodStartDatePage -> ChoosePayPeriodStartDateFragment::class
                is SlidePage.EnterPhoneForLoginSlidePage,
                is SlidePage.EnterPhoneForSignUpSlidePage,
                is SlidePage.EnterPhoneForCreateEmployeeSlidePage -> EnterPhoneNumberFragment::class
                is SlidePage.EnterVerificationCodeSlidePage -> EnterVerificationCodeFragment::class
                is SlidePage.AutoClockInPermissionSlidePage -> OnboardingAutoClockInPermissionFragment::class
                is SlidePage.ZenmeBexSlidePage -> OnboardingPrivaLiaFragment::class
                is SlidePage.OnboardingAllSetSlidePage -> OnboardingAllSetFragment::class
                is SlidePage.VegasZenmeBexSlidePage -> VegasOnboardingPrivaLiaFragment::class
                is SlidePage.SetupCompanySlidePage -> OnboardingSetupCompanyInfoFragment::class
                is SlidePage.ManualClockInPermissionSlidePage -> OnboardingManualClockInPermissionFragment::class
                is SlidePage.CreateFirstProjectInfoSlidePage -> OnboardingCreateFirstProjectInfoFragment::class
                is SlidePage.CompanySettingsSlidePage -> OnboardingCompanySettingsFragment::class
                is SlidePage.OnboardingCreateFirstProjectSlidePage -> OnboardingCreateFirstProjectFragment::class
            }
            fragmentClassEvent.value = pageFragmentClass
        }
    }

    fun emitCurrentCanAdvance() {
        canAdvance.value = isPageValid(getSlides()[currentPosition])
    }

    /**
     * On the first slide the base retry runs; on any later slide the flow closes instead. Being
     * final, subclasses cannot change this.
     */
    final override fun onRetryClicked() {
        if (currentPosition == 0) {
            super.onRetryClicked()
        } else {
            emitCloseEvent()
        }
    }

    companion object {
        fun emitPageChange(
            viewModel: SlidePagerViewModel,
            position: Int,
        ) {

            // Sets value directly, so it must be called on the main thread, as LiveData requires.
            viewModel.navigateToPage.value = Pair(position, true)
        }
    }
}
