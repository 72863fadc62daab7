package clockinonclock;

import com.solrolio.view.fragment.clockIn.clockInOnClock.OnClockFragment;

/**
 * The fragment component as Hilt_OnClockFragment sees it: it sets the injected fields of
 * OnClockFragment.
 */
public interface OnClockFragmentComponent {
    void injectOnClock(OnClockFragment fragment);
}
