package app.profile.edit;

import com.solrolio.view.fragment.profile.edit.EnterOtpCodeEditPhoneFragment;

/**
 * The fragment component as Hilt_EnterOtpCodeEditPhoneFragment sees it: it sets the injected
 * fields of EnterOtpCodeEditPhoneFragment.
 */
public interface EnterOtpCodeEditPhoneFragmentInjector {
    void inject(EnterOtpCodeEditPhoneFragment fragment);
}
