package H2;

import android.util.Log;

public final class a_2 {
    // Resetter that leaves released instances untouched.
    public static final e_2 a = new e_2<Object>() {
        @Override
        public final void a(Object o) {}
    };

    /**
     * Builds a c_2 with the given factory and the no-op resetter a, so returned objects keep their
     * contents.
     */
    public static c_2 a(int size, b_2 factory) {
        androidx.core.util.Pools.SynchronizedPool pool = new androidx.core.util.Pools.SynchronizedPool<>(size);
        e_2 resetter = a;
        return new c_2<>(pool, factory, resetter);
    }

    public interface b_2<T> {
        T create();
    }

    public interface e_2<T> {
        void a(T p0);
    }

    public static final class c_2<T> {
        public final androidx.core.util.Pools.SynchronizedPool c;
        public final b_2<T> a;
        public final e_2<T> b;

        public c_2(androidx.core.util.Pools.SynchronizedPool pool, b_2 factory, e_2 resetter) {
            this.c = pool;
            a = factory;
            b = resetter;
        }

        /**
         * When c.acquire() gives null, the factory makes a new object. For d_2 objects the flag is
         * cleared on the way out and set again in b, so d_2.a_2.a() throws after release.
         */
        public final T a() {
            Object o = c.acquire();
            if (o == null) {
                o = a.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + String.valueOf(o.getClass()));
                }
            }
            if (o instanceof d_2) {
                ((d_2) o).e().a = false;
            }
            return (T) o;
        }

        public final boolean b(T o) {
            if (o instanceof d_2) {
                ((d_2) o).e().a = true;
            }
            // The resetter runs before the object goes back to c. The result of c.release is passed
            // through.
            b.a(o);
            return c.release(o);
        }
    }

    public interface d_2 {
        H2.d_2.a_2 e();
    }
}
