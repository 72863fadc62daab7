package clockinmap;

import com.solrolio.view.fragment.clockIn.clockInMap.OnMapFragment;

/**
 * The fragment component as Hilt_OnMapFragment sees it: it sets the injected fields of
 * OnMapFragment.
 */
public interface MapFragmentComponent {
    void injectMap(OnMapFragment fragment);
}
