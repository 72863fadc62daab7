package clockinout;

import com.solrolio.view.fragment.clockInOut.ClockInOutFragment;

/**
 * The fragment component as Hilt_ClockInOutFragment sees it: it sets the injected fields of
 * ClockInOutFragment.
 */
public interface ClockInOutFragmentComponent {
    void injectClockInOutFragment(ClockInOutFragment fragment);
}
