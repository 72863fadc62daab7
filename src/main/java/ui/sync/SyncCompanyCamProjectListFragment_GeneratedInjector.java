package ui.sync;

import com.solrolio.view.fragment.syncProjects.SyncCompanyCamProjectListFragment;

/**
 * The fragment component as Hilt_SyncCompanyCamProjectListFragment sees it: it sets the injected
 * fields of SyncCompanyCamProjectListFragment.
 */
public interface SyncCompanyCamProjectListFragment_GeneratedInjector {
    void inject(SyncCompanyCamProjectListFragment fragment);
}
