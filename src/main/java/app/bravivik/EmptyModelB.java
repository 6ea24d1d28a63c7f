/*
 * Final subclass whose no-argument constructor hands 0 to the superclass constructor.
 */
package app.bravivik;

import Cs.e_2;

public final class EmptyModelB extends e_2 {
    public EmptyModelB() {
        super(0);
    }

}
