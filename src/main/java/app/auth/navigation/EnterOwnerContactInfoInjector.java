/*
 * Declares the single hook that supplies an EnterOwnerContactInfoFragment with its dependencies.
 */
package app.auth.navigation;

import com.solrolio.view.fragment.auth.createCompany.EnterOwnerContactInfoFragment;

public interface EnterOwnerContactInfoInjector {
    void inject(EnterOwnerContactInfoFragment fragment);
}
