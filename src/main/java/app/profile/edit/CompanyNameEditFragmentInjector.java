package app.profile.edit;

import com.solrolio.view.fragment.profile.edit.CompanyNameEditFragment;

/**
 * The fragment component as Hilt_CompanyNameEditFragment sees it: it sets the injected fields of
 * CompanyNameEditFragment.
 */
public interface CompanyNameEditFragmentInjector {
    void inject(CompanyNameEditFragment fragment);
}
