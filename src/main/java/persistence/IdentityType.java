/*
 * Identity kinds, each with a fixed integer code from 0 to 2.
 */
package persistence;

public enum IdentityType {
    UNKNOWN(0),
    ANONYMOUS(1),
    IDENTIFIED(2);

    public final int code;

    IdentityType(int code) {
        this.code = code;
    }
}
