/*
 * Wraps a delegate provider so that its value is computed once and then cached. a() builds the
 * wrapper with the sentinel s as its placeholder, and get() swaps s for the delegate's result
 * under the instance lock.
 */
package H4;

public final class a_2<T> implements javax.inject.Provider<T> {
    /**
     * The sentinel is compared by identity, so a null result from the delegate is cached like any
     * other value.
     */
    public static final Object s = new Object();
    public volatile b_2 e;
    public volatile Object q;

    public static javax.inject.Provider a(b_2 delegate) {
        // A delegate that is already an a_2 is returned as is rather than being wrapped a second
        // time.
        if ((Object) delegate instanceof a_2) {
            return delegate;
        }
        a_2 provider = new a_2<>();
        provider.q = s;
        provider.e = delegate;
        return provider;
    }

    // Double-checked locking: the delegate is invoked at most once.
    @Override
    public final T get() {
        Object result = this.q;
        Object uninitialized = a_2.s;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.q;
                if (result == uninitialized) {
                    result = e.get();
                    Object current = this.q;
                    // A recursive get() made from inside the delegate can already have stored a
                    // value here; a different value means there is a cycle.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.q = result;
                    // The delegate is dropped so it can be collected, and later calls never reach
                    // it.
                    e = null;
                }
            }
        }
        return (T) result;
    }
}
