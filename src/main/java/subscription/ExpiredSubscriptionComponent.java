package subscription;

import com.solrolio.view.fragment.subscription.ExpiredSubscriptionFragment;

/**
 * The fragment component as Hilt_ExpiredSubscriptionFragment sees it: it sets the injected fields
 * of ExpiredSubscriptionFragment.
 */
public interface ExpiredSubscriptionComponent {
    void inject(ExpiredSubscriptionFragment fragment);
}
