/*
 * Holds one compile-time int constant, zero, which Java inlines into callers.
 */
package app.notes2;

public final class ModuleFlagsK {
  public static final int defaultValue = 0;
}
