package ui.sync;

import com.solrolio.view.fragment.syncProjects.SyncQuickBooksUserListFragment;

/**
 * The fragment component as Hilt_SyncQuickBooksUserListFragment sees it: it sets the injected
 * fields of SyncQuickBooksUserListFragment.
 */
public interface SyncQuickBooksUserListFragment_GeneratedInjector {
    void inject(SyncQuickBooksUserListFragment fragment);
}
