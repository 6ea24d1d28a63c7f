/*
 * Holds an elliptic-curve point either as encoded bytes, decoded on first use, or as a decoded
 * point with a chosen compression flag. getPoint caches the decoded point. The encode methods
 * return a copy of the stored bytes when those match the request, and otherwise encode the point.
 * Equality and hashing both use the compressed encoding.
 */
package app.crypto4

import app.flow.CurvePoint
import app.flow.EcCurve

class LazyEcPoint {
    val curve: EcCurve?
    private val encoded: ByteArray?
    var compressed: Boolean = false
    private var point: CurvePoint? = null

    constructor(curve: EcCurve, encoded: ByteArray?) {
        this.curve = curve
        this.encoded = encoded
    }


    constructor(point: CurvePoint, compressed: Boolean) {
        this.point = point
        this.compressed = compressed
        this.curve = null
        this.encoded = null
    }

    fun getPoint(): CurvePoint {
        if (point == null) {
            // Decoding happens only on the first call; later calls reuse the cached point.
            point = curve?.decodePoint(encoded!!)
        }
        return point!!
    }

    fun getEncoded(): ByteArray {
        return encoded?.copyOf() ?: getPoint().encode(compressed)
    }

    fun encode(useCompressed: Boolean): ByteArray {
        val isCompressed = isCompressed()
        if (useCompressed == isCompressed && encoded != null) {
            return encoded.copyOf()
        }
        return getPoint().encode(useCompressed)
    }

    fun isCompressed(): Boolean {
        return if (encoded != null) {
            // Under SEC encoding, a leading 0x02 or 0x03 byte marks a compressed point.
            encoded[0] == 0x03.toByte() || encoded[0] == 0x02.toByte()
        } else {
            getPoint() // implicitly decode the point
            compressed
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyEcPoint) return false

        // Comparing compressed forms makes compressed and uncompressed encodings of one point
        // equal.
        return encode(true).contentEquals(other.encode(true))
    }

    override fun hashCode(): Int {
        return encode(true).contentHashCode()
    }
}
