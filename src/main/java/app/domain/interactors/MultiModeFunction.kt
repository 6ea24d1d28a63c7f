/*
 * Serves two roles through shared fields: an RxJava function whose apply either rebuilds a
 * notification page with image-enriched items (mode 0) or checks a scaled amount against a limit
 * (other modes), and an ECDSA signer and verifier on Bouncy Castle. For signing, context holds the
 * k calculator, state the key and auxiliary the random source. init must run before
 * generateSignature or verifySignature, since both cast state to the key type init stored.
 */
package app.domain.interactors

import app.alerts2.Amount
import app.alerts2.NotificationItemEntity
import app.alerts2.NotificationPage
import app.wallet10.ImagesUrlsEntity
import java.math.BigDecimal
import java.math.BigInteger
import java.security.SecureRandom
import org.bouncycastle.crypto.CryptoServicesRegistrar
import org.bouncycastle.crypto.params.ECKeyParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.signers.DSAKCalculator
import org.bouncycastle.crypto.signers.RandomDSAKCalculator
import org.bouncycastle.math.ec.ECAlgorithms
import org.bouncycastle.math.ec.ECConstants
import org.bouncycastle.math.ec.ECFieldElement
import org.bouncycastle.math.ec.ECMultiplier
import org.bouncycastle.math.ec.FixedPointCombMultiplier
import org.bouncycastle.math.raw.Mod
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.util.BigIntegers

/**
 * What context, state and auxiliary hold depends on the role in use; every use casts them, so a
 * mismatched setup throws ClassCastException.
 */
