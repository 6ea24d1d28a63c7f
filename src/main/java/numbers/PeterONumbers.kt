package numbers

import com.upokecenter.numbers.EContext

/** EInteger (com.github.peteroupc:numbers) under the name this package's importers use. */
typealias BigInt = com.upokecenter.numbers.EInteger

/** EFloat (com.github.peteroupc:numbers) under the name this package's importers use. */
typealias BinaryFloat = com.upokecenter.numbers.EFloat

/** EDecimal (com.github.peteroupc:numbers) under the name this package's importers use. */
typealias Decimal = com.upokecenter.numbers.EDecimal

/** ERational (com.github.peteroupc:numbers) under the name this package's importers use. */
typealias Rational = com.upokecenter.numbers.ERational

/** The arithmetic contexts (EContext) that number conversions round with. */
object Context {
    /** Decimal arithmetic at 34 digits (IEEE decimal128). */
    @JvmField
    val DECIMAL: EContext = EContext.Decimal128

    /** Binary arithmetic at 113 bits (IEEE binary128). */
    @JvmField
    val BINARY: EContext = EContext.Binary128

    /** Binary arithmetic of a Java double (IEEE binary64). */
    @JvmField
    val DOUBLE: EContext = EContext.Binary64
}
