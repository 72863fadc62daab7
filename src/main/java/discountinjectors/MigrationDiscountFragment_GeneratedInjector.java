package discountinjectors;

import com.solrolio.view.fragment.discount.MigrationDiscountFragment;

/**
 * The fragment component as Hilt_MigrationDiscountFragment sees it: it sets the injected fields of
 * MigrationDiscountFragment.
 */
public interface MigrationDiscountFragment_GeneratedInjector {
    void injectMigrationDiscountFragment(MigrationDiscountFragment fragment);
}
