package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component of one activity, linked to the app and activity-retained
 * components it came from.
 */
public final class ClockInSettingsCheckListener implements ActivityComponentBuilder {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public Activity activity;

    public ClockInSettingsCheckListener(AppComponent parent, ClientComponentImpl clientComponent) {
        this.parent = parent;
        this.clientComponent = clientComponent;
    }

    @Override
    public ClockInSettingsCheckListener activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(parent, clientComponent);
    }
}
