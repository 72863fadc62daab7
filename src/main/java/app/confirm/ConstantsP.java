/*
 * Declares two named int constants, both with value zero.
 */
package app.confirm;

public final class ConstantsP {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;
}
