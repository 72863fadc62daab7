package logininjection;

import com.solrolio.view.fragment.auth.login.LogInFragment;

/**
 * The fragment component as Hilt_LogInFragment sees it: it sets the injected fields of
 * LogInFragment.
 */
public interface LogInFragment_GeneratedInjector {
    void inject(LogInFragment fragment);
}
