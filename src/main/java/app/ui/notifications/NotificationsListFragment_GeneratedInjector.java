package app.ui.notifications;

import com.solrolio.view.fragment.notifications.NotificationsListFragment;

/**
 * The fragment component as Hilt_NotificationsListFragment sees it: it sets the injected fields of
 * NotificationsListFragment.
 */
public interface NotificationsListFragment_GeneratedInjector {
    void injectNotificationsListFragment(NotificationsListFragment fragment);
}
