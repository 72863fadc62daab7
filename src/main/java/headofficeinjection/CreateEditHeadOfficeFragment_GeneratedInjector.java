package headofficeinjection;

import com.solrolio.view.fragment.headOffice.CreateEditHeadOfficeFragment;

/**
 * The fragment component as Hilt_CreateEditHeadOfficeFragment sees it: it sets the injected fields
 * of CreateEditHeadOfficeFragment.
 */
public interface CreateEditHeadOfficeFragment_GeneratedInjector {
    void inject(CreateEditHeadOfficeFragment fragment);
}
