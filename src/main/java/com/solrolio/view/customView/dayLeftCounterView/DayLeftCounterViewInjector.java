package com.solrolio.view.customView.dayLeftCounterView;

/**
 * The view component as Hilt_DayLeftCounterView sees it: it sets the injected fields of
 * DayLeftCounterView.
 */
public interface DayLeftCounterViewInjector {
    void injectDayLeftCounterView(DayLeftCounterView view);
}
