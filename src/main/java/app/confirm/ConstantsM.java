/*
 * Declares one named int constant whose value is zero.
 */
package app.confirm;

public final class ConstantsM {
    public static final int codeOne = 0;
}
