package util;

/**
 * Long arithmetic of the field code (crypto.curve.Curve25519Field): folds a carry back into a limb.
 */
public final class LongMath {
    private LongMath() {
    }

    /** Returns factor * value + addend + base. */
    public static long scaleAndAdd(long factor, long value, long addend, long base) {
        return factor * value + addend + base;
    }
}
