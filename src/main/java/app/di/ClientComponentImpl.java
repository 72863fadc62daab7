package app.di;

public final class ClientComponentImpl extends AppPreferences {

    public final ClientComponentImpl self = this;

    public final AppComponent parent;

    public final sh.c_2<jh.a_2> clientProvider;

    public ClientComponentImpl(
           AppComponent parent) {

        this.parent = parent;
        // The provider is wrapped once, in the constructor, and reused by every later call.
        this.clientProvider = sh.a_2.a(new ClientProvider<jh.a_2>());

    }

    @Override
    public final ClockInSettingsCheckListener getSubcomponentBuilder() {
        return new ClockInSettingsCheckListener(parent, self);
    }

    @Override
    public final jh.a_2 getClient() {
        // Delegates to the wrapped provider built at construction.
        return clientProvider.get();
    }

    public static final class ClientProvider<T> implements sh.c_2<T> {

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Makes a new instance per call. The unchecked cast relies on T matching it.
            return (T) new nh.e_2();

        }

    }
}
