/*
 * Relays success and error signals straight to downstream e. a passes each received disposable to
 * ii.b_2.e together with parent d.
 */
package li;

import ci.q_2;

public final class f_2<T> implements q_2<T> {
    public final qi.d_2.a_2 d;
    public final q_2<? super T> e;

    public f_2(qi.d_2.a_2 parent, q_2 downstream) {
        d = parent;
        this.e = downstream;
    }

    @Override
    public final void a(ei.b_2 disposable) {
        ii.b_2.e(d, disposable);
    }

    @Override
    public final void onError(Throwable error) {
        this.e.onError(error);
    }

    @Override
    public final void onSuccess(T value) {
        e.onSuccess(value);
    }
}
