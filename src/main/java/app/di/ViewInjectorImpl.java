package app.di;

/**
 * The view component of one view, built by ComponentBundle. It sets the injected fields of the
 * views in the build from the components it is linked to, reading each provider at injection
 * time. Views are not scoped: every view gets its own component.
 */
public final class ViewInjectorImpl implements ViewInjector {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public final ActivityComponentImpl activityComponent;

    public ViewInjectorImpl(AppComponent parent, ClientComponentImpl clientComponent,
                            ActivityComponentImpl activityComponent) {
        this.parent = parent;
        this.clientComponent = clientComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject(com.solrolio.view.customView.earningsHeaderView.EarningsHeaderView view) {
        view.dateTimeUtils = parent.dateTimeUtils.get();
        view.fontUtils = parent.fontUtils.get();
        view.currencySymbolProvider = parent.currencySymbolProvider.get();
    }

    // Projects list and map.
    @Override
    public void injectProjectSwipeCardView(com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView view) {
        view.dateTimeUtils = parent.dateTimeUtils.get();
        view.appPreferences = parent.appPreferences.get();
    }

    @Override
    public void inject(com.solrolio.view.customView.project.ProjectExpandedView view) {
        view.appPreferences = parent.appPreferences.get();
    }

    // Employee profile.
    @Override
    public void inject(com.solrolio.view.customView.workSchedule.WorkScheduleView view) {
        view.dateTimeUtils = parent.dateTimeUtils.get();
        view.appPreferences = parent.appPreferences.get();
    }

    @Override
    public void inject(com.solrolio.view.customView.employeeListItem.EmployeeListItemView view) {
        view.appPreferences = parent.appPreferences.get();
        view.dateTimeUtils = parent.dateTimeUtils.get();
    }

    // Employee role settings.
    @Override
    public void injectUserRoleConfigSwitchGroupView(com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView view) {
        view.fontUtils = parent.fontUtils.get();
    }

    @Override
    public void injectUpdateRoleView(com.solrolio.view.customView.updateRole.UpdateRoleView view) {
        view.appPreferences = parent.appPreferences.get();
    }

    // Project details hub.
    /**
     * DateTimeHelper is not scoped: each header gets its own, over the app's resources.
     */
    @Override
    public void inject(com.solrolio.view.customView.project.ProjectDetailsHeaderView view) {
        view.dateTimeUtils = new app.core.DateTimeHelper(parent.application.getResources());
    }

    @Override
    public void inject(com.solrolio.view.customView.project.ProjectClockInOutActionView view) {
        view.appPreferences = parent.appPreferences.get();
    }

    // Project details hub's time and cost card.
    @Override
    public void inject(com.solrolio.view.customView.totalTimeBudgetCardView.TotalTimeAndCostCardView view) {
        view.dateTimeUtils = new app.core.DateTimeHelper(parent.application.getResources());
        view.currencySymbolProvider = parent.currencySymbolProvider.get();
    }

    // Gallery.
    @Override
    public void injectGalleryFooterView(com.solrolio.view.customView.gallery.GalleryFooterView view) {
        view.dateTimeUtils = parent.dateTimeUtils.get();
    }

    // Punch map rows.
    @Override
    public void injectPunchTimeView(com.solrolio.view.customView.punch.PunchTimeView view) {
        view.dateTimeUtils = parent.dateTimeUtils.get();
    }

    // Clock screen's trial days badge.
    @Override
    public void injectDayLeftCounterView(com.solrolio.view.customView.dayLeftCounterView.DayLeftCounterView view) {
        view.trialHelper = new helper.TrialHelper(parent.appPreferences.get());
    }
}
