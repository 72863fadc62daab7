package com.solrolio.view.customView.punch;

/**
 * The view component as PunchTimeView's base (BaseTimeView) sees it: it sets the injected fields
 * of PunchTimeView.
 */
public interface PunchTimeViewInjector {
    void injectPunchTimeView(PunchTimeView view);
}
