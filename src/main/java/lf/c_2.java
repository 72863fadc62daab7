/*
 * Forwards the container to TransportRegistrar.c and returns its result unchanged.
 */
package lf;

import Ve.y_2;

import com.google.firebase.datatransport.TransportRegistrar;

public final class c_2 implements Ve.d_2 {
  @Override
  public final Object c(y_2 container) {
    return TransportRegistrar.c(container);
  }
}
