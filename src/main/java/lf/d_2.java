/*
 * Forwards the container to TransportRegistrar.a and returns its result unchanged.
 */
package lf;

import Ve.y_2;

import com.google.firebase.datatransport.TransportRegistrar;

public final class d_2 implements Ve.d_2 {
  @Override
  public final Object c(y_2 container) {
    return TransportRegistrar.a(container);
  }
}
