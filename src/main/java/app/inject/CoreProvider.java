/*
 * Hands out the component's config, passing the value through and throwing NullPointerException
 * rather than returning null.
 */
package app.inject;

import display.DisplayConfig;

import provider.Provider;

public final class CoreProvider implements Provider<DisplayConfig> {
  public final AppComponent component;

  public CoreProvider(AppComponent component) {
    this.component = component;
  }

  @Override public final DisplayConfig get() {
    DisplayConfig config = component.configProvider.get();
    if (config == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return config;
  }
}
