/*
 * Computes point sums and doublings into four coordinates whose FieldElement fields are
 * overwritten in place, so one instance can be reused as an output buffer. addAffineNiels combines
 * a cached point with a precomputed Niels point. doubleProjective reads a three-coordinate point
 * and calls CryptoMath.squareTimes with a count of 1 on its coordinates.
 */
package app.crypto.curve

import app.adapters.CryptoMath
import arithmetic.FieldElement
import group.CachedGroupElement

data class CompletedPoint(
    val x: FieldElement = FieldElement(),
    val y: FieldElement = FieldElement(),
    val z: FieldElement = FieldElement(),
    val t: FieldElement = FieldElement()
) {
    // Sets this point to p + q.
    fun addAffineNiels(p: CachedGroupElement, q: AffineNielsPoint) {
        val yPlusX = FieldElement()
        val yMinusX = FieldElement()
        val pointTimesBasePoint = FieldElement()
        val cTimesD = FieldElement()

        yPlusX.add(p.y, p.x)
        yPlusX.multiply(yPlusX, q.yPlusX)

        yMinusX.subtract(p.y, p.x)
        yMinusX.multiply(yMinusX, q.yMinusX)

        pointTimesBasePoint.multiply(p.t, q.xy2d)
        // 2*Z of p is formed by adding Z to itself.
        cTimesD.add(p.z, p.z)

        x.subtract(yPlusX, yMinusX)
        y.add(yPlusX, yMinusX)
        z.add(cTimesD, pointTimesBasePoint)
        t.subtract(cTimesD, pointTimesBasePoint)
    }

    // Sets this point to 2 * p.
    fun doubleProjective(p: ProjectivePoint) {
        val a = FieldElement()
        val b = FieldElement()
        val d = FieldElement()
        val e = FieldElement()

        CryptoMath.squareTimes(1, a.limbs, p.x.limbs)
        CryptoMath.squareTimes(1, b.limbs, p.y.limbs)
        CryptoMath.squareTimes(1, d.limbs, p.z.limbs)
        // Scaling each limb by 2 turns Z^2 into 2*Z^2 with no carry step, so each limb grows by
        // one bit.
        for (i in 0 until 5) {
            d.limbs[i] *= 2L
        }
        // e becomes (X+Y)^2, so e minus (Y^2+X^2) leaves 2XY for the new x.
        FieldElement.add(p.x, p.y, e)
        CryptoMath.squareTimes(1, e.limbs, e.limbs)

        this.y.add(b, a)
        this.x.subtract(e, this.y)
        this.z.subtract(b, a)
        this.t.subtract(d, this.z)
    }
}
