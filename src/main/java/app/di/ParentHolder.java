package app.di;

/** A holder of component state. */
public final class ParentHolder {
  /**
   * Set once in the constructor and never replaced.
   */
  public final AppComponent parent;

  public ParentHolder(AppComponent parent) {
    this.parent = parent;
  }
}
