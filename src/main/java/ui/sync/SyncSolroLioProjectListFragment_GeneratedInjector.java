package ui.sync;

import com.solrolio.view.fragment.syncProjects.SyncSolroLioProjectListFragment;

/**
 * The fragment component as Hilt_SyncSolroLioProjectListFragment sees it: it sets the injected
 * fields of SyncSolroLioProjectListFragment.
 */
public interface SyncSolroLioProjectListFragment_GeneratedInjector {
    void inject(SyncSolroLioProjectListFragment fragment);
}
