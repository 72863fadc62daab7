package crewinjection;

import com.solrolio.view.fragment.crew.CrewListFragment;

/** The fragment component as Hilt_CrewListFragment sees it: it sets the injected fields of CrewListFragment. */
public interface CrewListFragment_GeneratedInjector {
    void injectCrewListFragment(CrewListFragment fragment);
}
