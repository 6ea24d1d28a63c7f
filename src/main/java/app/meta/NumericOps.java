package app.meta;

import app.bits.BigIntegerValue;
import app.bits.BinaryFloat;
import app.bits.DecimalNumber;
import app.bits.RationalNumber;

/**
 * Numeric operations on a value held in some raw form (a Long of double bits, ...).
 */
public interface NumericOps {
    boolean isNaN(Comparable comparable);

    boolean isInfinity(Comparable comparable);

    boolean isIntegral(Comparable comparable);

    boolean canFitInLong(Comparable comparable);

    int sign(Comparable comparable);

    long toLong(Comparable comparable);

    BigIntegerValue toBigInteger(Comparable comparable);

    DecimalNumber toDecimal(Comparable comparable);

    BinaryFloat toBinaryFloat(Comparable comparable);

    RationalNumber toRational(Comparable comparable);
}
