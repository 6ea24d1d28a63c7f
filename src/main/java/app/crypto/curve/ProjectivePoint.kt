/*
 * Holds the three-coordinate point that doubleProjective reads as input.
 */
package app.crypto.curve

import arithmetic.FieldElement

data class ProjectivePoint(
    val x: FieldElement = FieldElement(),
    val y: FieldElement = FieldElement(),
    val z: FieldElement = FieldElement()
)
