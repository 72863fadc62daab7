/*
 * Maps each step of the login, sign-up, pay-period and onboarding slide flows to a factory that
 * builds that step's fragment. Each subclass passes a lambda to the sealed parent, so a new
 * fragment is constructed every time fragmentFactory is invoked. Because the class is sealed, a
 * when expression over SlidePage can cover every step exhaustively.
 */
package com.solrolio.entity.slide

import androidx.fragment.app.Fragment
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

/**
 * fragmentFactory holds a constructor call rather than a Fragment, so a page can be created and
 * passed around before any fragment exists.
 */
sealed class SlidePage(val fragmentFactory: () -> Fragment) {
    class OnboardingAllSetSlidePage : SlidePage({ OnboardingAllSetFragment() })

    class EnterVerificationCodeSlidePage : SlidePage({ EnterVerificationCodeFragment() })

    /**
     * The login, sign-up and create-employee pages all build EnterPhoneNumberFragment, so only the
     * page subclass, not the fragment class, tells these three flows apart.
     */
    class EnterPhoneForLoginSlidePage : SlidePage({ EnterPhoneNumberFragment() })

    class EnterPhoneForSignUpSlidePage : SlidePage({ EnterPhoneNumberFragment() })

    class EnterPhoneForCreateEmployeeSlidePage : SlidePage({ EnterPhoneNumberFragment() })

    class EnterOwnerNameSlidePage : SlidePage({ EnterOwnerNameFragment() })

    class EnterEmployeeNameSlidePage : SlidePage({ EnterEmployeeNameFragment() })

    class EnterOwnerContactInfoPage : SlidePage({ EnterOwnerContactInfoFragment() })

    class ChoosePayPeriodSlidePage : SlidePage({ ChoosePayPeriodFragment() })

    class ChoosePayPeriodStartDatePage : SlidePage({ ChoosePayPeriodStartDateFragment() })

    /**
     * ZenmeBexSlidePage builds OnboardingPrivaLiaFragment, while the Vegas variant below builds
     * the separate VegasOnboardingPrivaLiaFragment.
     */
    class ZenmeBexSlidePage : SlidePage({ OnboardingPrivaLiaFragment() })

    class VegasZenmeBexSlidePage : SlidePage({ VegasOnboardingPrivaLiaFragment() })

    class AutoClockInPermissionSlidePage : SlidePage({ OnboardingAutoClockInPermissionFragment() })

    class SetupCompanySlidePage : SlidePage({ OnboardingSetupCompanyInfoFragment() })

    class ManualClockInPermissionSlidePage : SlidePage({ OnboardingManualClockInPermissionFragment() })

    class CompanySettingsSlidePage : SlidePage({ OnboardingCompanySettingsFragment() })

    class CreateFirstProjectInfoSlidePage : SlidePage({ OnboardingCreateFirstProjectInfoFragment() })

    /**
     * These subclasses are plain classes without equals overrides, so two instances of the same
     * page are never equal; compare pages by type, for example with is, rather than with ==.
     */
    class OnboardingCreateFirstProjectSlidePage : SlidePage({ OnboardingCreateFirstProjectFragment() })
}
