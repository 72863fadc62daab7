/*
 * A Callable that does nothing and returns null on every call.
 */
package persistence;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable<Void> {
    @Override
    public final Void call() {
        return null;
    }
}
