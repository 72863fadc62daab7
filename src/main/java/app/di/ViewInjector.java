package app.di;

import app.ui.callbacks2.ProjectActionLineInjector;
import app.ui.callbacks2.ProjectCardStyle;
import app.ui.callbacks2.ProjectCollapsedViewInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view component as the views' Hilt bases see it: each base casts it to its own injector. It
 * extends the injectors of the views in the build; ViewInjectorImpl.2.java holds the inject methods
 * of the others (ProjectExpandedView, ProjectDetailsHeaderView, ProjectClockInOutActionView), and each moves here and into ViewInjectorImpl as its view
 * compiles.
 */
public interface ViewInjector extends ViewComponent, GeneratedComponent,
        // Views with no injected fields: their bases only cast the component to these types.
        ProjectCardStyle,
        ProjectActionLineInjector,
        ProjectCollapsedViewInjector,
        app.ui.callbacks2.ProjectExpandedInjector,
        com.solrolio.view.customView.earningsHeaderView.EarningsHeaderViewInjector,
        // Projects list and map.
        com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardViewInjector,
        // Project details hub.
        app.ui.callbacks2.ProjectDetailsHeaderInjector,
        app.ui.callbacks2.ProjectClockInOutInjector,
        com.solrolio.view.customView.totalTimeBudgetCardView.TotalTimeAndCostCardViewInjector,
        // Employee profile.
        workschedule.WorkScheduleViewInjector,
        views.EmployeeListItemViewInjector,
        // Employee role settings.
        app.userrole.config.UserRoleConfigSwitchGroupViewInjector,
        com.solrolio.view.customView.updateRole.UpdateRoleViewInjector,
        // Gallery.
        com.solrolio.view.customView.gallery.GalleryFooterViewInjector,
        // Punch map rows.
        com.solrolio.view.customView.punch.PunchTimeViewInjector,
        // Clock screen's trial days badge.
        com.solrolio.view.customView.dayLeftCounterView.DayLeftCounterViewInjector {
}
