package app.io

import app.field.FieldConstants
import java.math.BigInteger

/**
 * Montgomery multiplication of numbers held as five 52-bit limbs, least significant first, modulo
 * [FieldConstants.modulus], with R = 2^260: [multiply] gives the whole product, [reduce] takes it
 * to product * R^-1 modulo the modulus.
 */
object FieldOps {
    private const val MASK = 0xFFFFFFFFFFFFFL

    /** The product of [a] and [b] as ten 52-bit limbs. */
    @JvmStatic
    fun multiply(a: LongArray, b: LongArray): LongArray = toLimbs(toBig(a).multiply(toBig(b)), 10)

    /** Writes [t] * R^-1 modulo the modulus into [r] as five limbs. */
    @JvmStatic
    fun reduce(t: LongArray, r: LongArray) {
        val modulus = toBig(FieldConstants.modulus.value as LongArray)
        val rInverse = BigInteger.ONE.shiftLeft(260).modInverse(modulus)
        toLimbs(toBig(t).multiply(rInverse).mod(modulus), 5).copyInto(r)
    }

    private fun toBig(limbs: LongArray): BigInteger =
        limbs.indices.fold(BigInteger.ZERO) { sum, i -> sum.add(BigInteger.valueOf(limbs[i]).shiftLeft(52 * i)) }

    private fun toLimbs(value: BigInteger, count: Int): LongArray =
        LongArray(count) { i -> value.shiftRight(52 * i).toLong() and MASK }
}
