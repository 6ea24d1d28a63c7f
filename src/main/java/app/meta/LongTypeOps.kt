package app.meta

import app.bitcoin.FeeOption
import app.bits.DaysAmount
import app.bits.Headroom
import app.bits.Limbs
import app.bits.LongBits
import app.bits.Magnitude
import app.telreren.model.FeeResponseModel
import app.fee.FeeLevel
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class LongTypeOps() : PriceAlertRvModelMapper,
    Function<Any?, Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(source: Any?) : this()

    override fun apply(v: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val await = v as List<FeeResponseModel>
        // Entries that fail isValid are dropped before the !! dereferences below, so those
        // dereferences rely on isValid implying that feePerByte and level are set.
        val filteredFees = await.filter { it.isValid }

        return filteredFees.map { feeResponse ->
            FeeOption(
                feePerByte = feeResponse.feePerByte!!.toInt(),
                level = FeeLevel.byValue[feeResponse.level!!] ?: FeeLevel.CUSTOM
            )
        }
    }

    fun unsupported(): String = throw NullPointerException()

    override fun toBigInt(value: Comparable<*>): LongBits = LongBits.valueOf(value as Long)

    override fun toMagnitudeCache(value: Comparable<*>): Magnitude {
        val v = value as Long
        // Values from -24 to 128 are served from the shared cache.
        return when (v) {
            in -24L..128L -> Magnitude.cache[v.toInt() + 24]
            // Long.MIN_VALUE has no positive Long counterpart, because abs returns it unchanged.
            // It goes through LongBits instead.
            Long.MIN_VALUE -> Magnitude.of(LongBits.valueOf(v))
            else -> Magnitude(Limbs.of(abs(v)), Limbs.ZERO, (if (v < 0L) 1 else 0).toByte())
        }
    }

    override fun isValidLimb(value: Comparable<*>): Boolean = true

    override fun isNegativeZero(value: Comparable<*>): Boolean = false

    override fun isValidDays(value: Comparable<*>): Boolean = true

    override fun signum(value: Comparable<*>): Int {
        val v = value as Long
        return if (v == 0L) 0 else if (v < 0L) -1 else 1
    }

    override fun toLongVal(value: Comparable<*>): Long = value as Long

    override fun daysToTerm(value: Comparable<*>): DaysAmount = DaysAmount.valueOf(value as Long)

    override fun isZeroVal(value: Comparable<*>): Boolean = false

    override fun toHeadroom(value: Comparable<*>): Headroom = Headroom.of(LongBits.valueOf(value as Long))

    companion object {
        // Formats uval as an unsigned number in the given radix.
        @JvmStatic
        fun formatUnsignedLong(radix: Int, uval: Long): String {
            if (uval >= 0L) {
                return uval.toString(radix)
            }
            val d = radix.toLong()
            // Halving with ushr first keeps the dividend non-negative, so signed division works.
            // The result is then doubled, which may leave q one short of the true quotient.
            var q = (uval ushr 1) / d shl 1
            var r = uval - q * d
            // The halving can leave r at least d, but never 2d or more. One subtraction is enough
            // to correct q.
            if (r >= d) {
                r -= d
                q += 1L
            }
            // The quotient q has every digit but the last, and r is the last digit. For example,
            // with radix 10 and uval -1 (2^64-1), q is 1844674407370955161 and r is 5.
            return q.toString(radix) + r.toString(radix)
        }
    }
}
