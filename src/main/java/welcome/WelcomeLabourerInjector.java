package welcome;

import com.solrolio.view.fragment.welcome.WelcomeLabourerFragment;

/**
 * Receives the WelcomeLabourerFragment instance to be injected.
 */
public interface WelcomeLabourerInjector {
    void inject(WelcomeLabourerFragment fragment);
}
