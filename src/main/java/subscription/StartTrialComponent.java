package subscription;

import com.solrolio.view.fragment.subscription.StartTrialFragment;

/**
 * The fragment component as Hilt_StartTrialFragment sees it: it sets the injected fields of
 * StartTrialFragment.
 */
public interface StartTrialComponent {
    void inject(StartTrialFragment fragment);
}
