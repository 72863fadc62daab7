package handsfreeinjection;

import com.solrolio.view.fragment.handsFree.HandsFreeFragment;

/**
 * The fragment component as Hilt_HandsFreeFragment sees it: it sets the injected fields of
 * HandsFreeFragment.
 */
public interface HandsFreeFragment_GeneratedInjector {
    void inject(HandsFreeFragment fragment);
}
