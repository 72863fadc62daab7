package logininjection;

import com.solrolio.view.fragment.auth.login.EnterVerificationCodeFragment;

/**
 * The fragment component as Hilt_EnterVerificationCodeFragment sees it: it sets the injected
 * fields of EnterVerificationCodeFragment.
 */
public interface EnterVerificationCodeFragment_GeneratedInjector {
    void inject(EnterVerificationCodeFragment fragment);
}
