package subscription;

import com.solrolio.view.fragment.subscription.ManageAccountFragment;

/**
 * The fragment component as Hilt_ManageAccountFragment sees it: it sets the injected fields of
 * ManageAccountFragment.
 */
public interface ManageAccountComponent {
    void inject(ManageAccountFragment fragment);
}
