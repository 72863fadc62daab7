package app.di;

import java.util.List;

/**
 * Function that reports whether a list contains {@code true}.
 */
public final class AnyTrueFunction implements s.a_2 {

  @Override
  public Object apply(Object bools) {
    // An empty list gives false. A null list or a non-List argument throws.
    return ((List) bools).contains(Boolean.TRUE);
  }

  /** Wraps the component's switching provider for the given binding index. */
  public static sh.c_2 providerFor(AppComponent component, int i) {
    // Makes a new wrapped provider on every call.
    return sh.a_2.a(new AppComponent.SwitchingProvider<>(component, i));
  }
}
