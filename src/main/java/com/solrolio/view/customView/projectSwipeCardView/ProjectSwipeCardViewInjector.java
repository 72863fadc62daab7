package com.solrolio.view.customView.projectSwipeCardView;

/**
 * The view component as Hilt_ProjectSwipeCardView sees it: it sets the injected fields of
 * ProjectSwipeCardView.
 */
public interface ProjectSwipeCardViewInjector {
    void injectProjectSwipeCardView(ProjectSwipeCardView view);
}
