package logininjection;

import com.solrolio.view.fragment.auth.login.EnterPhoneNumberFragment;

/**
 * The fragment component as Hilt_EnterPhoneNumberFragment sees it: it sets the injected fields of
 * EnterPhoneNumberFragment.
 */
public interface EnterPhoneNumberFragment_GeneratedInjector {
    void inject(EnterPhoneNumberFragment fragment);
}
