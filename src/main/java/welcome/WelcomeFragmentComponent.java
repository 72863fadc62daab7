package welcome;

import com.solrolio.view.fragment.auth.login.WelcomeFragment;

/**
 * The fragment component as Hilt_WelcomeFragment sees it: it sets the injected fields of
 * WelcomeFragment.
 */
public interface WelcomeFragmentComponent {
    void injectWelcomeFragment(WelcomeFragment fragment);
}
