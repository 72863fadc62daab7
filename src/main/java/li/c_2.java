/*
 * Base for ki.e_2 implementations whose offer always throws UnsupportedOperationException.
 */
package li;

public abstract class c_2<T> implements ki.e_2<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
