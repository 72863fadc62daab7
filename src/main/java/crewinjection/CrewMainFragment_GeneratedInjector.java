package crewinjection;

import com.solrolio.view.fragment.crew.CrewMainFragment;

/** The fragment component as Hilt_CrewMainFragment sees it: it sets the injected fields of CrewMainFragment. */
public interface CrewMainFragment_GeneratedInjector {
    void injectCrewMainFragment(CrewMainFragment fragment);
}