class MultiModeFunction(
    val mode: Int,
    val context: Any?,
    var state: Any?,
    var auxiliary: Any?,
) : io.reactivex.rxjava3.functions.Function<Any, Any>, ECConstants {

    constructor() : this(2, RandomDSAKCalculator(), null, null)

    constructor(generator: DSAKCalculator) : this(2, generator, null, null)

    /**
     * Requires init(true, privateKey); returns [r, s] with s = k⁻¹·(m + d·r) mod n, drawing a new
     * k whenever r or s comes out zero.
     */
    fun generateSignature(message: ByteArray): Array<BigInteger> {
        val parameters = (state as ECKeyParameters).parameters
        val order = parameters.n
        val n = order.bitLength()
        val messageBitLen = message.size * 8

        // conversion to BigInteger
        var m = BigInteger(1, message)
        // Keeps the leftmost n bits: a 48-byte digest (384 bits) against a 256-bit order is
        // shifted right by 128.
        if (n < messageBitLen) {
            //cut down the ByteArray in case it is longer that the modulus
            m = m.shiftRight(messageBitLen - n)
        }

        val d = (state as ECPrivateKeyParameters).d

        val kGenerator = context as DSAKCalculator
        // A deterministic calculator derives k from the order, d and message, so the same message
        // gives the same signature; otherwise k comes from the random source init stored.
        if (kGenerator.isDeterministic) {
            kGenerator.init(order, d, message)
        } else {
            kGenerator.init(order, auxiliary as SecureRandom?)
        }

        val smr: ECMultiplier = FixedPointCombMultiplier()

        while (true) {
            val k = kGenerator.nextK()
            val p = smr
                .multiply(parameters.g, k)
                .normalize()
            p.normalize()

            val r = p.affineXCoord
                .toBigInteger()
                .mod(order)
            if (r == ECConstants.ZERO) continue

            val s = BigIntegers
                .modOddInverse(order, k)
                .multiply(m.add(d.multiply(r)))
                .mod(order)
            if (s == ECConstants.ZERO) continue

            return arrayOf(r, s)
        }
    }

    /**
     * Mode 0 returns a NotificationPage; every other mode returns a Boolean.
     */
    override fun apply(incoming: Any): Any {
        return when (mode) {
            0 -> {
                val imagesById = incoming as List<ImagesUrlsEntity>
                val request = (state as NotificationPage<NotificationItemEntity>?)!!
                val fetcher = context as QuoteRepository
                // auxiliary must have the (item, images) shape the ItemWithImage mappers
                // implement; items are mapped one by one while page number, size, total and cursor
                // are copied unchanged.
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
                // True when the Amount value is zero, without reading auxiliary; otherwise when
                // context × incoming ≤ value − auxiliary, e.g. 2 × 3 = 6 against 10 − 1 = 9 gives
                // true.
                val result = (context as BigDecimal).multiply(
                    (incoming as BigDecimal?)!!
                )
                val state = state as Amount
                state.value.signum() == 0 || result <= state.value.subtract(
                    (auxiliary as BigDecimal?)!!
                )
            }
        }
    }

    /**
     * Stores the key as state, throwing ClassCastException when forSigning and the key kind
     * disagree.
     */
    fun init(forSigning: Boolean, key: ECKeyParameters) {
        this.state = if (forSigning) key as ECPrivateKeyParameters else key as ECPublicKeyParameters

        key.parameters.curve.fieldSize
        CryptoServicesRegistrar.getServicesConstraints()

        // a random source is only kept for signing with a non-deterministic generator
        this.auxiliary = if (forSigning && !(context as DSAKCalculator).isDeterministic)
            CryptoServicesRegistrar.getSecureRandom()
        else
            null
    }

    /** [verifySignature] under the name bitcoin.decode.BuildDecodedTransaction calls. */
    fun verify(r: BigInteger, s: BigInteger, message: ByteArray): Boolean = verifySignature(r, s, message)

    /**
     * Requires init(false, publicKey); returns false for r or s outside 1..n−1 or a point at
     * infinity, and otherwise checks that u1·G + u2·Q has x ≡ r mod n.
     */
    fun verifySignature(r: BigInteger, s: BigInteger, message: ByteArray): Boolean {
        val parameters = (state as ECKeyParameters).parameters
        val order = parameters.n
        val n = order.bitLength()
        val messageBitLen = message.size * 8

        //conversion to BigInteger
        var m = BigInteger(1, message)

        if (n < messageBitLen) {
            //cut down the ByteArray in case it is longer than the modulus
            m = m.shiftRight(messageBitLen - n)
        }
        if (r < ECConstants.ONE || r >= order || s < ECConstants.ONE || s >= order) return false

        // inverse of s modulo the order, which has to be odd and positive
        if (!order.testBit(0)) {
            throw IllegalArgumentException("'M' must be odd")
        }
        if (order.signum() != 1) {
            throw ArithmeticException("BigInteger: modulus not positive")
        }
        // Computes s⁻¹ mod n: an order of 1 gives 0, s equal to 1 is its own inverse, and any
        // other s goes through word-array inversion, which throws when no inverse exists.
        var inverse = BigIntegers.ONE
        if (order == inverse) {
            inverse = BigIntegers.ZERO
        } else {
            var reduced = s
            if (reduced.signum() < 0 || reduced.bitLength() > order.bitLength()) {
                reduced = reduced.mod(order)
            }
            if (reduced != inverse) {
                val bitLength = order.bitLength()
                val orderWords = Nat.fromBigInteger(bitLength, order)
                val valueWords = Nat.fromBigInteger(bitLength, reduced)
                val length = orderWords.size
                val inverseWords = IntArray(length)
                if (!Mod.modOddInverseVar(orderWords, valueWords, inverseWords)) {
                    throw ArithmeticException("BigInteger not invertible.")
                }
                inverse = Nat.toBigInteger(length, inverseWords)
            }
        }

        val u1 = m.multiply(inverse).mod(order)
        val u2 = r.multiply(inverse).mod(order)

        val q = (state as ECPublicKeyParameters).q

        val x = ECAlgorithms.sumOfTwoMultiplies(
            parameters.g,
            u1,
            q,
            u2
        )

        if (x.isInfinity) return false

        // compare against r directly on the curve when its cofactor is small enough
        val o = x.curve
        if (o != null) {
            val f = o.cofactor
            // With a small cofactor, r is compared with the projective X without normalizing: X
            // must equal r·Z, or r·Z² for the systems that square Z; other systems fall through to
            // the affine check.
            if (f != null && f <= ECConstants.EIGHT) {
                val w: ECFieldElement? = when (o.coordinateSystem) {
                    1 -> x.getZCoord(0)
                    2, 3, 4 -> x.getZCoord(0).square()
                    6, 7 -> x.getZCoord(0)
                    else -> null
                }
                if (w != null && !w.isZero) {
                    var t = r
                    // The affine x was reduced mod n, so r, r + n, r + 2n and so on are tried
                    // while still a valid field element.
                    while (o.isValidFieldElement(t)) {
                        if (o.fromBigInteger(t).multiply(w) == x.xCoord) {
                            return true
                        }
                        t = t.add(order)
                    }
                    return false
                }
            }
        }

        // Fallback: convert to affine coordinates and compare x mod n with r.
        val v = x.normalize()
        v.normalize()

        return v.affineXCoord.toBigInteger().mod(order) == r
    }
}
