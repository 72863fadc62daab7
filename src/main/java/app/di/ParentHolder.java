package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * A holder of component state.
 *
 * <p>It is the builder of the service component: the app component hands it out to Hilt's
 * ServiceComponentManager (ServiceComponentBuilderEntryPoint), which passes the service in and
 * builds the component that the services' Hilt bases cast to their injectors.
 */
public final class ParentHolder implements ServiceComponentBuilder {
  /**
   * Set once in the constructor and never replaced.
   */
  public final AppComponent parent;

  public Service service;

  public ParentHolder(AppComponent parent) {
    this.parent = parent;
  }

  @Override
  public ParentHolder service(Service service) {
    this.service = service;
    return this;
  }

  @Override
  public ServiceInjector build() {
    return new ServiceInjector(parent);
  }
}
