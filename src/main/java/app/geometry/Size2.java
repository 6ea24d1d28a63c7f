package app.geometry;

/**
 * Immutable width/height pair compared by value, so equal sizes can serve as map keys and set
 * members.
 */
public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Size2)) return false;

        Size2 s = (Size2) other;
        if (this.width != s.width) return false;
        if (this.height != s.height) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as width * 31 + height; for example width 2, height 3 gives 65, so swapped
        // dimensions hash differently.
        int h = Integer.hashCode(this.width);
        h *= 31;
        return h + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("Size(width=");
        b.append(this.width);
        b.append(", height=");
        b.append(this.height);
        b.append(')');
        return b.toString();
    }
}
