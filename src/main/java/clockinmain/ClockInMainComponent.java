package clockinmain;

import com.solrolio.view.fragment.clockIn.ClockInMainFragment;

/**
 * The fragment component as Hilt_ClockInMainFragment sees it: it sets the injected fields of
 * ClockInMainFragment.
 */
public interface ClockInMainComponent {
    void injectClockInMain(ClockInMainFragment fragment);
}
