/*
 * Base for ki.e_2 implementations that keep an int state in the inherited AtomicInteger and reject
 * offer with UnsupportedOperationException.
 */
package li;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class b_2<T> extends AtomicInteger implements ki.e_2<T> {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
