package app.di;

import app.core.DateTimeHelper;
import app.ui.callbacks2.ProjectClockInOutInjector;
import app.ui.callbacks2.ProjectDetailsHeaderInjector;

import com.solrolio.view.customView.project.ProjectClockInOutActionView;
import com.solrolio.view.customView.project.ProjectDetailsHeaderView;

/**
 * The inject methods of the views that do not compile yet (left out). Each moves into
 * ViewInjectorImpl.java as its view comes in, and its injector joins ViewInjector's extends list.
 */
public final class ViewInjectorImpl implements ViewInjector,
        ProjectDetailsHeaderInjector,
        ProjectClockInOutInjector {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public final ActivityComponentImpl activityComponent;

    public ViewInjectorImpl(AppComponent parent, ClientComponentImpl clientComponent,
                            ActivityComponentImpl activityComponent) {
        this.parent = parent;
        this.clientComponent = clientComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * DateTimeHelper is not scoped: each header gets its own, over the app's resources.
     */
    @Override
    public void inject(ProjectDetailsHeaderView view) {
        view.dateTimeUtils = new DateTimeHelper(parent.application.getResources());
    }

    @Override
    public void inject(ProjectClockInOutActionView view) {
        view.appPreferences = parent.appPreferences.get();
    }
}
