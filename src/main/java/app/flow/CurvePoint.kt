package app.flow

import org.bouncycastle.math.ec.ECPoint

/** A point of an [EcCurve], encoded compressed (0x02/0x03 and x) or uncompressed (0x04, x and y). */
class CurvePoint(@JvmField val point: ECPoint) {
    fun encode(compressed: Boolean): ByteArray = point.getEncoded(compressed)
}
