/*
 * Declares named int constants, both of them set to zero.
 */
package app.confirm;

public final class ConstantsD2 {
    public static final int codeOne = 0;
    public static final int codeTwo = 0;
}
