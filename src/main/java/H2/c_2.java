/*
 * Resetter that empties a pooled List before it goes back to its pool.
 */
package H2;

import java.util.List;

public final class c_2 implements a_2.e_2 {
    @Override
    public final void a(Object o) {
        ((List) o).clear();
    }
}
