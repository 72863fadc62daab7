package manualtime;

import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment;

/**
 * The fragment component as Hilt_ManuallyEnterTimeFragment sees it: it sets the injected fields of
 * ManuallyEnterTimeFragment.
 */
public interface ManuallyEnterTimeComponent {
    void inject(ManuallyEnterTimeFragment fragment);
}
