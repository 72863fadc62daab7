package app.project.navigation;

import com.solrolio.view.fragment.supplier.CreateEditSupplierFragment;

/**
 * The fragment component as Hilt_CreateEditSupplierFragment sees it: it sets the injected fields
 * of CreateEditSupplierFragment.
 */
public interface CreateEditSupplierFragment_GeneratedInjector {
    void inject(CreateEditSupplierFragment fragment);
}
