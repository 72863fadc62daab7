/*
 * Groups Android attribute resource ids into public static final int arrays. The final keyword
 * fixes only each array reference, so any code can still overwrite an element. Within every array
 * the ids run in ascending order.
 */
package app.di;

/** Attribute resource id arrays. */
public final class AttributeIds {
  public static final int[] attrIdsA = {2130969257, 2130969713};

  public static final int[] attrIdsB = {2130968757};

  public static final int[] attrIdsC = {2130970063};

  public static final int[] attrIdsD = {2130968721, 2130970068};

  public static final int[] attrIdsE = {2130969225, 2130969231};

  public static final int[] attrIdsF =
      {2130969108, 2130969109, 2130969110, 2130969111, 2130969112};

  public static final int[] attrIdsG = {2130968748, 2130968752, 2130968758};

  public static final int[] attrIdsH = {2130969253, 2130969254, 2130969255};

  public static final int[] attrIdsI = {2130969382, 2130969711};

  public static final int[] attrIdsJ = {2130969998};

  public static final int[] attrIdsK = {2130969235, 2130969980, 2130970034, 2130970035};

  public static final int[] attrIdsL = {
    2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832,
    2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838
  };

  /**
   * These six ids are consecutive and stop one below the first id of attrIdsN, so the two arrays
   * together cover one unbroken run of thirteen ids.
   */
  public static final int[] attrIdsM =
      {2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747};

  public static final int[] attrIdsN =
      {2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754};

  public static final int[] attrIdsO = {2130968647, 2130969012, 2130969677};

  public static final int[] attrIdsP = {
    2130969220, 2130969799, 2130970051, 2130970056, 2130970057, 2130970058
  };
}
