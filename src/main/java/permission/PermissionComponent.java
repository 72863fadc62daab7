package permission;

import com.solrolio.view.fragment.project.createFirstProject.ProjectPermissionFragment;

/**
 * The fragment component as Hilt_ProjectPermissionFragment sees it: it sets the injected fields of
 * ProjectPermissionFragment.
 */
public interface PermissionComponent {
    void inject(ProjectPermissionFragment fragment);
}
