/*
 * Keeps the upstream disposable in its inherited AtomicReference through ii.b_2.g and releases it
 * through ii.b_2.a when c is called. Completion or error sets the reference to ii.b_2.DISPOSED.
 * Errors are also wrapped in fi.c_2 and passed to wi.a_2.c.
 */
package li;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 extends AtomicReference<ei.b_2> implements ci.c_2, ei.b_2 {
    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public final void a(ei.b_2 disposable) {
        ii.b_2.g(this, disposable);
    }

    @Override
    public final void c() {
        ii.b_2.a(this);
    }

    @Override
    public final void onComplete() {
        lazySet(ii.b_2.DISPOSED);
    }

    @Override
    public final void onError(Throwable error) {
        lazySet(ii.b_2.DISPOSED);
        wi.a_2.c(new fi.c_2(error));
    }
}
