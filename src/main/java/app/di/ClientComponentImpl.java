/*
 * Keeps the retained-scope component: it links to the app component and owns one provider, wrapped
 * in DoubleCheck, that makes a RetainedLifecycleImpl on first use and returns that same object
 * afterwards. getClient therefore gives every caller of one instance the same lifecycle.
 * getSubcomponentBuilder hands out a new ClockInSettingsCheckListener with both links on each
 * call.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ClientComponentImpl extends AppPreferences {

    public final ClientComponentImpl self = this;

    public final AppComponent parent;

    public final Provider<ActivityRetainedLifecycle> clientProvider;

    public ClientComponentImpl(
           AppComponent parent) {

        this.parent = parent;
        this.clientProvider = DoubleCheck.provider(new ClientProvider<ActivityRetainedLifecycle>());

    }

    @Override
    public final ClockInSettingsCheckListener getSubcomponentBuilder() {
        return new ClockInSettingsCheckListener(parent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getClient() {
        return clientProvider.get();
    }

    public static final class ClientProvider<T> implements Provider<T> {

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();

        }

    }
}
