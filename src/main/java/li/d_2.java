/*
 * Holds at most one value, in e, for downstream d, and tracks its status in the inherited
 * AtomicInteger. poll hands e over only in state 16 and then sets 32, as clear also does. f sets 8
 * and returns 2.
 */
package li;

import ci.n_2;

public class d_2<T> extends b_2<T> {
    private static final long serialVersionUID = -5502432239815349361L;
    public T e;
    public final n_2<? super T> d;

    public d_2(n_2<? super T> downstream) {
        d = downstream;
    }

    @Override
    public final void clear() {
        lazySet(32);
        e = null;
    }

    @Override
    public final int f(int mode) {
        lazySet(8);
        return 2;
    }

    // State 16 means a value is waiting to be polled.
    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() == 16) {
            T value = this.e;
            // e is nulled before the state moves to 32, so the handed-over value is not retained.
            this.e = null;
            lazySet(32);
            return value;
        }
        return null;
    }
}
