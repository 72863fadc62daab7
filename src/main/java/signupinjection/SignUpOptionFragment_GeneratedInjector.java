package signupinjection;

import com.solrolio.view.fragment.auth.signup.SignUpOptionFragment;

/**
 * The fragment component as Hilt_SignUpOptionFragment sees it: it sets the injected fields of
 * SignUpOptionFragment.
 */
public interface SignUpOptionFragment_GeneratedInjector {
    void inject(SignUpOptionFragment fragment);
}
