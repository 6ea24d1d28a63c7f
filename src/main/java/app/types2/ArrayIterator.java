/*
 * Read-only iterator over an ElementArray. It counts down the elements left, starting from the
 * size read at construction; remove always throws.
 */
package app.types2;

import codec.primitive.ElementArray;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, KMappedMarker {
    public final ElementArray array;
    public int remaining;

    public ArrayIterator(ElementArray array) {
        this.array = array;
        this.remaining = array.size;
    }

    @Override
    public final boolean hasNext() {
        return this.remaining > 0;
    }

    @Override
    public final Object next() {
        ElementArray source = this.array;
        int i = this.remaining;
        this.remaining = i - 1;
        // The index is size minus remaining before the decrement, so with size 3 the calls read 0,
        // 1, then 2. Size is read again on every call, so it must not change during iteration.
        return source.elements[source.size - i];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
