package arithmetic

import java.math.BigInteger

/**
 * An element of the field of ed25519, the integers modulo p = 2^255 - 19, held as five limbs of 51 bits, least
 * significant first: the form that app.adapters.CryptoMath squares in place and that the curve points of
 * app.crypto.curve (Niels, projective and completed) keep their coordinates in. A new element is zero.
 *
 * Each operation writes its result into this element, so `x.add(x, y)` is allowed. Limbs may run over 51 bits
 * between operations (add does not carry, as the points' formulas expect); [multiply] reduces fully.
 */
class FieldElement @JvmOverloads constructor(@JvmField val limbs: LongArray = LongArray(LIMBS)) {

    /** this = a + b, limb by limb, without carrying. */
    fun add(a: FieldElement, b: FieldElement) {
        for (i in 0 until LIMBS) limbs[i] = a.limbs[i] + b.limbs[i]
    }

    /** this = a - b; 2p is added limb by limb so that every limb stays non-negative for reduced inputs. */
    fun subtract(a: FieldElement, b: FieldElement) {
        for (i in 0 until LIMBS) limbs[i] = a.limbs[i] + TWO_P[i] - b.limbs[i]
    }

    /** this = a * b mod p, written back as reduced 51-bit limbs. */
    fun multiply(a: FieldElement, b: FieldElement) {
        setValue(a.toBigInteger().multiply(b.toBigInteger()).mod(P))
    }

    /** Sets this element from 32 little-endian bytes of [bytes] at [offset]; the top bit (the sign of x) is left out. */
    fun loadFrom(offset: Int, bytes: ByteArray) {
        setValue(BigInteger(1, ByteArray(32) { bytes[offset + 31 - it] }).clearBit(255).mod(P))
    }

    /** The value the limbs stand for, reduced modulo p. */
    fun toBigInteger(): BigInteger {
        var value = BigInteger.ZERO
        for (i in LIMBS - 1 downTo 0) value = value.shiftLeft(BITS).add(BigInteger.valueOf(limbs[i]))
        return value.mod(P)
    }

    private fun setValue(value: BigInteger) {
        var rest = value
        for (i in 0 until LIMBS) {
            limbs[i] = rest.toLong() and MASK
            rest = rest.shiftRight(BITS)
        }
    }

    override fun equals(other: Any?): Boolean = other is FieldElement && toBigInteger() == other.toBigInteger()

    override fun hashCode(): Int = toBigInteger().hashCode()

    override fun toString(): String = "FieldElement(${toBigInteger().toString(16)})"

    companion object {
        private const val LIMBS = 5
        private const val BITS = 51
        private const val MASK = (1L shl BITS) - 1

        /** p = 2^255 - 19. */
        @JvmField
        val P: BigInteger = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))

        /** 2p in limbs: 2 * (2^51 - 19) and 2 * (2^51 - 1) four times. */
        private val TWO_P = longArrayOf(
            2 * (MASK - 18), 2 * MASK, 2 * MASK, 2 * MASK, 2 * MASK
        )

        /** out = a + b (the static form, as the doubling formula calls it). */
        @JvmStatic
        fun add(a: FieldElement, b: FieldElement, out: FieldElement) {
            out.add(a, b)
        }

        /** Writes [fe] back as fully reduced limbs. */
        @JvmStatic
        fun reduce(fe: FieldElement) {
            fe.setValue(fe.toBigInteger())
        }

        /** Sets [fe] to 1. */
        @JvmStatic
        fun setOne(fe: FieldElement) {
            fe.setValue(BigInteger.ONE)
        }

        /** dst = src. */
        @JvmStatic
        fun copy(dst: FieldElement, src: FieldElement) {
            src.limbs.copyInto(dst.limbs)
        }
    }
}
