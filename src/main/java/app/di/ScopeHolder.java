package app.di;

/** A holder of component state. */
public final class ScopeHolder {

  /**
   * Set once in the constructor and never replaced.
   */
  public final AppComponent parent;

  public ScopeHolder(AppComponent parent) {
    this.parent = parent;
  }

}
