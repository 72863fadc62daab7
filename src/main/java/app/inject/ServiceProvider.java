/*
 * Hands out the component's display cache, passing the value through and throwing
 * NullPointerException rather than returning null.
 */
package app.inject;

import display.DisplayCache;

import provider.Provider;

public final class ServiceProvider implements Provider<DisplayCache> {
  public final AppComponent component;

  public ServiceProvider(AppComponent component) {
    this.component = component;
  }

  @Override public final DisplayCache get() {
    DisplayCache cache = component.cacheProvider.get();
    if (cache == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return cache;
  }
}
