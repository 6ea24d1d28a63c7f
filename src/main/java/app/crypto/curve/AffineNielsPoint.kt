package app.crypto.curve

import arithmetic.FieldElement

/**
 * An affine point stored in Niels form as `y+x`, `y-x` and `xy2d`.
 */
data class AffineNielsPoint(
    val yPlusX: FieldElement = FieldElement(),
    val yMinusX: FieldElement = FieldElement(),
    val xy2d: FieldElement = FieldElement()
)
