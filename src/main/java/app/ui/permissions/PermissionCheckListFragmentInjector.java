package app.ui.permissions;

import com.solrolio.view.fragment.permissions.PermissionCheckListFragment;

/**
 * The fragment component as Hilt_PermissionCheckListFragment sees it: it sets the injected fields
 * of PermissionCheckListFragment.
 */
public interface PermissionCheckListFragmentInjector {
    void inject(PermissionCheckListFragment fragment);
}
