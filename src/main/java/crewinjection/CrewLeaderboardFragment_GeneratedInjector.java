package crewinjection;

import com.solrolio.view.fragment.crew.CrewLeaderboardFragment;

/** The fragment component as Hilt_CrewLeaderboardFragment sees it: it sets the injected fields of CrewLeaderboardFragment. */
public interface CrewLeaderboardFragment_GeneratedInjector {
    void injectCrewLeaderboardFragment(CrewLeaderboardFragment fragment);
}
