package com.solrolio.view.customView.earningsHeaderView;

/**
 * Implemented by the component that Hilt_EarningsHeaderView casts to before passing itself in.
 */
public interface EarningsHeaderViewInjector {
    void inject(EarningsHeaderView view);
}
