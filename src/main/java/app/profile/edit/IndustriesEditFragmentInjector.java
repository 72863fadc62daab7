package app.profile.edit;

import com.solrolio.view.fragment.profile.edit.IndustriesEditFragment;

/**
 * The fragment component as Hilt_IndustriesEditFragment sees it: it sets the injected fields of
 * IndustriesEditFragment.
 */
public interface IndustriesEditFragmentInjector {
    void inject(IndustriesEditFragment fragment);
}
