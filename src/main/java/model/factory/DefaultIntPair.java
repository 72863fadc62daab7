/*
 * Holds two compile-time int constants, both fixed at zero.
 */
package model.factory;

public final class DefaultIntPair {

    public static final int FIRST_DEFAULT = 0;

    public static final int SECOND_DEFAULT = 0;
}
