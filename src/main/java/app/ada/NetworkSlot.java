/*
 * Immutable value holding one long slot number. Equality and hash code depend only on that number,
 * so two instances with the same number are interchangeable as map keys.
 */
package app.ada;

public final class NetworkSlot {
    public final long number;

    public NetworkSlot(long l) {
        this.number = l;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkSlot) || this.number != ((NetworkSlot) obj).number) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.number);
    }

    public final String toString() {
        return "CardanoNetworkSlot(number=" + this.number + ")";
    }
}
