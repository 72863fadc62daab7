package projectsearch;

import com.solrolio.view.fragment.search.SearchProjectsFragment;

/**
 * The fragment component as Hilt_SearchProjectsFragment sees it: it sets the injected fields of
 * SearchProjectsFragment.
 */
public interface SearchProjectsComponent {
    void inject(SearchProjectsFragment fragment);
}
