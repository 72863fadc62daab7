package com.solrolio.view.customView.totalTimeBudgetCardView;

/** Implemented by the view component that Hilt_TotalTimeAndCostCardView casts to. */
public interface TotalTimeAndCostCardViewInjector {
    void inject(TotalTimeAndCostCardView view);
}
