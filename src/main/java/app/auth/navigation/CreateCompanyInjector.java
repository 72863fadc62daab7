/*
 * Declares the single hook that supplies a CreateCompanyFragment with its dependencies.
 */
package app.auth.navigation;

import com.solrolio.view.fragment.auth.createCompany.CreateCompanyFragment;

public interface CreateCompanyInjector {
    void inject(CreateCompanyFragment fragment);
}
