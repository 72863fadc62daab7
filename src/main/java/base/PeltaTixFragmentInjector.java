package base;

import com.solrolio.view.fragment.peltaTix.PeltaTixFragment;

/** The fragment component as Hilt_PeltaTixFragment (PeltaTixFragment's generated base) sees it. */
public interface PeltaTixFragmentInjector {
    void injectPeltaTixFragment(PeltaTixFragment fragment);
}
