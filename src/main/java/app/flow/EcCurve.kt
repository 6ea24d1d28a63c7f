package app.flow

import org.bouncycastle.math.ec.ECCurve

/**
 * An elliptic curve that decodes points from their SEC 1 encoding (app.crypto4.LazyEcPoint decodes its bytes with it
 * on first use); BouncyCastle's curve does the work.
 */
class EcCurve(@JvmField val curve: ECCurve) {
    /** Throws IllegalArgumentException for bytes that are no point of this curve. */
    fun decodePoint(encoded: ByteArray): CurvePoint = CurvePoint(curve.decodePoint(encoded))
}
