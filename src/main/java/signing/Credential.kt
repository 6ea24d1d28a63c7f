package signing

/** A key the wallet signs with, by its [index] in the key store (app.bits.CompositeHandler kind 1). */
class Credential(val index: Int)
