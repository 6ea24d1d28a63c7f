/*
 * A volatile released flag that the pool in H2.a_2 sets on release and clears on acquire; a()
 * throws while it is set.
 */
package H2;

public abstract class d_2 {
    public static final class a_2 extends d_2 {
        public volatile boolean a;

        public final void a() {
            if (a) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
