/*
 * Declares three named int flags, all of them set to zero.
 */
package app.confirm;

public final class ViewFlags {
    public static final int flagOne = 0;
    public static final int flagThree = 0;
    public static final int flagTwo = 0;
}
