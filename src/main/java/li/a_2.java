/*
 * Sits between an upstream disposable and downstream observer d. It accepts a disposable only when
 * ii.b_2.h allows it and keeps a ki.e_2 view of it if one is available. It sends at most one
 * terminal signal downstream, and it refuses offer.
 */
package li;

import ci.n_2;

public abstract class a_2<T, R> implements n_2<T>, ki.e_2<R> {
    public ei.b_2 e;
    public ki.e_2<T> i;
    public boolean n;
    public final n_2<? super R> d;

    public a_2(n_2<? super R> downstream) {
        this.d = downstream;
    }

    @Override
    public final void a(ei.b_2 disposable) {
        if (ii.b_2.h(e, disposable)) {
            e = disposable;
            // clear and isEmpty rely on i, and i is set only on this branch.
            if (disposable instanceof ki.e_2) {
                i = (ki.e_2) disposable;
            }
            // Downstream receives this wrapper, so its calls to c, clear and isEmpty pass through
            // here.
            d.a(this);
        }
    }

    @Override
    public final void c() {
        // e stays null until a has accepted a disposable, so c must come after a.
        e.c();
    }

    @Override
    public final void clear() {
        i.clear();
    }

    @Override
    public final boolean isEmpty() {
        return i.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onComplete() {
        if (n) {
            return;
        }
        // n is set before notifying downstream, so a reentrant terminal call is absorbed.
        n = true;
        d.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        if (n) {
            // A late error is not sent downstream; it goes to wi.a_2.c instead.
            wi.a_2.c(error);
            return;
        }
        n = true;
        d.onError(error);
    }
}
