/*
 * Pairs an untyped list with an int size; no field is assigned.
 */
package app.trigger;

import java.util.ArrayList;

public final class ListHolder {
  public ArrayList items;
  public int size;

  public ListHolder() {
    throw null;
  }

  public ListHolder(int size) {}
}
