/*
 * Declares the single hook that supplies an EnterOwnerNameFragment with its dependencies.
 */
package app.auth.navigation;

import com.solrolio.view.fragment.auth.createCompany.EnterOwnerNameFragment;

public interface EnterOwnerNameInjector {
    void inject(EnterOwnerNameFragment fragment);
}
