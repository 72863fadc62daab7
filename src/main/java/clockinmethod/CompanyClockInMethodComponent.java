package clockinmethod;

import com.solrolio.view.fragment.clockInMethod.CompanyClockInMethodFragment;

/**
 * The fragment component as Hilt_CompanyClockInMethodFragment sees it: it sets the injected fields
 * of CompanyClockInMethodFragment.
 */
public interface CompanyClockInMethodComponent {
    void injectCompanyClockInMethod(CompanyClockInMethodFragment fragment);
}
