/*
 * Final subclass whose only constructor passes 0 to the superclass constructor.
 */
package app.bravivik;

import Cs.e_2;

public final class EmptyModelA extends e_2 {

    public EmptyModelA() {
        super(0);
    }

}
