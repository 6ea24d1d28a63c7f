package inject

/** A provider of one value (javax.inject.Provider), as app.bits.SharedUtils' scheduler configuration implements it. */
typealias Transformer = javax.inject.Provider<Any>
