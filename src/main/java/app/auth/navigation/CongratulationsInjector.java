/*
 * Declares the single hook that supplies a CongratulationsFragment with its dependencies.
 */
package app.auth.navigation;

import com.solrolio.view.fragment.auth.createCompany.CongratulationsFragment;

public interface CongratulationsInjector {
    void inject(CongratulationsFragment fragment);
}
