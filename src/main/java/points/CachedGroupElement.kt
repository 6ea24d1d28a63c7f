package points

import app.crypto.curve.CompletedPoint

/**
 * The extended point (X, Y, Z, T) of group.CachedGroupElement under the field names that app.tables.BlockCipherCore
 * reads from Java: [yPlusX] is X, [yMinusX] is Y, [Z] is Z and [T2d] is T (the same element objects).
 */
class CachedGroupElement : group.CachedGroupElement() {
    @JvmField val yPlusX = x
    @JvmField val yMinusX = y
    @JvmField val Z = z
    @JvmField val T2d = t

    /** Sets this point from the completed point [p]: X = x*t, Y = y*z, Z = z*t, T = x*y. */
    fun fromCompleted(p: CompletedPoint) {
        yPlusX.multiply(p.x, p.t)
        yMinusX.multiply(p.y, p.z)
        Z.multiply(p.z, p.t)
        T2d.multiply(p.x, p.y)
    }

    companion object {
        /** The coordinates a point holds. */
        const val SIZE = 4
    }
}
