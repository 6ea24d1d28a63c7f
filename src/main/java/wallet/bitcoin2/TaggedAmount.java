/*
 * Pairs a count with a FeeLevel; the constructor takes the count first.
 */
package wallet.bitcoin2;

import app.fee.FeeLevel;

public final class TaggedAmount {
    public final FeeLevel unit;
    public final int count;

    public TaggedAmount(int value, FeeLevel fee) {
        this.unit = fee;
        this.count = value;
    }
}
