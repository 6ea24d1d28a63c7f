/*
 * Shares five one-byte arrays as constants. tagB and tagC hold equal bytes in separate arrays, so
 * they match by contents, not by reference.
 */
package app.crypto3;

public final class TagBytes {
    public static final byte[] tagA;
    public static final byte[] tagB;
    public static final byte[] tagC;
    public static final byte[] tagD;
    public static final byte[] tagE;

    static {
        tagA = new byte[]{(byte) 90};
        tagB = new byte[]{(byte) 18};
        tagC = new byte[]{(byte) 18};
        tagD = new byte[]{(byte) 10};
        tagE = new byte[]{(byte) 8};
    }
}
