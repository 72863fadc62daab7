/*
 * Holds three constant int arrays of resource identifiers, each with one entry.
 */
package app.resources;

// @formatter:off
public final class ResourceIds {

  public static final int[] firstResourceIds = {
    0x01010003
  };

  public static final int[] secondResourceIds = {
    0x01010003
  };

  public static final int[] styleableResourceIds = {
    0x7f0401ac
  };
}
