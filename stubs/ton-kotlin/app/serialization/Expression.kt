// Stand-in for ton-kotlin's TL-B Unary type (ton-kotlin is not served): the base of app.serialization.UnarySucc.
package app.serialization

import kotlinx.serialization.Serializable
import tree.TreePrinter

/** A TL-B value that prints itself as a tree; its constructors are registered in [SerializersRegistry]. */
@Serializable
abstract class Expression {
    abstract fun print(printer: TreePrinter): TreePrinter
}
