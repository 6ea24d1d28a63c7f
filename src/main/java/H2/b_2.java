/*
 * Supplies a new, empty ArrayList each time a pool needs one.
 */
package H2;

import java.util.ArrayList;

public final class b_2 implements a_2.b_2 {
    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
