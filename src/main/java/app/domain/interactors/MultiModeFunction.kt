package app.domain.interactors

import app.alerts2.Amount
import app.alerts2.NotificationItemEntity
import app.alerts2.NotificationPage
import app.wallet10.ImagesUrlsEntity
import java.math.BigDecimal
import java.math.BigInteger
import java.security.SecureRandom

/**
 * Mode 0 maps a notification page, and any other mode runs an amount check; the signing methods
 * treat state as the key and context as the nonce generator.
 */
class MultiModeFunction(
    val mode: Int,
    val context: Any?,
    var state: Any?,
    var auxiliary: Any?,
) : io.reactivex.rxjava3.functions.Function<Any, Any>, Ir.b_2 {

    constructor() : this(2, ur.d_2(), null, null)

    constructor(generator: ur.c_2) : this(2, generator, null, null)

    /**
     * Returns the signature as (r, s), both in [1, order-1].
     */
    fun generateSignature(message: ByteArray): Array<BigInteger> {
        val parameters = (state as fs.a_2).q as tr.f_2
        val order = parameters.s
        val n = order.bitLength()
        val messageBitLen = message.size * 8

        // conversion to BigInteger
        var m = BigInteger(1, message)
        // Keeps only the leftmost n bits, e.g. a 256-bit order with a 512-bit message shifts right
        // by 256.
        if (n < messageBitLen) {
            //cut down the ByteArray in case it is longer that the modulus
            m = m.shiftRight(messageBitLen - n)
        }

        val d = (state as tr.g_2).s

        val kGenerator = context as ur.a_2
        // Deterministic generators derive k from the key and message; otherwise k is drawn from
        // the stored random source.
        if (kGenerator.b()) {
            kGenerator.d(order, d, message)
        } else {
            kGenerator.c(order, auxiliary as SecureRandom?)
        }

        val smr: Cs.e_2 = Ir.h_2()

        // Retries with a fresh k until both r and s are non-zero.
        while (true) {
            val k = kGenerator.a()
            val p = smr
                .U(parameters.q, k)
                .o()
            // Normalizes the point before its x coordinate is read.
            p.b()

            val r = p.b
                .t()
                .mod(order)
            if (r == Ir.b_2.b) continue

            val s = Cs.b_2
                .e(order, k)
                .multiply(m.add(d.multiply(r)))
                .mod(order)
            if (s == Ir.b_2.b) continue

            return arrayOf(r, s)
        }
    }

    override fun apply(incoming: Any): Any {
        return when (mode) {
            0 -> {
                val imagesById = incoming as List<ImagesUrlsEntity>
                val request = (state as NotificationPage?)!!
                val fetcher = context as QuoteRepository
                // The caller-supplied builder converts each item; paging fields are copied
                // unchanged.
                val builder = auxiliary as (NotificationItemEntity, List<ImagesUrlsEntity>) -> Any?
                NotificationPage(
                    request.items.map { item -> builder(item, imagesById) },
                    request.pageNumber,
                    request.pageSize,
                    request.totalCount,
                    request.nextCursor
                )
            }
            else -> {
                // True when the stored amount is zero or when context times incoming does not
                // exceed the amount minus auxiliary.
                val result = (context as BigDecimal).multiply(
                    (incoming as BigDecimal?)!!
                )
                val state = state as Amount
                state.value == BigDecimal.ZERO || result <= state.value.subtract(
                    (auxiliary as BigDecimal?)!!
                )
            }
        }
    }

    /**
     * Signing needs a private key and verifying a public key; the cast throws on the wrong kind.
     */
    fun init(forSigning: Boolean, key: fs.a_2) {
        this.state = if (forSigning) key as tr.g_2 else key as tr.h_2

        (key.q as tr.f_2).e.k()
        mr.f_2.d.get()

        // a random source is only kept for signing with a non-deterministic generator
        this.auxiliary = if (forSigning && !(context as ur.a_2).b())
            mr.f_2.b()
        else
            null
    }

    fun verifySignature(r: BigInteger, s: BigInteger, message: ByteArray): Boolean {
        val parameters = (state as fs.a_2).q as tr.f_2
        val order = parameters.s
        val n = order.bitLength()
        val messageBitLen = message.size * 8

        //conversion to BigInteger
        var m = BigInteger(1, message)

        if (n < messageBitLen) {
            //cut down the ByteArray in case it is longer than the modulus
            m = m.shiftRight(messageBitLen - n)
        }
        // Rejects r or s outside [1, order-1] before any inversion.
        if (r < Ir.b_2.c || r >= order || s < Ir.b_2.c || s >= order) return false

        // inverse of s modulo the order, which has to be odd and positive
        if (!order.testBit(0)) {
            throw IllegalArgumentException("'M' must be odd")
        }
        if (order.signum() != 1) {
            throw ArithmeticException("BigInteger: modulus not positive")
        }
        var inverse = Cs.b_2.b
        // Handles the order-equals-one case before the general inversion.
        if (order == inverse) {
            inverse = Cs.b_2.a
        } else {
            var reduced = s
            // Brings s into [0, order) only when it is negative or wider than the order.
            if (reduced.signum() < 0 || reduced.bitLength() > order.bitLength()) {
                reduced = reduced.mod(order)
            }
            if (reduced != inverse) {
                val bitLength = order.bitLength()
                val orderWords = H5.o_2.A(bitLength, order)
                val valueWords = H5.o_2.A(bitLength, reduced)
                val length = orderWords.size
                val inverseWords = IntArray(length)
                if (!Dk.a_2.x0(orderWords, valueWords, inverseWords)) {
                    throw ArithmeticException("BigInteger not invertible.")
                }
                inverse = H5.o_2.W0(inverseWords, length)
            }
        }

        val u1 = m.multiply(inverse).mod(order)
        val u2 = r.multiply(inverse).mod(order)

        val q = (state as tr.h_2).s

        val x = Ir.a_2.c(
            parameters.q,
            u1,
            q,
            u2
        )

        // The point at infinity never matches any r.
        if (x.k()) return false

        // compare against r directly on the curve when its cofactor is small enough
        val o = x.a
        if (o != null) {
            val f = o.e
            if (f != null && f <= Ir.b_2.h) {
                val w: Ir.f_2? = when (o.f) {
                    1 -> x.i()
                    2, 3, 4 -> x.i().o()
                    6, 7 -> x.i()
                    else -> null
                }
                if (w != null && !w.i()) {
                    var t = r
                    // Tries r, r+order, and so on while each candidate is a valid field element,
                    // comparing it to x without normalizing the point.
                    while (o.n(t)) {
                        if (o.j(t).j(w) == x.b) {
                            return true
                        }
                        t = t.add(order)
                    }
                    return false
                }
            }
        }

        val v = x.o()
        v.b()

        // Falls back to the usual check that x of the normalized point, reduced mod order, equals
        // r.
        return v.b.t().mod(order) == r
    }
}
