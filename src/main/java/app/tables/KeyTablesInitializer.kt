package app.tables

import arithmetic.FieldElement
import java.math.BigInteger

/**
 * Builds KeyTables' value: the Ed25519 base-point table as 256 packed entries, entry i * 8 + j being (j + 1) * 256^i * B
 * in affine Niels form, y + x, y - x and 2 * d * x * y, each 32 little-endian bytes (offsets 0, 32 and 64).
 */
internal object KeyTablesInitializer : () -> Any {
    private val P = FieldElement.P

    /** d = -121665 / 121666, the twisted Edwards curve constant. */
    private val D = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P)

    override fun invoke(): Any {
        val entries = ArrayList<ByteArray>(256)
        var base = basePoint()
        for (i in 0 until 32) {
            var point = base
            for (j in 0 until 8) {
                val (x, y) = point
                val entry = ByteArray(96)
                encode(y.add(x).mod(P), entry, 0)
                encode(y.subtract(x).mod(P), entry, 32)
                encode(D.shiftLeft(1).multiply(x).multiply(y).mod(P), entry, 64)
                entries.add(entry)
                point = add(point, base)
            }
            // 256 * base for the next row: eight doublings.
            repeat(8) { base = add(base, base) }
        }
        return entries.toTypedArray()
    }

    /** B: y = 4/5 and the even x of the curve equation -x^2 + y^2 = 1 + d x^2 y^2. */
    private fun basePoint(): Pair<BigInteger, BigInteger> {
        val y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P)
        val y2 = y.multiply(y).mod(P)
        val u = y2.subtract(BigInteger.ONE).multiply(D.multiply(y2).add(BigInteger.ONE).modInverse(P)).mod(P)
        // p = 5 mod 8: a root is u^((p+3)/8), times sqrt(-1) = 2^((p-1)/4) when its square is -u.
        var x = u.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P)
        if (x.multiply(x).mod(P) != u) x = x.multiply(BigInteger.TWO.modPow(P.subtract(BigInteger.ONE).shiftRight(2), P)).mod(P)
        if (x.testBit(0)) x = P.subtract(x)
        return x to y
    }

    /** Affine Edwards addition: ((x1y2 + y1x2) / (1 + dx1x2y1y2), (y1y2 + x1x2) / (1 - dx1x2y1y2)). */
    private fun add(a: Pair<BigInteger, BigInteger>, b: Pair<BigInteger, BigInteger>): Pair<BigInteger, BigInteger> {
        val (x1, y1) = a
        val (x2, y2) = b
        val dxy = D.multiply(x1).multiply(x2).multiply(y1).multiply(y2).mod(P)
        val x = x1.multiply(y2).add(y1.multiply(x2)).multiply(BigInteger.ONE.add(dxy).modInverse(P)).mod(P)
        val y = y1.multiply(y2).add(x1.multiply(x2)).multiply(BigInteger.ONE.subtract(dxy).mod(P).modInverse(P)).mod(P)
        return x to y
    }

    private fun encode(value: BigInteger, out: ByteArray, offset: Int) {
        for (k in 0 until 32) out[offset + k] = value.shiftRight(8 * k).toInt().toByte()
    }
}
