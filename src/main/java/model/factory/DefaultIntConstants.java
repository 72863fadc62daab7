/*
 * Holds a single compile-time int constant, DEFAULT_INDEX, fixed at zero.
 */
package model.factory;

public final class DefaultIntConstants {

    public static final int DEFAULT_INDEX = 0;
}
