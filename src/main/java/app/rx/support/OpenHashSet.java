/*
 * Keeps Disposables in an open-addressed table with linear probing. The capacity is a power of
 * two, so masking replaces modulo. add inserts unless an equal item is found on the probe chain,
 * and it doubles the table once the count reaches three quarters of capacity. backwardShift
 * removes an entry by pulling later entries of the same probe run back into the gap, so that later
 * probes do not stop early at an empty slot.
 */
package app.rx.support;

import io.reactivex.rxjava3.disposables.Disposable;

public final class OpenHashSet<T> {
    public int mask;
    public int size;
    public T[] slots;
    public int threshold;

    public OpenHashSet(int i, int i2) {
        int m = i - 1;
        // Rounds the requested capacity up to a power of two. For example, 10 gives m=9 with 28
        // leading zeros, so 1 << 4 = 16 slots, mask 15 and threshold 12.
        int i3 = 1 << (32 - Integer.numberOfLeadingZeros(m));
        this.mask = i3 - 1;
        this.threshold = (int) (i3 * 0.75f);
        this.slots = (T[]) new Object[i3];
    }

    public final void add(Disposable item) {
        T[] s = this.slots;
        int m = this.mask;
        // Multiplying by a fixed odd constant and xoring the high 16 bits into the low bits
        // spreads similar hash codes before masking.
        int i = item.hashCode() * -1640531527;
        int i2 = (i ^ (i >>> 16)) & m;
        T t = s[i2];
        probe: {
            if (t != null) {
                // If an equal item is already present, nothing is inserted and the size stays the
                // same.
                if (t.equals(item)) {
                    return;
                }
                // Steps to the next slot, wrapping through the mask, until it finds an empty slot
                // or an equal item.
                do {
                    i2 = (i2 + 1) & m;
                    t = s[i2];
                    if (t == null) {
                        break probe;
                    }
                } while (!t.equals(item));
                return;
            }
        }
        s[i2] = (T) item;
        int i3 = this.size + 1;
        this.size = i3;
        // Rehashes by walking the old slots from the end and reinserting each of the size items
        // with the new mask. The remaining count shows when every item has moved.
        if (i3 >= this.threshold) {
            int length = this.slots.length;
            T[] tArr = this.slots;
            int i4 = length << 1;
            int i5 = i4 - 1;
            Object[] objArr = new Object[i4];
            while (true) {
                int i6 = i3 - 1;
                if (i3 != 0) {
                    do {
                        length--;
                    } while (tArr[length] == null);
                    int p = tArr[length].hashCode() * -1640531527;
                    int length2 = (p ^ p >>> 16) & i5;
                    if (objArr[length2] != null) {
                        do {
                            length2 = (length2 + 1) & i5;
                        } while (objArr[length2] != null);
                    }
                    objArr[length2] = tArr[length];
                    i3 = i6;
                } else {
                    this.mask = i5;
                    this.threshold = (int) (i4 * 0.75f);
                    this.slots = (T[]) objArr;
                    return;
                }
            }
        }
    }

    /**
     * Takes the removed index, the mask and the table, lowers the size and closes the gap left
     * behind.
     */
    public final void backwardShift(int i, int i2, Object[] objArr) {
        this.size--;
        int i3 = i + 1;
        while (true) {
            int i4 = i3 & i2;
            Object obj = objArr[i4];
            if (obj == null) {
                objArr[i] = null;
                return;
            }
            int p = obj.hashCode() * -1640531527;
            int length = (p ^ (p >>> 16)) & i2;
            // Moves an entry back only if its home slot is not cyclically between the gap and the
            // entry's current slot. The second branch handles wraparound, where the gap index is
            // past the current index.
            if ((i <= i4 ? i >= length || length > i4 : i >= length && length > i4) != false) {
                objArr[i] = obj;
                i = i4;
                i3 = i + 1;
            } else {
                i3 = i4 + 1;
            }
        }
    }
}
