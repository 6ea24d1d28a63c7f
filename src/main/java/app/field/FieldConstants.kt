package app.field

import app.buy.Holder

/** Constants of the five-limb (52-bit) arithmetic in app.buy.Holder. */
object FieldConstants {
    /** The modulus: the Ed25519 group order 2^252 + 27742317777372353535851937790883648493. */
    @JvmField
    val modulus = Holder(671914833335277L, 3916664325105025L, 1367801L, 0L, 17592186044416L)
}
