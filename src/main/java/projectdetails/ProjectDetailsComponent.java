package projectdetails;

import com.solrolio.view.fragment.project.details.ProjectDetailsFragment;

/**
 * The fragment component as Hilt_ProjectDetailsFragment sees it: it sets the injected fields of
 * ProjectDetailsFragment.
 */
public interface ProjectDetailsComponent {
    void inject(ProjectDetailsFragment fragment);
}
