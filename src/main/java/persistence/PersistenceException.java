/*
 * IOException subtype for persistence failures, built with a message alone or with a message and a
 * cause.
 */
package persistence;

import java.io.IOException;

public final class PersistenceException extends IOException {
    public PersistenceException(final String msg) {
        super(msg);
    }

    public PersistenceException(final String msg, final Throwable cause) {
        super(msg, cause);
    }
}
