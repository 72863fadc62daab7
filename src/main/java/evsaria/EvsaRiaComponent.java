package evsaria;

import com.solrolio.view.fragment.punchIn.EvsaRiaFragment;

/**
 * The fragment component as Hilt_EvsaRiaFragment sees it: it sets the injected fields of
 * EvsaRiaFragment.
 */
public interface EvsaRiaComponent {
    void inject(EvsaRiaFragment fragment);
}
