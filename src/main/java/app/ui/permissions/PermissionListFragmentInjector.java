package app.ui.permissions;

import com.solrolio.view.fragment.permissions.PermissionListFragment;

/**
 * The fragment component as Hilt_PermissionListFragment sees it: it sets the injected fields of
 * PermissionListFragment.
 */
public interface PermissionListFragmentInjector {
    void inject(PermissionListFragment fragment);
}
