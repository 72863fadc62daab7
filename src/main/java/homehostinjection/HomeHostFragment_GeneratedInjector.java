package homehostinjection;

import com.solrolio.view.fragment.homeHost.HomeHostFragment;

/**
 * The fragment component as Hilt_HomeHostFragment sees it: it sets the injected fields of
 * HomeHostFragment.
 */
public interface HomeHostFragment_GeneratedInjector {
    void inject(HomeHostFragment fragment);
}
