package group

import arithmetic.FieldElement

/**
 * A curve25519 point in extended coordinates X, Y, Z and T (x = X/Z, y = Y/Z, T = XY/Z), the form
 * app.crypto.curve.CompletedPoint adds an affine Niels point to.
 */
open class CachedGroupElement(
    val x: FieldElement = FieldElement(),
    val y: FieldElement = FieldElement(),
    val z: FieldElement = FieldElement(),
    val t: FieldElement = FieldElement()
)
