package trail;

import com.solrolio.view.fragment.newTrail.NewTrailFragment;

/**
 * The fragment component as Hilt_NewTrailFragment sees it: it sets the injected fields of
 * NewTrailFragment.
 */
public interface NewTrailComponent {
    void inject(NewTrailFragment fragment);
}
