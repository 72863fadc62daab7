package app.di;

import java.util.List;
import androidx.arch.core.util.Function;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Function that reports whether a list contains {@code true}.
 */
public final class AnyTrueFunction implements Function {

  @Override
  public Object apply(Object bools) {
    // An empty list gives false. A null list or a non-List argument throws.
    return ((List) bools).contains(Boolean.TRUE);
  }

  /** Wraps the component's switching provider for the given binding index. */
  public static Provider providerFor(AppComponent component, int i) {
    // Makes a new wrapped provider on every call.
    return DoubleCheck.provider(new AppComponent.SwitchingProvider<>(component, i));
  }
}
