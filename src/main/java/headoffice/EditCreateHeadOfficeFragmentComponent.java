package headoffice;

import com.solrolio.view.fragment.headOffice.EditCreateHeadOfficeFragment;

/**
 * The fragment component as Hilt_EditCreateHeadOfficeFragment sees it: it sets the injected fields
 * of EditCreateHeadOfficeFragment.
 */
public interface EditCreateHeadOfficeFragmentComponent {
    void injectEditCreateHeadOfficeFragment(EditCreateHeadOfficeFragment fragment);
}
