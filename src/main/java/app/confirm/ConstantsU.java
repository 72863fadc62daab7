/*
 * Holds a single named int constant with value zero.
 */
package app.confirm;

public final class ConstantsU {
    public static final int codeOne = 0;
}
